/*
 * Declares the abstract binding type for the phone-login layout. It exposes 35 final view
 * references, each set once in the constructor, and static factories that either inflate
 * activity_phone_login or attach to a view already inflated from it. The inflate and bind
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent and forward
 * to the overload that takes one. Those overloads call DataBindingUtil or ViewDataBinding.bind
 * with the layout id, and the binding that comes back is typed or cast as this class.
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

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etVerCode;
    @NonNull
    public final ImageView ivClearCode;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivClearPwd;
    @NonNull
    public final ImageView ivParent;
    @NonNull
    public final ImageView ivPwdShow;
    @NonNull
    public final ImageView ivSt;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llAgreement;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout phoneLoginBackRl;
    @NonNull
    public final EditText phoneLoginInputPasswordEt;
    @NonNull
    public final EditText phoneLoginInputPhoneNumEt;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rbParent;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rbSt;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rgType;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlGetCode;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout rlLogin;
    /**
     * The root view of the layout; the concrete binding passes array slot 0 here.
     */
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlPwd;
    /**
     * rlQq, rlWb and rlWx are typed as ImageView despite their prefix. The concrete binding casts
     * their slots to ImageView, so changing those views to another widget type in the layout fails
     * with a ClassCastException when the binding is built.
     */
    @NonNull
    public final ImageView rlQq;
    @NonNull
    public final ImageView rlWb;
    @NonNull
    public final ImageView rlWx;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvChangeLogin;
    @NonNull
    public final TextView tvChangeLoginMethod;
    @NonNull
    public final TextView tvForgotPwd;
    @NonNull
    public final TextView tvGetVerCode;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvMyId;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvTeracherLogin;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;
    /**
     * Typed as a plain View, so any widget type in the layout can fill it without a failed cast.
     */
    @NonNull
    public final View viewFgPwd;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the concrete
     * binding passes 0. The remaining parameters must stay in the same order as the subclass's
     * arguments, because they are matched by position, not by name.
     */
    protected ActivityPhoneLoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etVerCode
        , ImageView ivClearCode
        , ImageView ivClearPhone
        , ImageView ivClearPwd
        , ImageView ivParent
        , ImageView ivPwdShow
        , ImageView ivSt
        , com.zhy.autolayout.AutoLinearLayout llAgreement
        , com.zhy.autolayout.AutoRelativeLayout phoneLoginBackRl
        , EditText phoneLoginInputPasswordEt
        , EditText phoneLoginInputPhoneNumEt
        , com.zhy.autolayout.AutoLinearLayout rbParent
        , com.zhy.autolayout.AutoLinearLayout rbSt
        , com.zhy.autolayout.AutoLinearLayout rgType
        , com.zhy.autolayout.AutoRelativeLayout rlGetCode
        , com.zhy.autolayout.AutoLinearLayout rlLogin
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , com.zhy.autolayout.AutoRelativeLayout rlPwd
        , ImageView rlQq
        , ImageView rlWb
        , ImageView rlWx
        , TextView tvAgreement
        , TextView tvChangeLogin
        , TextView tvChangeLoginMethod
        , TextView tvForgotPwd
        , TextView tvGetVerCode
        , TextView tvLogin
        , TextView tvMyId
        , TextView tvOther
        , TextView tvPrivacy
        , TextView tvTeracherLogin
        , TextView tvTips
        , TextView tvTitle
        , TextView tvTitle1
        , View viewFgPwd
    ) {
        // Must run before the field stores. It records the component and root and sizes the
        // observer table from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.etVerCode = etVerCode;
        this.ivClearCode = ivClearCode;
        this.ivClearPhone = ivClearPhone;
        this.ivClearPwd = ivClearPwd;
        this.ivParent = ivParent;
        this.ivPwdShow = ivPwdShow;
        this.ivSt = ivSt;
        this.llAgreement = llAgreement;
        this.phoneLoginBackRl = phoneLoginBackRl;
        this.phoneLoginInputPasswordEt = phoneLoginInputPasswordEt;
        this.phoneLoginInputPhoneNumEt = phoneLoginInputPhoneNumEt;
        this.rbParent = rbParent;
        this.rbSt = rbSt;
        this.rgType = rgType;
        this.rlGetCode = rlGetCode;
        this.rlLogin = rlLogin;
        this.rlMain = rlMain;
        this.rlPwd = rlPwd;
        this.rlQq = rlQq;
        this.rlWb = rlWb;
        this.rlWx = rlWx;
        this.tvAgreement = tvAgreement;
        this.tvChangeLogin = tvChangeLogin;
        this.tvChangeLoginMethod = tvChangeLoginMethod;
        this.tvForgotPwd = tvForgotPwd;
        this.tvGetVerCode = tvGetVerCode;
        this.tvLogin = tvLogin;
        this.tvMyId = tvMyId;
        this.tvOther = tvOther;
        this.tvPrivacy = tvPrivacy;
        this.tvTeracherLogin = tvTeracherLogin;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        // Each field is assigned exactly once here and is final, so views cannot be swapped after
        // construction.
        this.viewFgPwd = viewFgPwd;
    }
    //static inflate
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component, which may be null, and forwards to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root, if given,
        // only supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActivityPhoneLoginBinding>inflate(inflater, R.layout.activity_phone_login, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result has no parent and no layout parameters from a container, so the caller must
        // add its root to a view tree.
        return android.databinding.DataBindingUtil.<ActivityPhoneLoginBinding>inflate(inflater, R.layout.activity_phone_login, null, false, bindingComponent);
    }
    //static bind
    public static ActivityPhoneLoginBinding bind(@NonNull View view) {
        // Binds with the default component to a view that is already inflated, instead of
        // inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from activity_phone_login, since the layout id passed
        // here selects which binding is built.
        return (ActivityPhoneLoginBinding)bind(bindingComponent, view, R.layout.activity_phone_login);
    }
}
