/*
 * Holds final references to each mapped view of the lesson list detail2 layout, including the
 * custom MyScrollView. It also provides the static factories that create or attach a binding for
 * R.layout.activity_lesson_list_detail2. Each inflate overload reaches DataBindingUtil.inflate,
 * which builds the concrete subclass, and that subclass maps the views and hands them to the
 * protected constructor in its fixed parameter order. The bind overloads do the same for a
 * hierarchy already inflated from this layout.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityLessonListDetail2Binding extends ViewDataBinding {
    /**
     * Filled from slot 2 in the subclass, a tagged view rather than an id-table entry.
     * llOutsideFixed likewise comes from slot 3.
     */
    @NonNull
    public final AutoLinearLayout insideFixedBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final AutoRelativeLayout llFilter;
    @NonNull
    public final AutoLinearLayout llFilterRight;
    @NonNull
    public final AutoLinearLayout llOutsideFixed;
    @NonNull
    public final AutoLinearLayout llRv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AutoRelativeLayout rlBack;
    @NonNull
    public final AutoRelativeLayout rlBannerBd2;
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    public final AutoRelativeLayout rlMain;
    @NonNull
    public final RecyclerView rvFilter;
    /**
     * Typed as MyScrollView, so the view mapped to id scrollView must be that class, or the
     * subclass cast fails.
     */
    @NonNull
    public final MyScrollView scrollView;
    /**
     * The SwipeRefreshLayout with id swipe_layout, from slot 4.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvBannerTitle;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final View viewTrans;
    /**
     * Called only from subclasses, after the views are cast from the mapped array.
     * _localFieldCount is 0 in the shown subclass.
     */
    protected ActivityLessonListDetail2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AutoLinearLayout insideFixedBar, ImageView ivBack, AutoRelativeLayout llFilter,
        AutoLinearLayout llFilterRight, AutoLinearLayout llOutsideFixed, AutoLinearLayout llRv,
        RecyclerView recyclerView, AutoRelativeLayout rlBack, AutoRelativeLayout rlBannerBd2,
        AutoRelativeLayout rlMain, RecyclerView rvFilter, MyScrollView scrollView,
        SwipeRefreshLayout swipeLayout, TextView tvBannerTitle, TextView tvNoData, View viewTrans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insideFixedBar = insideFixedBar;
        this.ivBack = ivBack;
        this.llFilter = llFilter;
        this.llFilterRight = llFilterRight;
        this.llOutsideFixed = llOutsideFixed;
        this.llRv = llRv;
        this.recyclerView = recyclerView;
        this.rlBack = rlBack;
        this.rlBannerBd2 = rlBannerBd2;
        this.rlMain = rlMain;
        this.rvFilter = rvFilter;
        this.scrollView = scrollView;
        this.swipeLayout = swipeLayout;
        this.tvBannerTitle = tvBannerTitle;
        this.tvNoData = tvNoData;
        this.viewTrans = viewTrans;
    }
    @NonNull
    public static ActivityLessonListDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLessonListDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the root is returned unattached.
        return (ActivityLessonListDetail2Binding)DataBindingUtil.<ActivityLessonListDetail2Binding>inflate(inflater, R.layout.activity_lesson_list_detail2, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLessonListDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component while keeping the caller's parent and attach
        // choice.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLessonListDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attach flag follow LayoutInflater rules, and the return value is always
        // the binding.
        return (ActivityLessonListDetail2Binding)DataBindingUtil.<ActivityLessonListDetail2Binding>inflate(inflater, R.layout.activity_lesson_list_detail2, parent, attachToParent, bindingComponent);
    }
    public static ActivityLessonListDetail2Binding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLessonListDetail2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the binding mapper which concrete class to build for the given,
        // already inflated view.
        return (ActivityLessonListDetail2Binding)bind(bindingComponent, view, R.layout.activity_lesson_list_detail2);
    }
}
