/*
 * Concrete binding for the live order detail layout: it locates its 38 views in one tree walk and
 * passes them to ActivityLiveOrderDetailBinding's constructor, binding no expressions.
 * sViewsWithIds gives each view id a slot from 1 to 37, with slot 0 taken by the root. The private
 * constructor reorders those slots into the parent's field order. A single dirty-flag field,
 * locked on the instance, records whether a rebind is due: invalidateAll raises it and
 * executeBindings clears it.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityLiveOrderDetailBindingImpl extends ActivityLiveOrderDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are local to this binding even where other bindings reuse the same ids;
        // rl_banner, for example, is slot 1 here but slot 53 in ActivityLiveDetail2BindingImpl.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_class_name, 4);
        sViewsWithIds.put(R.id.iv_time, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_expired_time, 7);
        sViewsWithIds.put(R.id.iv_expired_time, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.rl_address, 10);
        sViewsWithIds.put(R.id.rl_address_info, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.tv_add_address, 15);
        sViewsWithIds.put(R.id.iv, 16);
        sViewsWithIds.put(R.id.iv_address, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.iv_select_coupon, 19);
        sViewsWithIds.put(R.id.tv_coupons, 20);
        sViewsWithIds.put(R.id.tv_coupons_price, 21);
        sViewsWithIds.put(R.id.tv_pro_price, 22);
        sViewsWithIds.put(R.id.tv_price, 23);
        sViewsWithIds.put(R.id.rl_zfb_pay, 24);
        sViewsWithIds.put(R.id.iv_zfb_pay, 25);
        sViewsWithIds.put(R.id.rl_wx_pay, 26);
        sViewsWithIds.put(R.id.iv_wx_pay, 27);
        sViewsWithIds.put(R.id.rl_bottom, 28);
        sViewsWithIds.put(R.id.tv, 29);
        sViewsWithIds.put(R.id.tv_pay_num, 30);
        sViewsWithIds.put(R.id.tv_pay, 31);
        sViewsWithIds.put(R.id.rl_coupon_pop, 32);
        sViewsWithIds.put(R.id.view_empty, 33);
        sViewsWithIds.put(R.id.ll_pop, 34);
        sViewsWithIds.put(R.id.tab_coupon_pop, 35);
        sViewsWithIds.put(R.id.tv_tips, 36);
        // vp_coupon takes the top slot, 37, which is why mapBindings is asked for 38 entries.
        sViewsWithIds.put(R.id.vp_coupon, 37);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLiveOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 must stay one more than the largest slot in sViewsWithIds if views are added to the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityLiveOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter, iv, comes from slot 16, and rlMain comes from slot 0, the root;
        // every cast here must match the class of the view in that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[34]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[10]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[11]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[1]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[28]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[32]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[26]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[24]
            , (com.evvevex.mxx.widget.layout.TabLayout) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[23]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[33]
            , (android.support.v4.view.ViewPager) bindings[37]
            );
        // rlMain is the root view; its plain tag is cleared before setRootTag records this binding
        // on the same view.
        this.rlMain.setTag(null);
        setRootTag(root);
        // This first invalidation makes hasPendingBindings report true until the scheduled
        // executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; this sets the single bit the class uses.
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
        // Nothing is kept, and the result is true for any variableId.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock is what ends the pending state; the saved copy drives no
            // view update because no expressions are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
