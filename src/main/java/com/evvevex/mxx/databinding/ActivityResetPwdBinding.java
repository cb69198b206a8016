/*
 * Declares the abstract binding type for the reset-password layout. It holds ten final view
 * references and static inflate and bind factories for activity_reset_pwd. The overloads without a
 * component forward with DataBindingUtil.getDefaultComponent to those that take one. Unlike the
 * phone-login binding, the root layout has no field here.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivClearCode;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivClearPwd;
    @NonNull
    public final ImageView ivPwdShow;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout llSetPwd;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvGetCode;
    /**
     * Parameters are matched to the subclass's arguments by position, so their order must not
     * change independently. _localFieldCount is 0 from the concrete binding.
     */
    protected ActivityResetPwdBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etCode
        , EditText etPhone
        , EditText etPwd
        , ImageView ivClearCode
        , ImageView ivClearPhone
        , ImageView ivClearPwd
        , ImageView ivPwdShow
        , com.zhy.autolayout.AutoRelativeLayout llSetPwd
        , TextView tvCommit
        , TextView tvGetCode
    ) {
        // The superclass constructor must run before the final fields are assigned; it records the
        // component and root.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivClearCode = ivClearCode;
        this.ivClearPhone = ivClearPhone;
        this.ivClearPwd = ivClearPwd;
        this.ivPwdShow = ivPwdShow;
        this.llSetPwd = llSetPwd;
        this.tvCommit = tvCommit;
        this.tvGetCode = tvGetCode;
    }
    //static inflate
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null, then forwards.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActivityResetPwdBinding>inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root in
        // a view tree.
        return android.databinding.DataBindingUtil.<ActivityResetPwdBinding>inflate(inflater, R.layout.activity_reset_pwd, null, false, bindingComponent);
    }
    //static bind
    public static ActivityResetPwdBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view coming from activity_reset_pwd, the layout id passed to bind.
        return (ActivityResetPwdBinding)bind(bindingComponent, view, R.layout.activity_reset_pwd);
    }
}
