/*
 * Holds final references to seven views of activity_set_pwd and offers static factories for the
 * binding. Every inflate overload ends in DataBindingUtil.inflate with R.layout.activity_set_pwd,
 * filling in the default component or a null parent when the caller omits them. Every bind
 * overload ends in the inherited bind with the same layout id. The factories return the concrete
 * subclass the library maps to this layout, and that subclass passes the views into the
 * constructor.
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

/**
 * Typed holder for the views of R.layout.activity_set_pwd. The root view has no public field
 * here.
 */
public abstract class ActivitySetPwdBinding extends ViewDataBinding {
    /**
     * Filled from slot 4 of the mapped views, which is the et_confirm_pwd entry in the Impl's id
     * table.
     */
    @NonNull
    public final EditText etConfirmPwd;
    @NonNull
    public final EditText etSetPwd;
    @NonNull
    public final ImageView ivClearPwd1;
    @NonNull
    public final ImageView ivClearPwd2;
    @NonNull
    public final ImageView ivPwdShow1;
    @NonNull
    public final ImageView ivPwdShow2;
    @NonNull
    public final TextView tvCommit;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivitySetPwdBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etConfirmPwd
        , EditText etSetPwd
        , ImageView ivClearPwd1
        , ImageView ivClearPwd2
        , ImageView ivPwdShow1
        , ImageView ivPwdShow2
        , TextView tvCommit
    ) {
        // _localFieldCount is the number of observed fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as passed with no null check, so the @NonNull marks depend on each id being
        // present in the layout.
        this.etConfirmPwd = etConfirmPwd;
        this.etSetPwd = etSetPwd;
        this.ivClearPwd1 = ivClearPwd1;
        this.ivClearPwd2 = ivClearPwd2;
        this.ivPwdShow1 = ivPwdShow1;
        this.ivPwdShow2 = ivPwdShow2;
        this.tvCommit = tvCommit;
    }
    //static inflate
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params. Either way the result is the binding, not a view.
        return android.databinding.DataBindingUtil.<ActivitySetPwdBinding>inflate(inflater, R.layout.activity_set_pwd, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return android.databinding.DataBindingUtil.<ActivitySetPwdBinding>inflate(inflater, R.layout.activity_set_pwd, null, false, bindingComponent);
    }
    //static bind
    public static ActivitySetPwdBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not belong to activity_set_pwd.
        return (ActivitySetPwdBinding)bind(bindingComponent, view, R.layout.activity_set_pwd);
    }
}
