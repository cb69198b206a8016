/*
 * Declares typed, final references to each mapped view of the lesson list layout, plus the static
 * factories that produce a binding. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_lesson_list, and the bind overloads wrap a view already inflated from that
 * layout. DataBindingUtil then constructs the concrete subclass, which looks up the views and
 * passes them to the protected constructor in its fixed parameter order. Callers reach views
 * through these fields instead of searching the hierarchy.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityLessonListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView lessonListRecycler;
    @NonNull
    public final AutoRelativeLayout lessonListTitleRl;
    @NonNull
    public final AutoRelativeLayout llContent;
    /**
     * Root of the layout. The subclass fills it from slot 0, a tagged slot, rather than from the
     * view-id table.
     */
    @NonNull
    public final AutoLinearLayout llMain;
    /**
     * The SwipeRefreshLayout with id refresh_lesson, taken from slot 16 in the subclass.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLesson;
    @NonNull
    public final TextView tvBookVersion;
    @NonNull
    public final TextView tvDefaultSort;
    @NonNull
    public final TextView tvDirectory;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvGrade0;
    @NonNull
    public final TextView tvGrade1;
    @NonNull
    public final TextView tvGrade2;
    @NonNull
    public final TextView tvNewUpdate;
    /**
     * Taken from the slot mapped to id tv_noData, which is slot 18 in the subclass.
     */
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSub0;
    @NonNull
    public final TextView tvSub1;
    @NonNull
    public final TextView tvSub2;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    /**
     * Only subclasses call this, with views already cast from the mapped array. _localFieldCount
     * sizes the parent's table of observed fields, and it is 0 in the shown subclass.
     */
    protected ActivityLessonListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, RecyclerView lessonListRecycler, AutoRelativeLayout lessonListTitleRl,
        AutoRelativeLayout llContent, AutoLinearLayout llMain, SwipeRefreshLayout refreshLesson,
        TextView tvBookVersion, TextView tvDefaultSort, TextView tvDirectory, TextView tvFilter,
        TextView tvGrade0, TextView tvGrade1, TextView tvGrade2, TextView tvNewUpdate,
        TextView tvNoData, TextView tvSub0, TextView tvSub1, TextView tvSub2, View v1, View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.lessonListRecycler = lessonListRecycler;
        this.lessonListTitleRl = lessonListTitleRl;
        this.llContent = llContent;
        this.llMain = llMain;
        this.refreshLesson = refreshLesson;
        this.tvBookVersion = tvBookVersion;
        this.tvDefaultSort = tvDefaultSort;
        this.tvDirectory = tvDirectory;
        this.tvFilter = tvFilter;
        this.tvGrade0 = tvGrade0;
        this.tvGrade1 = tvGrade1;
        this.tvGrade2 = tvGrade2;
        this.tvNewUpdate = tvNewUpdate;
        this.tvNoData = tvNoData;
        this.tvSub0 = tvSub0;
        this.tvSub1 = tvSub1;
        this.tvSub2 = tvSub2;
        this.v1 = v1;
        this.v2 = v2;
    }
    @NonNull
    public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the app-wide default component, which may be null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the returned root is not attached and gets no
        // layout params from a parent.
        return (ActivityLessonListBinding)DataBindingUtil.<ActivityLessonListBinding>inflate(inflater, R.layout.activity_lesson_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component. The return value is always the binding, even when the root
        // is attached to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attach flag follow LayoutInflater rules, and the layout id fixes which
        // layout and binding class are built.
        return (ActivityLessonListBinding)DataBindingUtil.<ActivityLessonListBinding>inflate(inflater, R.layout.activity_lesson_list, parent, attachToParent, bindingComponent);
    }
    public static ActivityLessonListBinding bind(@NonNull View view) {
        // Delegates with the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLessonListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps a hierarchy that was already inflated from activity_lesson_list. The layout id
        // selects the concrete binding class.
        return (ActivityLessonListBinding)bind(bindingComponent, view, R.layout.activity_lesson_list);
    }
}
