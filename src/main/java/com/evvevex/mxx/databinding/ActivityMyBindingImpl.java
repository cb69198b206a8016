/*
 * Concrete binding for activity_my. The public constructor has mapBindings walk the inflated tree
 * once, placing the root RelativeLayout in slot 0 and every view listed in sViewsWithIds in its
 * slot. The private constructor casts each slot to its widget type and passes them to the parent
 * in the parent's parameter order, which is by field name. No variables or expressions are bound,
 * so the dirty-flag methods only track one pending rebind that clears itself.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityMyBindingImpl extends ActivityMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 35 follow the layout's view order. For example, cv1 is slot 17, cv2 is 24 and
        // cv3 is 29. Each slot number must match the cast at the same position in the private
        // constructor, or that cast fails at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.ll_share, 2);
        sViewsWithIds.put(R.id.mine_login_rl, 3);
        sViewsWithIds.put(R.id.mine_icon_img, 4);
        sViewsWithIds.put(R.id.mine_login_tv, 5);
        sViewsWithIds.put(R.id.tv_qr_code, 6);
        sViewsWithIds.put(R.id.mine_get_vip_ll, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.tv_vip_desc, 9);
        sViewsWithIds.put(R.id.ll_topup, 10);
        sViewsWithIds.put(R.id.iv_enter, 11);
        sViewsWithIds.put(R.id.ll_p, 12);
        sViewsWithIds.put(R.id.tv_my_vip2, 13);
        sViewsWithIds.put(R.id.tv_feedback2, 14);
        sViewsWithIds.put(R.id.tv_faq2, 15);
        sViewsWithIds.put(R.id.tv_service2, 16);
        sViewsWithIds.put(R.id.cv1, 17);
        sViewsWithIds.put(R.id.tv_feedback, 18);
        sViewsWithIds.put(R.id.iv1, 19);
        sViewsWithIds.put(R.id.set_nick_tv, 20);
        sViewsWithIds.put(R.id.iv11, 21);
        sViewsWithIds.put(R.id.tv_my_vip, 22);
        sViewsWithIds.put(R.id.iv2, 23);
        sViewsWithIds.put(R.id.cv2, 24);
        sViewsWithIds.put(R.id.tv_bank, 25);
        sViewsWithIds.put(R.id.iv3, 26);
        sViewsWithIds.put(R.id.tv_faq, 27);
        sViewsWithIds.put(R.id.iv4, 28);
        sViewsWithIds.put(R.id.cv3, 29);
        sViewsWithIds.put(R.id.tv_change_user_type, 30);
        sViewsWithIds.put(R.id.iv5, 31);
        sViewsWithIds.put(R.id.tv_service, 32);
        sViewsWithIds.put(R.id.iv6, 33);
        sViewsWithIds.put(R.id.tv_setting, 34);
        sViewsWithIds.put(R.id.iv7, 35);
    }

    public ActivityMyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 36 is the root slot plus the 35 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not read in order. The first three arguments come from 17, 24 and 29 for
        // cv1 to cv3, and the root, slot 0, appears twentieth as rlMain.
        super(bindingComponent, root, 0
            , (www.linwg.org.lib.LCardView) bindings[17]
            , (www.linwg.org.lib.LCardView) bindings[24]
            , (www.linwg.org.lib.LCardView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[12]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[2]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[25]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[30]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[27]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[15]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[18]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[14]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[22]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[13]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[32]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[16]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // rlMain is the root, so clearing its tag releases the one mapBindings used to find it.
        this.rlMain.setTag(null);
        // Stores this binding on the root so a lookup by that view returns it.
        setRootTag(root);
        // The all-ones flags set by the field initializer become 0x1, and a first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings sets the flags to 0, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observed fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole rebind, because there are
            // no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
