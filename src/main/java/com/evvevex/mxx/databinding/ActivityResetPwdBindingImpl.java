/*
 * Builds the concrete binding for the reset-password layout. Ten ids map to slots 1 to 10,
 * mapBindings fills an 11-slot array from the root, and the private constructor passes the slots
 * to the parent in its parameter order. The root at slot 0 is kept in the private field rootLayout
 * rather than passed to the parent. The dirty-flag methods only track whether a binding pass is
 * pending.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_phone, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_phone, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_code, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_code, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_getCode, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_set_pwd, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_pwd, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_pwd, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_pwd_show, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_commit, 10);
    }
    /**
     * Holds the root view from slot 0, because the parent class has no field for it.
     */
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public ActivityResetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matching is by position. For example, etCode, the first parameter, gets bindings[3] from
        // et_code, and etPhone gets bindings[1] from et_phone.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // This cast requires the layout's root to be an AutoLinearLayout; any other root type
        // fails here with a ClassCastException.
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one pending pass, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step so an invalidation arriving later is kept
        // as new pending work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at the start keeps hasPendingBindings true until the first pass clears the
     * flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
