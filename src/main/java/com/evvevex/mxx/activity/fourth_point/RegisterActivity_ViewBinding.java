/*
 * Connects the activity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up every annotated view by id, requiring each to exist and have the declared
 * type, and assigns it to the matching package-visible field. The back, submit and Get Code views
 * also get a DebouncingOnClickListener that forwards the clicked view to onViewClicked, which
 * switches on its id. unbind reverses this by nulling each field and detaching the three
 * listeners, and it may run only once.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View backView;

  private View intoAppView;

  private View getVerCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.register_back_rl, "field 'registerBackRl' and method 'onViewClicked'");
    target.registerBackRl = Utils.castView(view, R.id.register_back_rl, "field 'registerBackRl'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerTitleRl = Utils.findRequiredViewAsType(source, R.id.register_title_rl, "field 'registerTitleRl'", RelativeLayout.class);
    target.registerInputPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.register_input_phone_num_et, "field 'registerInputPhoneNumEt'", EditText.class);
    target.registerSetPwEt = Utils.findRequiredViewAsType(source, R.id.register_set_pw_et, "field 'registerSetPwEt'", EditText.class);
    target.et_ver_code = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'et_ver_code'", EditText.class);
    target.registerCheckPwEt = Utils.findRequiredViewAsType(source, R.id.register_check_pw_et, "field 'registerCheckPwEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_into_app_rl, "field 'registerIntoAppRl' and method 'onViewClicked'");
    target.registerIntoAppRl = Utils.castView(view, R.id.register_into_app_rl, "field 'registerIntoAppRl'", TextView.class);
    intoAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerCode, "field 'tv_getVerCode' and method 'onViewClicked'");
    target.tv_getVerCode = Utils.castView(view, R.id.tv_getVerCode, "field 'tv_getVerCode'", TextView.class);
    getVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_set_pwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'll_set_pwd'", LinearLayout.class);
    target.ll_reset_pwd = Utils.findRequiredViewAsType(source, R.id.ll_reset_pwd, "field 'll_reset_pwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerBackRl = null;
    target.registerTitleRl = null;
    target.registerInputPhoneNumEt = null;
    target.registerSetPwEt = null;
    target.et_ver_code = null;
    target.registerCheckPwEt = null;
    target.registerIntoAppRl = null;
    target.tv_title = null;
    target.tv_getVerCode = null;
    target.ll_set_pwd = null;
    target.ll_reset_pwd = null;

    // Listeners are cleared so the views no longer hold references to the target activity.
    backView.setOnClickListener(null);
    backView = null;
    intoAppView.setOnClickListener(null);
    intoAppView = null;
    getVerCodeView.setOnClickListener(null);
    getVerCodeView = null;

    this.target = null;
  }
}
