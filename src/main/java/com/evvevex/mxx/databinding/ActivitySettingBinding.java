/*
 * Exposes two TextView fields from activity_setting and the static factories that produce this
 * binding. The inflate overloads pass defaults for any omitted component or parent and call
 * DataBindingUtil.inflate with R.layout.activity_setting. The bind overloads wrap a view already
 * inflated from that layout. The constructor stores the two views handed up by the concrete
 * subclass.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Filled from mapped slot 2, tv_login, in the Impl's id table.
     */
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvUpdatePwd;

    /**
     * Takes tvLogin before tvUpdatePwd, even though the id table gives tv_update_pwd the lower
     * slot.
     */
    protected ActivitySettingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvLogin
        , TextView tvUpdatePwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogin = tvLogin;
        this.tvUpdatePwd = tvUpdatePwd;
    }
    //static inflate
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding for the inflated tree. With attachToRoot false, root only supplies
        // layout params.
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the layout params written on the root in the XML are not
        // applied.
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    //static bind
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the base result to this type; the layout id decides which concrete binding is
        // built.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
