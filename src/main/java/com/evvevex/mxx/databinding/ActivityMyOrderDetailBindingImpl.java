/*
 * Builds the concrete binding for the order detail layout by walking the root once. The walk
 * collects the fourteen views that have ids, plus the root, into a fifteen-slot array and hands
 * them to the parent constructor. The static id-to-slot table drives that walk, and the private
 * constructor casts each slot to its field's type. With no variables or observed fields, the
 * rebind cycle only moves a single dirty bit: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_my_order_detail, with no variables or observed fields.
 */
public class ActivityMyOrderDetailBindingImpl extends ActivityMyOrderDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_order_status, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_name, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_phone, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_address, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_desc, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_pro_price, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_coupons, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_price, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_trade_no, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_trade_time, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_service, 11);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_bottom, 12);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_close, 13);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_pay, 14);
    }

    public ActivityMyOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots = 1 root + 14 ids from sViewsWithIds. mapBindings has to run before the private
        // constructor, and Java requires this(...) to be the first statement, so the call is made
        // inside its argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[12]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag the layout placed on the root, before setRootTag marks the root as owned
        // by this binding.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Starts the binding with a rebind pending. This replaces the all-ones value from the
        // field initializer with the single bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
