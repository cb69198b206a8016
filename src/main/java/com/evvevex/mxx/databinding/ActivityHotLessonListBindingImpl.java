/*
 * Connects the layout's views to the fields of ActivityHotLessonListBinding. A static table gives
 * each view id a slot number, and the constructor has mapBindings fill a 14-slot array from the
 * view tree. Each slot is then cast and handed to the superclass by position, with slot 0, the
 * root, kept as mboundView0. No variables are bound, so the dirty flag only records and clears a
 * pending rebind.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityHotLessonListBindingImpl extends ActivityHotLessonListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. For example, hot_lesson_list_title_rl
        // maps to 1, so bindings[1] is cast to AutoRelativeLayout and passed as the fourth view
        // argument below.
        sViewsWithIds.put(R.id.hot_lesson_list_title_rl, 1);
        sViewsWithIds.put(R.id.hot_lesson_list_back_rl, 2);
        sViewsWithIds.put(R.id.hot_lesson_list_title_tv, 3);
        sViewsWithIds.put(R.id.tv_grade0, 4);
        sViewsWithIds.put(R.id.tv_grade1, 5);
        sViewsWithIds.put(R.id.tv_grade2, 6);
        sViewsWithIds.put(R.id.tv_sub0, 7);
        sViewsWithIds.put(R.id.tv_sub1, 8);
        sViewsWithIds.put(R.id.tv_sub2, 9);
        sViewsWithIds.put(R.id.hot_lesson_list_swipe, 10);
        sViewsWithIds.put(R.id.hot_lesson_list_recycler, 11);
        sViewsWithIds.put(R.id.tv_noData, 12);
        sViewsWithIds.put(R.id.tv_no_more, 13);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivityHotLessonListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHotLessonListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass constructor's parameter order, not slot order, so bindings[2]
        // comes first. The 0 means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the same lock that hasPendingBindings reads is what makes it
            // report false after a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
