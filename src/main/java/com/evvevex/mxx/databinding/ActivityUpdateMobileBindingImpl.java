/*
 * Concrete binding for activity_update_mobile. mapBindings fills a nine-slot array from the tree,
 * and the private constructor casts each slot to its widget type and hands the views up. The
 * layout has no variables or observed fields. So every bound value is a flag in mDirtyFlags:
 * invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it without
 * touching any view.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_update_mobile, with no variables or observed fields.
 */
public class ActivityUpdateMobileBindingImpl extends ActivityUpdateMobileBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the layout root; each id below maps to one
        // array index.
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_main, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_phone, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_ver_code, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_getVerCode, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_tips, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_confirm, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_succ, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_num, 8);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;

    public ActivityUpdateMobileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root at 0 plus the eight ids numbered 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateMobileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the abstract constructor's order: etPhone is bindings[2], llMain is
        // bindings[1] and tvTips is bindings[5], matching the ids above. A wrong index here would
        // raise a ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, after the root's plain tag is cleared just above.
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
            // The check is made under the lock that writers hold, so the 64-bit flag is never read
            // half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields no case matches, and false reports that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
