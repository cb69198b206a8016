/*
 * Exposes the nine identified views of the activity_update_pwd layout as typed final fields. There
 * are three EditTexts and six ImageViews, numbered as three pairs with suffixes 1 to 3. The
 * inflate overloads create the tree and its binding together, and the bind overloads wrap a tree
 * that already exists. Short overloads supply the default component and forward. The long ones
 * call DataBindingUtil or ViewDataBinding with R.layout.activity_update_pwd. A concrete subclass
 * fills the fields through the protected constructor.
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

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_update_pwd.
 */
public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etConfirmPwd;
    @NonNull
    public final EditText etNowPwd;
    @NonNull
    public final EditText etSetPwd;
    @NonNull
    public final ImageView ivClearPwd1;
    @NonNull
    public final ImageView ivClearPwd2;
    @NonNull
    public final ImageView ivClearPwd3;
    @NonNull
    public final ImageView ivPwdShow1;
    @NonNull
    public final ImageView ivPwdShow2;
    @NonNull
    public final ImageView ivPwdShow3;

    /**
     * Parameter order fixes how a subclass must pass views. The three EditTexts and six ImageViews
     * share types, so a swapped argument compiles but wires the wrong widget.
     */
    protected ActivityUpdatePwdBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etConfirmPwd
        , EditText etNowPwd
        , EditText etSetPwd
        , ImageView ivClearPwd1
        , ImageView ivClearPwd2
        , ImageView ivClearPwd3
        , ImageView ivPwdShow1
        , ImageView ivPwdShow2
        , ImageView ivPwdShow3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPwd = etConfirmPwd;
        this.etNowPwd = etNowPwd;
        this.etSetPwd = etSetPwd;
        this.ivClearPwd1 = ivClearPwd1;
        this.ivClearPwd2 = ivClearPwd2;
        this.ivClearPwd3 = ivClearPwd3;
        this.ivPwdShow1 = ivPwdShow1;
        this.ivPwdShow2 = ivPwdShow2;
        this.ivPwdShow3 = ivPwdShow3;
    }
    //static inflate
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which is null unless set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, root only resolves the layout root's size
        // attributes; the view is not added.
        return android.databinding.DataBindingUtil.<ActivityUpdatePwdBinding>inflate(inflater, R.layout.activity_update_pwd, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the returned tree is detached and its root's layout_ attributes are
        // not applied.
        return android.databinding.DataBindingUtil.<ActivityUpdatePwdBinding>inflate(inflater, R.layout.activity_update_pwd, null, false, bindingComponent);
    }
    //static bind
    public static ActivityUpdatePwdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityUpdatePwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when view roots an activity_update_pwd tree.
        return (ActivityUpdatePwdBinding)bind(bindingComponent, view, R.layout.activity_update_pwd);
    }
}
