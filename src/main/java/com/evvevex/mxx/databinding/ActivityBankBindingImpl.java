/*
 * Concrete bank binding. The public constructor has mapBindings collect five views: the root goes
 * in slot 0, and rl_banner, rl_back, iv_share and tv_value go in slots 1 to 4 from the static
 * table. The private constructor casts each slot into the matching base field. Pending-rebind
 * state is one long locked on this, with all bits set at first; invalidateAll narrows it to 1 and
 * requests a rebind, and executeBindings resets it to 0 with no view to update.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_bank, with no variables or observed fields.
 */
public class ActivityBankBindingImpl extends ActivityBankBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the index the private constructor reads, so the two must change
        // together.
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_banner, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_back, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_share, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_value, 4);
    }

    public ActivityBankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[2]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[1]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // rlMain is slot 0, the root, and its layout tag is cleared before setRootTag records this
        // binding.
        this.rlMain.setTag(null);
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
        // The switch has no cases because no fields are observed, so it returns false and no
        // rebind follows.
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
