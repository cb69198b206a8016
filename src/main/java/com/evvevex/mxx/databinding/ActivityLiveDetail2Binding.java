/*
 * Exposes the views of the activity_live_detail2 layout as 65 typed final fields and supplies the
 * usual ways to create them. Callers get the project's own widget types, the autolayout
 * containers, the support library TabLayout, ViewPager and SwipeRefreshLayout, and plain platform
 * views, each under its declared class so no cast is needed. The constructor receives every view
 * positionally and assigns it once. The inflate overloads fill in the default component or a null
 * parent before inflating through DataBindingUtil. The bind overloads wrap an already inflated
 * view, and each overload casts its result to this type.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.view.BebasTextView;
import com.evvevex.mxx.widget.view.DropDownListView;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityLiveDetail2Binding extends ViewDataBinding {
  /**
   * Declared as the project's DropDownListView type, so members of that class are reachable
   * without a cast.
   */
  @NonNull
  public final DropDownListView ddLv;

  /**
   * Typed as TextView, so it offers no EditText methods; etCommentInput below is the EditText.
   */
  @NonNull
  public final TextView etComment;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackLandscape;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivExpiredTime;

  @NonNull
  public final ImageView ivLiveBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  /**
   * Field types follow the views in the layout, not the name prefix: llCountdown is an
   * AutoRelativeLayout and rlOther below is an AutoLinearLayout.
   */
  @NonNull
  public final AutoRelativeLayout llCountdown;

  @NonNull
  public final AutoLinearLayout llPlaySpeed;

  @NonNull
  public final AutoLinearLayout llVideoQuality;

  @NonNull
  public final ProgressBar pbBottom;

  @NonNull
  public final AutoRelativeLayout rlBanner;

  @NonNull
  public final AutoRelativeLayout rlBottom;

  @NonNull
  public final AutoRelativeLayout rlComment;

  @NonNull
  public final AutoRelativeLayout rlConversation;

  @NonNull
  public final AutoRelativeLayout rlInfo;

  @NonNull
  public final AutoRelativeLayout rlInputComment;

  @NonNull
  public final AutoRelativeLayout rlLiveError;

  @NonNull
  public final AutoRelativeLayout rlMain;

  /**
   * An AutoLinearLayout despite sitting among the AutoRelativeLayout fields, so code treating it
   * as a relative layout would need a different type.
   */
  @NonNull
  public final AutoLinearLayout rlOther;

  @NonNull
  public final AutoRelativeLayout rlScroll;

  @NonNull
  public final AutoRelativeLayout rlVideo;

  @NonNull
  public final AutoRelativeLayout rlVideoBottom;

  @NonNull
  public final SeekBar sbarLive;

  @NonNull
  public final MyScrollView scrollView;

  /**
   * A SurfaceView's drawing surface is created asynchronously, so code that renders into it must
   * wait for its holder's surfaceCreated callback rather than draw right after inflation.
   */
  @NonNull
  public final SurfaceView svLive;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * tabLive and tabLiveTop are two distinct TabLayout views; configuring one leaves the other
   * unchanged.
   */
  @NonNull
  public final TabLayout tabLive;

  @NonNull
  public final TabLayout tabLiveTop;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCommentSend;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared as the project's BebasTextView type, so members of that class are reachable without a
   * cast.
   */
  @NonNull
  public final BebasTextView tvCountdown;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvHD;

  @NonNull
  public final TextView tvLD;

  @NonNull
  public final TextView tvLessonHour;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvPlaySpeed075;

  @NonNull
  public final TextView tvPlaySpeed1;

  @NonNull
  public final TextView tvPlaySpeed125;

  @NonNull
  public final TextView tvPlaySpeed15;

  @NonNull
  public final TextView tvPlaySpeed2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSD;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoTimeAll;

  @NonNull
  public final TextView tvVideoTimeCurrent;

  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTrans;

  @NonNull
  public final ViewPager vpLive;

  /**
   * Assigns each argument to the field of the same name, with parameters in field order. Many
   * neighbouring parameters share a type, such as the long run of TextView arguments, so two
   * swapped arguments still compile but hand callers the wrong view.
   */
  protected ActivityLiveDetail2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DropDownListView ddLv, TextView etComment, EditText etCommentInput,
      ImageView iv, ImageView ivBack, ImageView ivBackLandscape, ImageView ivCount,
      ImageView ivExpiredTime, ImageView ivLiveBg, ImageView ivPlay, ImageView ivShare,
      AutoRelativeLayout llCountdown, AutoLinearLayout llPlaySpeed, AutoLinearLayout llVideoQuality,
      ProgressBar pbBottom, AutoRelativeLayout rlBanner, AutoRelativeLayout rlBottom,
      AutoRelativeLayout rlComment, AutoRelativeLayout rlConversation, AutoRelativeLayout rlInfo,
      AutoRelativeLayout rlInputComment, AutoRelativeLayout rlLiveError, AutoRelativeLayout rlMain,
      AutoLinearLayout rlOther, AutoRelativeLayout rlScroll, AutoRelativeLayout rlVideo,
      AutoRelativeLayout rlVideoBottom, SeekBar sbarLive, MyScrollView scrollView,
      SurfaceView svLive, SwipeRefreshLayout swipeLayout, TabLayout tabLive, TabLayout tabLiveTop,
      TextView tvApply, TextView tvCommentSend, TextView tvCount, BebasTextView tvCountdown,
      TextView tvErrorTips, TextView tvExpiredTime, TextView tvHD, TextView tvLD,
      TextView tvLessonHour, TextView tvLoading, TextView tvOnlineNum, TextView tvPlaySpeed075,
      TextView tvPlaySpeed1, TextView tvPlaySpeed125, TextView tvPlaySpeed15,
      TextView tvPlaySpeed2, TextView tvPrice, TextView tvPriceUnit, TextView tvRefresh, TextView tvSD,
      TextView tvService, TextView tvSpeed, TextView tvTime, TextView tvTitle,
      TextView tvVideoQuality, TextView tvVideoTimeAll, TextView tvVideoTimeCurrent, View v,
      View v2, View viewLine, View viewTrans, ViewPager vpLive) {
    // The base constructor receives the component, root and count of observed fields before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ddLv = ddLv;
    this.etComment = etComment;
    this.etCommentInput = etCommentInput;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBackLandscape = ivBackLandscape;
    this.ivCount = ivCount;
    this.ivExpiredTime = ivExpiredTime;
    this.ivLiveBg = ivLiveBg;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llCountdown = llCountdown;
    this.llPlaySpeed = llPlaySpeed;
    this.llVideoQuality = llVideoQuality;
    this.pbBottom = pbBottom;
    this.rlBanner = rlBanner;
    this.rlBottom = rlBottom;
    this.rlComment = rlComment;
    this.rlConversation = rlConversation;
    this.rlInfo = rlInfo;
    this.rlInputComment = rlInputComment;
    this.rlLiveError = rlLiveError;
    this.rlMain = rlMain;
    this.rlOther = rlOther;
    this.rlScroll = rlScroll;
    this.rlVideo = rlVideo;
    this.rlVideoBottom = rlVideoBottom;
    this.sbarLive = sbarLive;
    this.scrollView = scrollView;
    this.svLive = svLive;
    this.swipeLayout = swipeLayout;
    this.tabLive = tabLive;
    this.tabLiveTop = tabLiveTop;
    this.tvApply = tvApply;
    this.tvCommentSend = tvCommentSend;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
    this.tvErrorTips = tvErrorTips;
    this.tvExpiredTime = tvExpiredTime;
    this.tvHD = tvHD;
    this.tvLD = tvLD;
    this.tvLessonHour = tvLessonHour;
    this.tvLoading = tvLoading;
    this.tvOnlineNum = tvOnlineNum;
    this.tvPlaySpeed075 = tvPlaySpeed075;
    this.tvPlaySpeed1 = tvPlaySpeed1;
    this.tvPlaySpeed125 = tvPlaySpeed125;
    this.tvPlaySpeed15 = tvPlaySpeed15;
    this.tvPlaySpeed2 = tvPlaySpeed2;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRefresh = tvRefresh;
    this.tvSD = tvSD;
    this.tvService = tvService;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoTimeAll = tvVideoTimeAll;
    this.tvVideoTimeCurrent = tvVideoTimeCurrent;
    this.v = v;
    this.v2 = v2;
    this.viewLine = viewLine;
    this.viewTrans = viewTrans;
    // This is the last of the 65 assignments. A field added to this class needs a matching
    // parameter and assignment, because a final field left unassigned does not compile.
    this.vpLive = vpLive;
  }

  @NonNull
  public static ActivityLiveDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_live_detail2 under root, attaching it only when attachToRoot is true, and
    // narrows the returned ViewDataBinding to this type.
    return (ActivityLiveDetail2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_live_detail2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiveDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, still using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the tree comes back detached, and no parent's
    // layout params are applied to its root.
    return (ActivityLiveDetail2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_live_detail2, null, false, bindingComponent);
  }

  public static ActivityLiveDetail2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveDetail2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding.bind with the layout id so the binding built matches
    // activity_live_detail2 before the cast.
    return (ActivityLiveDetail2Binding)bind(bindingComponent, view, R.layout.activity_live_detail2);
  }
}
