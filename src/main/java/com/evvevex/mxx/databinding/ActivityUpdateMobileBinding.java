/*
 * Holds the eight identified views of the activity_update_mobile layout as typed final fields.
 * These are two EditTexts, two AutoLinearLayout containers and four TextViews. The inflate
 * overloads create the tree and binding in one call, and the bind overloads attach a binding to a
 * tree built elsewhere. Each overload either forwards to a sibling with the default component
 * filled in, or calls DataBindingUtil or ViewDataBinding with R.layout.activity_update_mobile. The
 * fields are filled only through the protected constructor, which a concrete subclass calls with
 * views found in the tree.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_update_mobile.
 */
public abstract class ActivityUpdateMobileBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerCode;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llMain;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llSucc;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvGetVerCode;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTips;

    /**
     * The parameter order here fixes the order a subclass must pass views in; swapping two of the
     * same type, such as etPhone and etVerCode, would compile but bind the wrong widgets.
     */
    protected ActivityUpdateMobileBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etPhone
        , EditText etVerCode
        , com.zhy.autolayout.AutoLinearLayout llMain
        , com.zhy.autolayout.AutoLinearLayout llSucc
        , TextView tvConfirm
        , TextView tvGetVerCode
        , TextView tvNum
        , TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etVerCode = etVerCode;
        this.llMain = llMain;
        this.llSucc = llSucc;
        this.tvConfirm = tvConfirm;
        this.tvGetVerCode = tvGetVerCode;
        this.tvNum = tvNum;
        this.tvTips = tvTips;
    }
    //static inflate
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new tree to root; false only uses root to resolve the layout
        // root's size attributes.
        return android.databinding.DataBindingUtil.<ActivityUpdateMobileBinding>inflate(inflater, R.layout.activity_update_mobile, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned tree is detached and its root's layout_ attributes
        // are not resolved against any container.
        return android.databinding.DataBindingUtil.<ActivityUpdateMobileBinding>inflate(inflater, R.layout.activity_update_mobile, null, false, bindingComponent);
    }
    //static bind
    public static ActivityUpdateMobileBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityUpdateMobileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Assumes view is the root of an activity_update_mobile tree; otherwise the cast to this
        // type fails.
        return (ActivityUpdateMobileBinding)bind(bindingComponent, view, R.layout.activity_update_mobile);
    }
}
