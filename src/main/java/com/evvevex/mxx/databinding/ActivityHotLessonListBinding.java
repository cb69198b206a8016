/*
 * Holds typed, final references to thirteen identified views of the activity_hot_lesson_list
 * layout. The library's concrete subclass fills them once, in parameter order, through the
 * protected constructor. Callers get instances through the static factories, which either inflate
 * R.layout.activity_hot_lesson_list or wrap an existing hierarchy of it, using DataBindingUtil's
 * default component when none is given.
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
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityHotLessonListBinding extends ViewDataBinding {
    @NonNull
    public final AutoRelativeLayout hotLessonListBackRl;
    @NonNull
    public final RecyclerView hotLessonListRecycler;
    @NonNull
    public final SwipeRefreshLayout hotLessonListSwipe;
    @NonNull
    public final AutoRelativeLayout hotLessonListTitleRl;
    @NonNull
    public final TextView hotLessonListTitleTv;
    @NonNull
    public final TextView tvGrade0;
    @NonNull
    public final TextView tvGrade1;
    @NonNull
    public final TextView tvGrade2;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvNoMore;
    @NonNull
    public final TextView tvSub0;
    @NonNull
    public final TextView tvSub1;
    @NonNull
    public final TextView tvSub2;

    /**
     * Arguments after the local field count are positional, so the concrete subclass must pass
     * views in this order. Swapping same-typed ones, such as tvSub0 and tvGrade0, would still
     * compile but would store the wrong view in each field.
     */
    protected ActivityHotLessonListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AutoRelativeLayout hotLessonListBackRl, RecyclerView hotLessonListRecycler,
        SwipeRefreshLayout hotLessonListSwipe, AutoRelativeLayout hotLessonListTitleRl,
        TextView hotLessonListTitleTv, TextView tvGrade0, TextView tvGrade1, TextView tvGrade2, TextView tvNoData,
        TextView tvNoMore, TextView tvSub0, TextView tvSub1, TextView tvSub2) {
        // The base class sizes its table of observed objects from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.hotLessonListBackRl = hotLessonListBackRl;
        this.hotLessonListRecycler = hotLessonListRecycler;
        this.hotLessonListSwipe = hotLessonListSwipe;
        this.hotLessonListTitleRl = hotLessonListTitleRl;
        this.hotLessonListTitleTv = hotLessonListTitleTv;
        this.tvGrade0 = tvGrade0;
        this.tvGrade1 = tvGrade1;
        this.tvGrade2 = tvGrade2;
        this.tvNoData = tvNoData;
        this.tvNoMore = tvNoMore;
        this.tvSub0 = tvSub0;
        this.tvSub1 = tvSub1;
        this.tvSub2 = tvSub2;
    }

    /**
     * Inflates under an optional parent. attachToRoot decides whether the new hierarchy is added
     * to root or root only supplies layout parameters.
     */
    @NonNull
    public static ActivityHotLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This four-argument form does the inflation and casts the library's generic result to this
     * binding type.
     */
    @NonNull
    public static ActivityHotLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHotLessonListBinding)DataBindingUtil.<ActivityHotLessonListBinding>inflate(inflater, R.layout.activity_hot_lesson_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHotLessonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No-parent form: the hierarchy is inflated detached, with a null parent and attachToRoot
     * false, so no parent interprets its root's layout attributes.
     */
    @NonNull
    public static ActivityHotLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHotLessonListBinding)DataBindingUtil.<ActivityHotLessonListBinding>inflate(inflater, R.layout.activity_hot_lesson_list, null, false, bindingComponent);
    }
    public static ActivityHotLessonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a hierarchy that is already inflated. The layout id tells the library which binding to
     * build for view, so view is expected to be the root of an activity_hot_lesson_list hierarchy.
     */
    public static ActivityHotLessonListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHotLessonListBinding)bind(bindingComponent, view, R.layout.activity_hot_lesson_list);
    }
}
