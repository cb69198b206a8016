/*
 * Exposes typed references to the 36 views of the activity_my layout: three LCardView cards, a set
 * of ImageViews, rows built from AutoLinearLayout and AutoRelativeLayout, several TextViews, a
 * root RelativeLayout and one plain View. Callers obtain an instance from the static inflate or
 * bind methods. Each one passes R.layout.activity_my to DataBindingUtil, which builds the concrete
 * subclass, and that subclass hands every found view to the protected constructor. All fields are
 * final and non-null by annotation, and they are set once in that constructor. Callers can
 * therefore read them directly after inflate or bind, and they must never reassign them.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import www.linwg.org.lib.LCardView;

public abstract class ActivityMyBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, not layout order. The implementation's constructor reorders
   * its slots to match the parameter order below.
   */
  @NonNull
  public final LCardView cv1;

  @NonNull
  public final LCardView cv2;

  @NonNull
  public final LCardView cv3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final AutoLinearLayout llP;

  @NonNull
  public final AutoLinearLayout llShare;

  @NonNull
  public final AutoLinearLayout llTopup;

  @NonNull
  public final AutoRelativeLayout mineGetVipLl;

  @NonNull
  public final ImageView mineIconImg;

  @NonNull
  public final AutoRelativeLayout mineLoginRl;

  @NonNull
  public final TextView mineLoginTv;

  /**
   * The root of the layout. It comes from slot 0 of the implementation's bindings, which is why
   * only this field's tag is cleared there.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView setNickTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AutoRelativeLayout tvBank;

  @NonNull
  public final AutoRelativeLayout tvChangeUserType;

  @NonNull
  public final AutoRelativeLayout tvFaq;

  @NonNull
  public final AutoLinearLayout tvFaq2;

  @NonNull
  public final AutoRelativeLayout tvFeedback;

  @NonNull
  public final AutoLinearLayout tvFeedback2;

  @NonNull
  public final AutoRelativeLayout tvMyVip;

  @NonNull
  public final AutoLinearLayout tvMyVip2;

  @NonNull
  public final AutoLinearLayout tvQrCode;

  @NonNull
  public final AutoRelativeLayout tvService;

  @NonNull
  public final AutoLinearLayout tvService2;

  @NonNull
  public final AutoRelativeLayout tvSetting;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Typed as plain View because the layout's view_bg element is used here only as a View.
   */
  @NonNull
  public final View viewBg;

  /**
   * The parameter order must match the order of the casts in the implementation's constructor.
   * Swapping two parameters of the same type would compile yet bind the wrong view.
   */
  protected ActivityMyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LCardView cv1, LCardView cv2, LCardView cv3, ImageView iv1,
      ImageView iv11, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6,
      ImageView iv7, ImageView ivEnter, AutoLinearLayout llP, AutoLinearLayout llShare,
      AutoLinearLayout llTopup, AutoRelativeLayout mineGetVipLl, ImageView mineIconImg,
      AutoRelativeLayout mineLoginRl, TextView mineLoginTv, RelativeLayout rlMain,
      TextView setNickTv, TextView tv, AutoRelativeLayout tvBank,
      AutoRelativeLayout tvChangeUserType, AutoRelativeLayout tvFaq, AutoLinearLayout tvFaq2,
      AutoRelativeLayout tvFeedback, AutoLinearLayout tvFeedback2, AutoRelativeLayout tvMyVip,
      AutoLinearLayout tvMyVip2, AutoLinearLayout tvQrCode, AutoRelativeLayout tvService,
      AutoLinearLayout tvService2, AutoRelativeLayout tvSetting, TextView tvVipDesc, View viewBg) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields. The implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.ivEnter = ivEnter;
    this.llP = llP;
    this.llShare = llShare;
    this.llTopup = llTopup;
    this.mineGetVipLl = mineGetVipLl;
    this.mineIconImg = mineIconImg;
    this.mineLoginRl = mineLoginRl;
    this.mineLoginTv = mineLoginTv;
    this.rlMain = rlMain;
    this.setNickTv = setNickTv;
    this.tv = tv;
    this.tvBank = tvBank;
    this.tvChangeUserType = tvChangeUserType;
    this.tvFaq = tvFaq;
    this.tvFaq2 = tvFaq2;
    this.tvFeedback = tvFeedback;
    this.tvFeedback2 = tvFeedback2;
    this.tvMyVip = tvMyVip;
    this.tvMyVip2 = tvMyVip2;
    this.tvQrCode = tvQrCode;
    this.tvService = tvService;
    this.tvService2 = tvService2;
    this.tvSetting = tvSetting;
    this.tvVipDesc = tvVipDesc;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the layout is added to root. With false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityMyBinding>inflate(inflater, R.layout.activity_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached layout. No parent is given, so layout parameters are not resolved against
    // one.
    return DataBindingUtil.<ActivityMyBinding>inflate(inflater, R.layout.activity_my, null, false, bindingComponent);
  }

  public static ActivityMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_my, because the cast depends on the library choosing
    // the binding class from the layout id.
    return (ActivityMyBinding)bind(bindingComponent, view, R.layout.activity_my);
  }
}
