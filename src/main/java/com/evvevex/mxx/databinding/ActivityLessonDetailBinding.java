/*
 * Holds typed references to the views of the activity_lesson_detail layout. It also offers static
 * factories that either inflate that layout or bind an existing view tree to it. A subclass
 * supplies the views through the protected constructor, which stores each in a public final field
 * that callers read directly. The inflate methods go through DataBindingUtil and bind goes through
 * ViewDataBinding.bind; all are keyed by R.layout.activity_lesson_detail and cast the result to
 * this type, using DataBindingUtil's default component when none is given.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvevex.mxx.R;

public abstract class ActivityLessonDetailBinding extends ViewDataBinding {

    /**
     * The 40 view parameters follow the field names in alphabetical order, and a subclass must
     * pass them in that order. Many share a type, such as the TextView ones, so a swap still
     * compiles but stores each view under the wrong name.
     */
    protected ActivityLessonDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v4.widget.SwipeRefreshLayout fliSwipe
        , android.widget.ImageView ivLessonBg
        , android.widget.ImageView ivLogo
        , com.zhy.autolayout.AutoRelativeLayout lessonDetailAllViewRl
        , com.zhy.autolayout.AutoRelativeLayout lessonDetailBackRl
        , android.widget.TextView lessonDetailBiaoqingTv
        , android.widget.ImageView lessonDetailChangePingmuImg
        , android.widget.TextView lessonDetailChangeQinxiTv
        , com.zhy.autolayout.AutoRelativeLayout lessonDetailChangeRl
        , android.widget.TextView lessonDetailFullTimeTv
        , android.widget.TextView lessonDetailGaoqingTv
        , android.widget.TextView lessonDetailHuanchongTv
        , android.widget.EditText lessonDetailInputEt
        , android.widget.TextView lessonDetailNowTimeTv
        , android.widget.ImageView lessonDetailPlayImg
        , com.zhy.autolayout.AutoLinearLayout lessonDetailQingxiduLl
        , android.widget.SeekBar lessonDetailSeekBar
        , android.widget.TextView lessonDetailSendTv
        , android.widget.TextView lessonDetailSmoothTv
        , android.view.SurfaceView lessonDetailSurfaceview
        , android.support.design.widget.TabLayout lessonDetailTablayout
        , View lessonDetailViewBg
        , android.support.v4.view.ViewPager lessonDetailViewpager
        , com.zhy.autolayout.AutoRelativeLayout lessonVideoRl
        , com.zhy.autolayout.AutoLinearLayout llBottom
        , com.zhy.autolayout.AutoLinearLayout llPlaySpeed
        , android.widget.ProgressBar pbBottom
        , com.zhy.autolayout.AutoRelativeLayout rlChange
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , com.zhy.autolayout.AutoRelativeLayout rlShareParent
        , com.zhy.autolayout.AutoRelativeLayout rlVideoBottom
        , com.zhy.autolayout.AutoRelativeLayout rlVipTips
        , android.widget.TextView tvPlaySpeed075
        , android.widget.TextView tvPlaySpeed1
        , android.widget.TextView tvPlaySpeed125
        , android.widget.TextView tvPlaySpeed15
        , android.widget.TextView tvPlaySpeed2
        , android.widget.TextView tvSpeed
        , android.widget.TextView tvVipTips
        , View viewTrans
    ) {
        // localFieldCount is handed to ViewDataBinding, which uses it to size its set of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        // All fields are final, so each must be assigned once here before the constructor returns;
        // omitting one is a compile error.
        this.fliSwipe = fliSwipe;
        this.ivLessonBg = ivLessonBg;
        this.ivLogo = ivLogo;
        this.lessonDetailAllViewRl = lessonDetailAllViewRl;
        this.lessonDetailBackRl = lessonDetailBackRl;
        this.lessonDetailBiaoqingTv = lessonDetailBiaoqingTv;
        this.lessonDetailChangePingmuImg = lessonDetailChangePingmuImg;
        this.lessonDetailChangeQinxiTv = lessonDetailChangeQinxiTv;
        this.lessonDetailChangeRl = lessonDetailChangeRl;
        this.lessonDetailFullTimeTv = lessonDetailFullTimeTv;
        this.lessonDetailGaoqingTv = lessonDetailGaoqingTv;
        this.lessonDetailHuanchongTv = lessonDetailHuanchongTv;
        this.lessonDetailInputEt = lessonDetailInputEt;
        this.lessonDetailNowTimeTv = lessonDetailNowTimeTv;
        this.lessonDetailPlayImg = lessonDetailPlayImg;
        this.lessonDetailQingxiduLl = lessonDetailQingxiduLl;
        this.lessonDetailSeekBar = lessonDetailSeekBar;
        this.lessonDetailSendTv = lessonDetailSendTv;
        this.lessonDetailSmoothTv = lessonDetailSmoothTv;
        this.lessonDetailSurfaceview = lessonDetailSurfaceview;
        this.lessonDetailTablayout = lessonDetailTablayout;
        this.lessonDetailViewBg = lessonDetailViewBg;
        this.lessonDetailViewpager = lessonDetailViewpager;
        this.lessonVideoRl = lessonVideoRl;
        this.llBottom = llBottom;
        this.llPlaySpeed = llPlaySpeed;
        this.pbBottom = pbBottom;
        this.rlChange = rlChange;
        this.rlMain = rlMain;
        this.rlShareParent = rlShareParent;
        this.rlVideoBottom = rlVideoBottom;
        this.rlVipTips = rlVipTips;
        this.tvPlaySpeed075 = tvPlaySpeed075;
        this.tvPlaySpeed1 = tvPlaySpeed1;
        this.tvPlaySpeed125 = tvPlaySpeed125;
        this.tvPlaySpeed15 = tvPlaySpeed15;
        this.tvPlaySpeed2 = tvPlaySpeed2;
        this.tvSpeed = tvSpeed;
        this.tvVipTips = tvVipTips;
        this.viewTrans = viewTrans;
    }
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout fliSwipe;
    @NonNull
    public final android.widget.ImageView ivLessonBg;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout lessonDetailAllViewRl;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout lessonDetailBackRl;
    @NonNull
    public final android.widget.TextView lessonDetailBiaoqingTv;
    @NonNull
    public final android.widget.ImageView lessonDetailChangePingmuImg;
    @NonNull
    public final android.widget.TextView lessonDetailChangeQinxiTv;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout lessonDetailChangeRl;
    @NonNull
    public final android.widget.TextView lessonDetailFullTimeTv;
    @NonNull
    public final android.widget.TextView lessonDetailGaoqingTv;
    @NonNull
    public final android.widget.TextView lessonDetailHuanchongTv;
    /**
     * This is the only EditText among the fields, so its text can be edited by the user, unlike
     * the TextView fields.
     */
    @NonNull
    public final android.widget.EditText lessonDetailInputEt;
    @NonNull
    public final android.widget.TextView lessonDetailNowTimeTv;
    @NonNull
    public final android.widget.ImageView lessonDetailPlayImg;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout lessonDetailQingxiduLl;
    /**
     * A SeekBar lets the user drag its progress, whereas pbBottom below is a ProgressBar that only
     * displays a value.
     */
    @NonNull
    public final android.widget.SeekBar lessonDetailSeekBar;
    @NonNull
    public final android.widget.TextView lessonDetailSendTv;
    @NonNull
    public final android.widget.TextView lessonDetailSmoothTv;
    /**
     * A SurfaceView draws into its own surface, which exists only between the holder's
     * surfaceCreated and surfaceDestroyed callbacks, so rendering into it must happen within that
     * window.
     */
    @NonNull
    public final android.view.SurfaceView lessonDetailSurfaceview;
    /**
     * The TabLayout and the ViewPager are stored as separate fields, and nothing in this class
     * connects them.
     */
    @NonNull
    public final android.support.design.widget.TabLayout lessonDetailTablayout;
    @NonNull
    public final View lessonDetailViewBg;
    @NonNull
    public final android.support.v4.view.ViewPager lessonDetailViewpager;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout lessonVideoRl;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llBottom;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llPlaySpeed;
    @NonNull
    public final android.widget.ProgressBar pbBottom;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlChange;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlShareParent;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlVideoBottom;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlVipTips;
    /**
     * These five are ordered by the characters of their names, so tvPlaySpeed125 comes before
     * tvPlaySpeed15, and tvPlaySpeed2 comes last.
     */
    @NonNull
    public final android.widget.TextView tvPlaySpeed075;
    @NonNull
    public final android.widget.TextView tvPlaySpeed1;
    @NonNull
    public final android.widget.TextView tvPlaySpeed125;
    @NonNull
    public final android.widget.TextView tvPlaySpeed15;
    @NonNull
    public final android.widget.TextView tvPlaySpeed2;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvVipTips;
    /**
     * Typed as plain View, like lessonDetailViewBg, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View viewTrans;

    /**
     * Fills in DataBindingUtil's default component, which may be null. With attachToRoot true the
     * inflated tree is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The ViewDataBinding that DataBindingUtil returns for this layout id is cast to this
        // type.
        return (ActivityLessonDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_lesson_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the two-argument overload below, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLessonDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the layout root's XML layout
        // parameters are not applied until the caller adds the view to a parent.
        return (ActivityLessonDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_lesson_detail, null, false, bindingComponent);
    }
    public static ActivityLessonDetailBinding bind(@NonNull android.view.View view) {
        // Uses the default component to bind an existing view tree.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLessonDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds views that are already inflated instead of inflating; the layout id tells
        // ViewDataBinding which binding to build for them.
        return (ActivityLessonDetailBinding)bind(bindingComponent, view, R.layout.activity_lesson_detail);
    }
}
