/*
 * Creates the QR code binding by mapping the root and five views with ids into a six-slot array.
 * It then assigns them to the typed fields in the parent's argument order. The root, an
 * AutoLinearLayout, has no id, so this class keeps it in its own private field mboundView0. As the
 * layout has no variables, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit under the instance lock.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_my_qr_code, with no variables or observed fields.
 */
public class ActivityMyQrCodeBindingImpl extends ActivityMyQrCodeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order in which the ids appear here, starting at 1 because slot 0
        // is the root. For example, iv_qr lands in bindings[4] and becomes ivQr.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_save, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.set_icon_img, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.user_name, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_qr, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_save_qr, 5);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivityMyQrCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyQrCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[1]
            , (com.evvevex.mxx.widget.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // bindings[0] holds the root, so this cast requires the layout's root element to be an
        // AutoLinearLayout.
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the same lock as invalidateAll means a concurrent
            // invalidation is either taken now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
