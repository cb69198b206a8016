/*
 * Looks up the phone login screen's views in a source view tree and assigns them to the activity's
 * fields. It attaches a debouncing click listener to 15 of them, and all of those call the
 * activity's single onViewClicked. The constructor and unbind are a pair. The constructor stores
 * each clickable view in a private field so unbind can detach its listener later. unbind clears
 * the 27 activity fields, then the listeners, and finally target, after which the binder cannot be
 * used again.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

/**
 * Binds PhoneLoginActivity's views by id and routes the clickable ones to onViewClicked.
 */
public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
  /**
   * The activity whose fields this binder fills. unbind nulls it, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These 15 fields hold the clickable views themselves, so unbind can remove their listeners even
   * after the matching activity fields have been set to null.
   */
  private View viewIvClearCode;

  private View viewTvChangeLogin;

  private View viewTvGetVerCode;

  private View viewTvChangeLoginMethod;

  private View viewTvForgotPwd;

  private View viewTvAgreement;

  private View viewTvPrivacy;

  private View viewPhoneLoginBackRl;

  private View viewIvClearPhone;

  private View viewIvClearPwd;

  private View viewIvPwdShow;

  private View viewRlQq;

  private View viewRlWb;

  private View viewRlWx;

  private View viewTvLogin;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in error messages. It names both the field and the click
    // method, so a failure points at the exact binding.
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'iv_clear_code' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch, so the field
    // never holds a view of another type.
    target.iv_clear_code = Utils.castView(view, R.id.iv_clear_code, "field 'iv_clear_code'", ImageView.class);
    viewIvClearCode = view;
    // All 15 listeners call the same onViewClicked, so the activity branches on v.getId(). The
    // debouncing base class drops a second click delivered before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are found and type-checked in one call and are not kept for
    // unbind.
    target.et_ver_code = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'et_ver_code'", EditText.class);
    // Field tvChangeLogin comes from id tv_change_login. The names in the description strings
    // follow the field, not the id.
    view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onViewClicked'");
    target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
    viewTvChangeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getVerCode, "field 'tv_getVerCode' and method 'onViewClicked'");
    target.tv_getVerCode = Utils.castView(view, R.id.tv_getVerCode, "field 'tv_getVerCode'", TextView.class);
    viewTvGetVerCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGetCode = Utils.findRequiredViewAsType(source, R.id.rl_get_code, "field 'rlGetCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_login_method, "field 'tvChangeLoginMethod' and method 'onViewClicked'");
    target.tvChangeLoginMethod = Utils.castView(view, R.id.tv_change_login_method, "field 'tvChangeLoginMethod'", TextView.class);
    viewTvChangeLoginMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd' and method 'onViewClicked'");
    target.tv_forgot_pwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd'", TextView.class);
    viewTvForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // view_fg_pwd is bound without a type check, so any View under that id is accepted.
    target.view_fg_pwd = Utils.findRequiredView(source, R.id.view_fg_pwd, "field 'view_fg_pwd'");
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onViewClicked'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    target.ivSt = Utils.findRequiredViewAsType(source, R.id.iv_st, "field 'ivSt'", ImageView.class);
    target.ivParent = Utils.findRequiredViewAsType(source, R.id.iv_parent, "field 'ivParent'", ImageView.class);
    // etPhone and etPwd come from ids phone_login_input_phone_num_et and
    // phone_login_input_password_et. A layout change has to keep both ids or this lookup throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_login_input_phone_num_et, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.phone_login_input_password_et, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_login_back_rl, "field 'phoneLoginBackRl' and method 'onViewClicked'");
    target.phoneLoginBackRl = Utils.castView(view, R.id.phone_login_back_rl, "field 'phoneLoginBackRl'", RelativeLayout.class);
    viewPhoneLoginBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onViewClicked'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    viewIvClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'iv_clear_pwd' and method 'onViewClicked'");
    target.iv_clear_pwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'iv_clear_pwd'", ImageView.class);
    viewIvClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'iv_pwd_show' and method 'onViewClicked'");
    target.iv_pwd_show = Utils.castView(view, R.id.iv_pwd_show, "field 'iv_pwd_show'", ImageView.class);
    viewIvPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rl_qq' and method 'onViewClicked'");
    // rl_qq, rl_wb and rl_wx are all cast to ImageView, so the layout views with those ids must be
    // ImageViews or castView throws.
    target.rl_qq = Utils.castView(view, R.id.rl_qq, "field 'rl_qq'", ImageView.class);
    viewRlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wb, "field 'rl_wb' and method 'onViewClicked'");
    target.rl_wb = Utils.castView(view, R.id.rl_wb, "field 'rl_wb'", ImageView.class);
    viewRlWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onViewClicked'");
    target.rl_wx = Utils.castView(view, R.id.rl_wx, "field 'rl_wx'", ImageView.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", LinearLayout.class);
    // tvLogin is bound last. If an earlier id is missing, the constructor throws before reaching
    // it, and the views bound before that point are already assigned and listening.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so a second call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each activity field lets the view tree be released while the activity object lives
    // on.
    target.iv_clear_code = null;
    target.et_ver_code = null;
    target.tvChangeLogin = null;
    target.tv_getVerCode = null;
    target.rlGetCode = null;
    target.tvChangeLoginMethod = null;
    target.tv_forgot_pwd = null;
    target.tvTips = null;
    target.view_fg_pwd = null;
    target.rlPwd = null;
    target.tv_agreement = null;
    target.tv_privacy = null;
    target.ll_agreement = null;
    target.ivSt = null;
    target.ivParent = null;
    target.etPhone = null;
    target.etPwd = null;
    target.phoneLoginBackRl = null;
    target.iv_clear_phone = null;
    target.iv_clear_pwd = null;
    target.iv_pwd_show = null;
    target.rl_qq = null;
    target.rl_wb = null;
    target.rl_wx = null;
    target.rl_main = null;
    target.rl_login = null;
    target.tvLogin = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds target. Otherwise the views would keep the activity reachable.
    viewIvClearCode.setOnClickListener(null);
    viewIvClearCode = null;
    viewTvChangeLogin.setOnClickListener(null);
    viewTvChangeLogin = null;
    viewTvGetVerCode.setOnClickListener(null);
    viewTvGetVerCode = null;
    viewTvChangeLoginMethod.setOnClickListener(null);
    viewTvChangeLoginMethod = null;
    viewTvForgotPwd.setOnClickListener(null);
    viewTvForgotPwd = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewPhoneLoginBackRl.setOnClickListener(null);
    viewPhoneLoginBackRl = null;
    viewIvClearPhone.setOnClickListener(null);
    viewIvClearPhone = null;
    viewIvClearPwd.setOnClickListener(null);
    viewIvClearPwd = null;
    viewIvPwdShow.setOnClickListener(null);
    viewIvPwdShow = null;
    viewRlQq.setOnClickListener(null);
    viewRlQq = null;
    viewRlWb.setOnClickListener(null);
    viewRlWb = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;

    // Clearing target last marks the binder as spent for the guard above.
    this.target = null;
  }
}
