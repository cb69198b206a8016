/*
 * Builds the concrete binding for the phone-login layout. A static table gives each of 34 view ids
 * a slot from 1 to 34, mapBindings fills a 35-slot array from the root, and the private
 * constructor casts each slot and passes it in the parent's parameter order, with the root at slot
 * 0 passed as rlMain. Nothing is bound from data. The dirty-flag methods, guarded by this, only
 * track whether a binding pass is pending.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a unique slot below 35; slot 0 is kept for the root, which is found without
        // an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.phone_login_back_rl, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_title1, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_title, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_login, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.phone_login_input_phone_num_et, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_phone, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_get_code, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_ver_code, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_code, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_getVerCode, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_pwd, 11);
        sViewsWithIds.put(com.evvevex.mxx.R.id.phone_login_input_password_et, 12);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_pwd_show, 13);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_clear_pwd, 14);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_tips, 15);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_agreement, 16);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_agreement, 17);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_privacy, 18);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_login, 19);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_change_login_method, 20);
        sViewsWithIds.put(com.evvevex.mxx.R.id.view_fg_pwd, 21);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_forgot_pwd, 22);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rg_type, 23);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rb_st, 24);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_st, 25);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rb_parent, 26);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_parent, 27);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_my_id, 28);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_change_login, 29);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_other, 30);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_wx, 31);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_qq, 32);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rl_wb, 33);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_teracher_login, 34);
    }

    public ActivityPhoneLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the 34 mapped ids plus the root, so the highest index, 34 for tv_teracher_login,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the parent's parameters by position. For example, etVerCode
        // receives bindings[8] because et_ver_code maps to 8, and rlQq receives bindings[32] from
        // rl_qq. Reordering either list silently binds the wrong view when the types agree.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[16]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[26]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[24]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[23]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[7]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[21]
            );
        // Clears the layout marker tag on the root before setRootTag stores this binding on the
        // same view.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no variables whose changes need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist because no observable fields are registered, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first means the binding reports pending work before the constructor narrows
     * the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
