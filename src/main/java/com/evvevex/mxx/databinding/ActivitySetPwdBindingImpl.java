/*
 * Builds the activity_set_pwd binding from an inflated tree. The id table decides which slot each
 * view lands in, and the private constructor casts those slots into the base fields, keeps the
 * root, then marks everything dirty. The dirty-bit methods share mDirtyFlags, guarded by
 * synchronized(this). This way a rebind request from any thread and executeBindings on the UI
 * thread see a consistent value.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_set_pwd, with no variables or observed fields.
 */
public class ActivitySetPwdBindingImpl extends ActivitySetPwdBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from these ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices the private constructor reads. For example,
        // et_set_pwd at slot 1 feeds the second argument, etSetPwd.
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_set_pwd, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_pwd1, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_pwd_show1, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_confirm_pwd, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_pwd2, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_pwd_show2, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_commit, 7);
    }
    /**
     * Holds the root view, since the base class has no field for it.
     */
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public ActivitySetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the 7 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching an onFieldChange with no cases. Slot 4 goes first because
        // the base constructor takes etConfirmPwd before etSetPwd.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Drops the layout tag so that setRootTag can associate this binding with the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so later lookups of the root view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduling step does not hold this object's monitor.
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
            // Reading and zeroing in one locked block means an invalidateAll that races with this
            // call is either consumed now or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
