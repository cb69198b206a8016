/*
 * Maps the exam-special tree into a twelve-slot array and passes the slots to the superclass in
 * its alphabetical parameter order. Construction then tags the root and calls invalidateAll,
 * leaving one dirty bit set. No variables or observed fields exist, so executeBindings only resets
 * that bit.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_exam_special, with no variables or observed fields.
 */
public class ActivityExamSpecialBindingImpl extends ActivityExamSpecialBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot from 1 to 11 in layout order; slot 0 is the root.
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_back, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_title, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_grade, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_grade, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_expand, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tab_exam, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.vp_exam, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.view_trans, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_grade_pop, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_grade1, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_grade2, 11);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;

    public ActivityExamSpecialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root slot plus the eleven ids above. A length smaller than the highest
        // slot plus one would leave no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityExamSpecialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: tv_grade1 was mapped to 10 and tv_grade2 to 11, so the seventh and
        // eighth arguments are bindings[10] and bindings[11], matching tvGrade1 and tvGrade2 in
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[9]
            , (android.support.design.widget.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        // The layout's root must be an AutoRelativeLayout, or this cast throws.
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flag word to the single bit 1 under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false only once executeBindings has cleared the flags.
     */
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

    /**
     * The empty switch leaves no case to match, so the result is false for any field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock is the whole rebind; with no expressions,
     * nothing is written to the views.
     */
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
