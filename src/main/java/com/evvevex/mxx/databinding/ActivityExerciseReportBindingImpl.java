/*
 * Connects the views of the exercise report layout to typed fields. A static table maps eight view
 * ids to slots 1 to 8, mapBindings fills a nine-slot array from the inflated tree with the root at
 * slot 0, and the constructor hands those slots to the base class. Since nothing is bound,
 * rebinding only moves the dirty flag: the constructor's invalidateAll sets it to 0x1 and
 * schedules a rebind, and executeBindings clears it under the object's lock, which is the same
 * flag hasPendingBindings reads.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_exercise_report, with no variables or observed fields.
 */
public class ActivityExerciseReportBindingImpl extends ActivityExerciseReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be distinct and below the count passed to mapBindings; slot 0 is left
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.pro_bar, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_answer_right, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_answer_error, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_answer_unknown, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_time, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_answer_judge, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_watch_analyse, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_re_answer, 8);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivityExerciseReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped ids plus the root, so the array covers indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are declared. Slots go in the base constructor's argument order, not
        // slot order, so slot 3 (tv_answer_error) comes before slot 2 (tv_answer_right).
        super(bindingComponent, root, 0
            , (com.evvevex.mxx.widget.view.CircleProgressBar) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is changed only inside synchronized(this) blocks, and
                // hasPendingBindings and executeBindings lock on the same object.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
