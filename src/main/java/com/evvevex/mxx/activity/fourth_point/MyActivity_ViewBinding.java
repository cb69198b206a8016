/*
 * Binds the views of MyActivity's layout to the activity's fields and sends clicks on the tappable
 * ones to its single onViewClicked handler. The constructor looks up each view by id in source and
 * casts it to the field's type. For each clickable view, it also keeps the view in a private field
 * and installs a DebouncingOnClickListener. unbind reverses this: it nulls the 22 target fields,
 * removes the 17 listeners and clears target, so a second unbind throws. The constructor must have
 * run before unbind, and MyActivity must not use the bound fields after unbind.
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

public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind treats null as already unbound.
   */
  protected T target;

  /**
   * Each ClickView field keeps a view that got a click listener, so unbind can remove that
   * listener after the target's own field has been nulled.
   */
  private View mineIconImgClickView;

  private View mineLoginTvClickView;

  private View mineGetVipLlClickView;

  private View llTopupClickView;

  private View tvFaq2ClickView;

  private View tvMyVip2ClickView;

  private View tvFeedback2ClickView;

  private View tvService2ClickView;

  private View tvMyVipClickView;

  private View tvFaqClickView;

  private View tvSettingClickView;

  private View tvFeedbackClickView;

  private View tvBankClickView;

  private View tvServiceClickView;

  private View tvChangeUserTypeClickView;

  private View llShareClickView;

  private View tvQrCodeClickView;

  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not the given class. The description strings name the field and method for those error
   * messages.
   */
  @UiThread
  public MyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup; it is copied into the matching ClickView field before
    // being reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_icon_img, "field 'mineIconImg' and method 'onViewClicked'");
    target.mineIconImg = Utils.castView(view, R.id.mine_icon_img, "field 'mineIconImg'", ImageView.class);
    // Holds the same view as target.mineIconImg so unbind can still reach it.
    mineIconImgClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same handler, which tells them apart by v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_tv, "field 'mineLoginTv' and method 'onViewClicked'");
    target.mineLoginTv = Utils.castView(view, R.id.mine_login_tv, "field 'mineLoginTv'", TextView.class);
    mineLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only, with no listener and so no ClickView field.
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_get_vip_ll, "field 'mineGetVipLl' and method 'onViewClicked'");
    target.mineGetVipLl = Utils.castView(view, R.id.mine_get_vip_ll, "field 'mineGetVipLl'", RelativeLayout.class);
    mineGetVipLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topup, "field 'll_topup' and method 'onViewClicked'");
    target.ll_topup = Utils.castView(view, R.id.ll_topup, "field 'll_topup'", LinearLayout.class);
    llTopupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the next three have tv_ ids but are cast to LinearLayout. castView checks
    // against the class given here, so the layout element and the MyActivity field must both be
    // that type.
    view = Utils.findRequiredView(source, R.id.tv_faq2, "field 'tv_faq2' and method 'onViewClicked'");
    target.tv_faq2 = Utils.castView(view, R.id.tv_faq2, "field 'tv_faq2'", LinearLayout.class);
    tvFaq2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_vip2, "field 'tv_my_vip2' and method 'onViewClicked'");
    target.tv_my_vip2 = Utils.castView(view, R.id.tv_my_vip2, "field 'tv_my_vip2'", LinearLayout.class);
    tvMyVip2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback2, "field 'tv_feedback2' and method 'onViewClicked'");
    target.tv_feedback2 = Utils.castView(view, R.id.tv_feedback2, "field 'tv_feedback2'", LinearLayout.class);
    tvFeedback2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service2, "field 'tv_service2' and method 'onViewClicked'");
    target.tv_service2 = Utils.castView(view, R.id.tv_service2, "field 'tv_service2'", LinearLayout.class);
    tvService2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to tvChangeUserType the clickable views are RelativeLayout, unlike the
    // LinearLayout group above. Changing either type in the layout needs the same change in the
    // class argument and in the field.
    view = Utils.findRequiredView(source, R.id.tv_my_vip, "field 'tv_my_vip' and method 'onViewClicked'");
    target.tv_my_vip = Utils.castView(view, R.id.tv_my_vip, "field 'tv_my_vip'", RelativeLayout.class);
    tvMyVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tv_faq' and method 'onViewClicked'");
    target.tv_faq = Utils.castView(view, R.id.tv_faq, "field 'tv_faq'", RelativeLayout.class);
    tvFaqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onViewClicked'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", RelativeLayout.class);
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onViewClicked'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", RelativeLayout.class);
    tvFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onViewClicked'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", RelativeLayout.class);
    tvBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onViewClicked'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", RelativeLayout.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_user_type, "field 'tvChangeUserType' and method 'onViewClicked'");
    target.tvChangeUserType = Utils.castView(view, R.id.tv_change_user_type, "field 'tvChangeUserType'", RelativeLayout.class);
    tvChangeUserTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_main and ll_pLayout get no listener; the field ll_pLayout is bound to id ll_p.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.ll_pLayout = Utils.findRequiredViewAsType(source, R.id.ll_p, "field 'll_pLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tv_qr_code' and method 'onViewClicked'");
    target.tv_qr_code = Utils.castView(view, R.id.tv_qr_code, "field 'tv_qr_code'", LinearLayout.class);
    tvQrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView does no cast here, so viewBg is assigned a plain View; fl_eye is cast to
    // FrameLayout.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.fl_eye = Utils.findRequiredViewAsType(source, R.id.fl_eye, "field 'fl_eye'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than on the
    // nulled ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the target's view references; any use of these fields after unbind sees null.
    target.mineIconImg = null;
    target.mineLoginTv = null;
    target.tvVipDesc = null;
    target.mineGetVipLl = null;
    target.ll_topup = null;
    target.tv_faq2 = null;
    target.tv_my_vip2 = null;
    target.tv_feedback2 = null;
    target.tv_service2 = null;
    target.tv_my_vip = null;
    target.tv_faq = null;
    target.tv_setting = null;
    target.tv_feedback = null;
    target.tv_bank = null;
    target.tv_service = null;
    target.tvChangeUserType = null;
    target.ll_share = null;
    target.rl_main = null;
    target.ll_pLayout = null;
    target.tv_qr_code = null;
    target.viewBg = null;
    target.fl_eye = null;

    // Each anonymous listener holds target, so removing it cuts the link from the view back to the
    // activity before the view reference itself is dropped.
    mineIconImgClickView.setOnClickListener(null);
    mineIconImgClickView = null;
    mineLoginTvClickView.setOnClickListener(null);
    mineLoginTvClickView = null;
    mineGetVipLlClickView.setOnClickListener(null);
    mineGetVipLlClickView = null;
    llTopupClickView.setOnClickListener(null);
    llTopupClickView = null;
    tvFaq2ClickView.setOnClickListener(null);
    tvFaq2ClickView = null;
    tvMyVip2ClickView.setOnClickListener(null);
    tvMyVip2ClickView = null;
    tvFeedback2ClickView.setOnClickListener(null);
    tvFeedback2ClickView = null;
    tvService2ClickView.setOnClickListener(null);
    tvService2ClickView = null;
    tvMyVipClickView.setOnClickListener(null);
    tvMyVipClickView = null;
    tvFaqClickView.setOnClickListener(null);
    tvFaqClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    tvFeedbackClickView.setOnClickListener(null);
    tvFeedbackClickView = null;
    tvBankClickView.setOnClickListener(null);
    tvBankClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    tvChangeUserTypeClickView.setOnClickListener(null);
    tvChangeUserTypeClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    tvQrCodeClickView.setOnClickListener(null);
    tvQrCodeClickView = null;
    // Clearing target last makes the check at the top reject any further unbind.
    this.target = null;
  }
}
