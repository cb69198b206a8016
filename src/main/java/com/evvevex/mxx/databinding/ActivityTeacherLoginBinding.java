/*
 * Declares the binding type for activity_teacher_login, with final fields for two EditTexts and a
 * TextView, plus the static factories that create it. The inflate overloads supply the default
 * component or a detached, parentless inflation, then call DataBindingUtil.inflate with
 * R.layout.activity_teacher_login. The bind overloads attach to a view already inflated from that
 * layout. The concrete subclass passes the three views up in slot order 1 to 3.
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
 * Typed holder for the views of R.layout.activity_teacher_login.
 */
public abstract class ActivityTeacherLoginBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, et_phone, in the Impl's table.
     */
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final TextView tvLogin;

    protected ActivityTeacherLoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etPhone
        , EditText etPwd
        , TextView tvLogin
    ) {
        // The base class keeps the component and root and creates one observer entry per local
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.tvLogin = tvLogin;
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none was registered.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only lends its layout
        // params.
        return android.databinding.DataBindingUtil.<ActivityTeacherLoginBinding>inflate(inflater, R.layout.activity_teacher_login, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root is not attached anywhere, so the caller has to add it, for example
        // through setContentView.
        return android.databinding.DataBindingUtil.<ActivityTeacherLoginBinding>inflate(inflater, R.layout.activity_teacher_login, null, false, bindingComponent);
    }
    //static bind
    public static ActivityTeacherLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityTeacherLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTeacherLoginBinding)bind(bindingComponent, view, R.layout.activity_teacher_login);
    }
}
