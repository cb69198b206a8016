/*
 * Wires the settings screen's views into fields of the target activity when the binding is built,
 * and detaches them again in unbind. The constructor looks up each id in the source view, checks
 * its type and stores it on the target. Eleven of the views also get a debounced click listener
 * that passes the clicked view to target.onViewClicked, so the activity tells them apart by id.
 * Those clickable views are also kept in private fields so that unbind can remove their listeners.
 * The binding must be built before the activity reads any bound field, and unbind may run only
 * once per binding.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.view.CircleImageView;

/**
 * Binds SettingActivity's views by id and routes the clickable ones to onViewClicked.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener; the same is true of each private
   * view field below.
   */
  private View viewSetBackRl;

  private View viewSetChangeIconLl;

  private View viewSetChangeNickLl;

  private View viewSetChangePhoneNumRl;

  private View viewSetChangePasswordRl;

  private View viewSetAboutUsRl;

  private View viewSetCleanChachRl;

  private View viewSetLoginOutBtnRl;

  private View viewRlAddress;

  private View viewRlMyQrcode;

  private View viewIbEyeMode;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: if an id is
   * not in source, ButterKnife's Utils throws, and the quoted description names the field and
   * method in that error.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView. The raw View is needed for the
    // listener and the private field, while the typed result goes to the activity.
    view = Utils.findRequiredView(source, R.id.set_back_rl, "field 'setBackRl' and method 'onViewClicked'");
    target.setBackRl = Utils.castView(view, R.id.set_back_rl, "field 'setBackRl'", RelativeLayout.class);
    viewSetBackRl = view;
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable runs,
    // so a quick double tap on one of these rows reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor parameter captured by the anonymous class, not
        // this.target. Setting this.target to null in unbind therefore does not detach the
        // listener; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no private reference.
    target.setTitleRl = Utils.findRequiredViewAsType(source, R.id.set_title_rl, "field 'setTitleRl'", RelativeLayout.class);
    target.setIconImg = Utils.findRequiredViewAsType(source, R.id.set_icon_img, "field 'setIconImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.set_change_icon_ll, "field 'setChangeIconLl' and method 'onViewClicked'");
    target.setChangeIconLl = Utils.castView(view, R.id.set_change_icon_ll, "field 'setChangeIconLl'", LinearLayout.class);
    viewSetChangeIconLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.setNickTv = Utils.findRequiredViewAsType(source, R.id.set_nick_tv, "field 'setNickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_change_nick_ll, "field 'setChangeNickLl' and method 'onViewClicked'");
    // This id is cast to RelativeLayout, so the element with set_change_nick_ll in the layout must
    // be a RelativeLayout, or the cast check throws during construction.
    target.setChangeNickLl = Utils.castView(view, R.id.set_change_nick_ll, "field 'setChangeNickLl'", RelativeLayout.class);
    viewSetChangeNickLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.setPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.set_phone_num_tv, "field 'setPhoneNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_change_phone_num_rl, "field 'setChangePhoneNumRl' and method 'onViewClicked'");
    target.setChangePhoneNumRl = Utils.castView(view, R.id.set_change_phone_num_rl, "field 'setChangePhoneNumRl'", RelativeLayout.class);
    viewSetChangePhoneNumRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_change_password_rl, "field 'setChangePasswordRl' and method 'onViewClicked'");
    target.setChangePasswordRl = Utils.castView(view, R.id.set_change_password_rl, "field 'setChangePasswordRl'", RelativeLayout.class);
    viewSetChangePasswordRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_us_rl, "field 'setAboutUsRl' and method 'onViewClicked'");
    target.setAboutUsRl = Utils.castView(view, R.id.set_about_us_rl, "field 'setAboutUsRl'", RelativeLayout.class);
    viewSetAboutUsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clean_chach_rl, "field 'setCleanChachRl' and method 'onViewClicked'");
    target.setCleanChachRl = Utils.castView(view, R.id.set_clean_chach_rl, "field 'setCleanChachRl'", RelativeLayout.class);
    viewSetCleanChachRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_login_out_btn_rl, "field 'setLoginOutBtnRl' and method 'onViewClicked'");
    target.setLoginOutBtnRl = Utils.castView(view, R.id.set_login_out_btn_rl, "field 'setLoginOutBtnRl'", RelativeLayout.class);
    viewSetLoginOutBtnRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onViewClicked'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_qrcode, "field 'rl_my_qrcode' and method 'onViewClicked'");
    target.rl_my_qrcode = Utils.castView(view, R.id.rl_my_qrcode, "field 'rl_my_qrcode'", RelativeLayout.class);
    viewRlMyQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_eye_mode, "field 'ib_eye_mode' and method 'onViewClicked'");
    // The only clickable view bound as an ImageView; every other view given a listener here is
    // cast to a layout class.
    target.ib_eye_mode = Utils.castView(view, R.id.ib_eye_mode, "field 'ib_eye_mode'", ImageView.class);
    viewIbEyeMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_eye = Utils.findRequiredViewAsType(source, R.id.fl_eye, "field 'fl_eye'", FrameLayout.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops them from pointing at views of a layout that is being
    // torn down.
    target.setBackRl = null;
    target.setTitleRl = null;
    target.setIconImg = null;
    target.setChangeIconLl = null;
    target.setNickTv = null;
    target.setChangeNickLl = null;
    target.setPhoneNumTv = null;
    target.setChangePhoneNumRl = null;
    target.setChangePasswordRl = null;
    target.setAboutUsRl = null;
    target.setCleanChachRl = null;
    target.setLoginOutBtnRl = null;
    target.rl_address = null;
    target.tv_cache = null;
    target.rl_my_qrcode = null;
    target.rlMain = null;
    target.tv_version = null;
    target.ib_eye_mode = null;
    target.fl_eye = null;
    target.tv_login = null;

    // Each listener removal has to come before its field is set to null; swapping the two lines
    // would dereference null. Removing the listener releases the anonymous class and, through it,
    // the captured activity.
    viewSetBackRl.setOnClickListener(null);
    viewSetBackRl = null;
    viewSetChangeIconLl.setOnClickListener(null);
    viewSetChangeIconLl = null;
    viewSetChangeNickLl.setOnClickListener(null);
    viewSetChangeNickLl = null;
    viewSetChangePhoneNumRl.setOnClickListener(null);
    viewSetChangePhoneNumRl = null;
    viewSetChangePasswordRl.setOnClickListener(null);
    viewSetChangePasswordRl = null;
    viewSetAboutUsRl.setOnClickListener(null);
    viewSetAboutUsRl = null;
    viewSetCleanChachRl.setOnClickListener(null);
    viewSetCleanChachRl = null;
    viewSetLoginOutBtnRl.setOnClickListener(null);
    viewSetLoginOutBtnRl = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlMyQrcode.setOnClickListener(null);
    viewRlMyQrcode = null;
    viewIbEyeMode.setOnClickListener(null);
    viewIbEyeMode = null;

    // Marks the binding as cleared, so any later unbind call hits the check at the top.
    this.target = null;
  }
}
