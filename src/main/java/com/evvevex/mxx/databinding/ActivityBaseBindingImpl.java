/*
 * Concrete binding for activity_base. The public constructor has mapBindings fill a nine-slot
 * array, with the root in slot 0 and eight id-matched views in slots 1 to 8, and the private
 * constructor casts them into the base fields. A single dirty long, accessed under this, starts
 * with all bits set. invalidateAll sets it to 1 before requesting a rebind, and executeBindings
 * clears it; no views are updated because there are no variables to bind.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_base, with no variables or observed fields.
 */
public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_root, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tool_bar, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.back_btn, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.left_title_tv, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_title, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.titlebar_right_tv, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.titlebar_right_ib, 7);
        // container takes slot 8 and the private constructor reads bindings[8] for it, so slots
        // and reads must stay in step.
        sViewsWithIds.put(com.evvevex.mxx.R.id.container, 8);
    }

    public ActivityBaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the root slot and the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // rlContent came from slot 0, the root, and its tag is cleared so setRootTag can store
        // this binding.
        this.rlContent.setTag(null);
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
            // Nonzero flags mean a rebind is due, so this returns true from construction until
            // executeBindings runs.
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
