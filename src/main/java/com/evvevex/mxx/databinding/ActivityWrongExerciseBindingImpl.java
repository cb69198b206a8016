/*
 * Fills the wrong-exercise activity binding from an inflated tree. mapBindings places the root in
 * slot 0 and the eleven id-mapped views in slots 1 to 11, and the private constructor casts each
 * slot to its view type and passes them to the parent. A single dirty bit, guarded by the instance
 * lock, records whether a rebind is pending, and executeBindings only clears it.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_wrong_exercise, with no variables or observed fields.
 */
public class ActivityWrongExerciseBindingImpl extends ActivityWrongExerciseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the order of the map, from tab_wrong at 1 to tv_done at 11. The cast
     * arguments below index into this numbering, so reordering the map without updating them
     * stores the wrong views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.tab_wrong, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.vp_wrong, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.bg_trans, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_filter, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_math, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_physical, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_chemistry, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_version, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_grade, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_reset, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_done, 11);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;

    public ActivityWrongExerciseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is slot 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWrongExerciseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 9
        // (rv_grade) comes before slot 8 (rv_version) because rvGrade precedes rvVersion there.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set and a rebind requested, so hasPendingBindings reports true
        // until executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock pairs with invalidateAll. A concurrent invalidation
        // therefore either lands before the clear and is consumed, or lands after it and schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
