/*
 * Builds the view binding for the order-detail layout and holds no data. A static table gives each
 * of 20 view ids a slot from 1 to 20. The inherited mapBindings fills a 21-slot array from the
 * inflated root in one pass, and the private constructor casts each slot and hands it to the
 * parent's constructor, with the root at slot 0 passed as rlMain. The layout has no variables or
 * observable fields, so setVariable, onFieldChange and executeBindings change no views. The only
 * state is mDirtyFlags, guarded by this, which invalidateAll sets and executeBindings clears.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings creates no nested
        // bindings.
        sIncludes = null;
        // Each entry maps a resource id to an array index. Indexes must be unique and below the
        // slot count passed to mapBindings, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_class_name, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_class_num, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_live_info, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_time, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_expired_time, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_desc, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_address, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_address_info, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_name, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_phone, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_address, 11);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_add_address, 12);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv, 13);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_address, 14);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_pay_num, 15);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_zfb_pay, 16);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_zfb_pay, 17);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_wx_pay, 18);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_wx_pay, 19);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_pay, 20);
    }

    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the 20 mapped ids plus the root at slot 0. Adding an id to the table without
        // raising this count would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order. For example, the first
     * argument is bindings[13], the slot mapped to R.id.iv. Swapping two arguments of the same
     * type would still compile but wire the wrong views.
     */
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[8]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[3]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[18]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root view's tag so it no longer holds the layout marker that mapBindings
        // reads. setRootTag then stores this binding on the root so later lookups return this
        // instance.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately; any
                // non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes in invalidateAll and
            // executeBindings, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, since the layout declares no variables, and reports true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every call
        // returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means an invalidateAll that comes after
        // this point counts as a new pending pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
