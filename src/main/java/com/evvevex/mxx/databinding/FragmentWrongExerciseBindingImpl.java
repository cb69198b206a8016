/*
 * Builds the wrong-exercise fragment binding from an inflated tree. mapBindings fills a ten-slot
 * array with the root at slot 0 and nine id-mapped views in slots 1 to 9, and the private
 * constructor casts each slot and passes them to the parent. The root has no field of its own
 * here, since it is the parent's rlMain. A lock-guarded dirty bit tracks whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for fragment_wrong_exercise, with no variables or observed fields.
 */
public class FragmentWrongExerciseBindingImpl extends FragmentWrongExerciseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps swipe_layout to slot 1 through tv_cancel at slot 9, and the constructor's indices
     * depend on this numbering.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.swipe_layout, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.scrollView, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_noData, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_layout, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_bottom_bar, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_all_select, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_all_select, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_remove, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_cancel, 9);
    }

    public FragmentWrongExerciseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWrongExerciseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[5]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the mapping tag on the root through rlMain, because this class keeps no separate
        // root field.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        // The switch has no cases because no observable field is registered, and false means no
        // rebind.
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
