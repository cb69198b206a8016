/*
 * Abstract binding for the about-us screen that holds final references to four views of
 * R.layout.activity_about_us: the root layout and three text views. The static inflate methods
 * create the view tree and the bind methods attach to a tree already built. Each overload without
 * a component argument forwards to its sibling with DataBindingUtil.getDefaultComponent(). A
 * concrete subclass looks up the views and passes them to the protected constructor, which stores
 * them once.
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
 * Typed holder for the views of R.layout.activity_about_us.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
    @NonNull
    public final TextView tvCustomerService;
    @NonNull
    public final TextView tvUpgrade;
    @NonNull
    public final TextView tvVersion;

    protected ActivityAboutUsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , TextView tvCustomerService
        , TextView tvUpgrade
        , TextView tvVersion
    ) {
        // The base class tracks as many observed fields as _localFieldCount says, and the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlMain = rlMain;
        this.tvCustomerService = tvCustomerService;
        this.tvUpgrade = tvUpgrade;
        this.tvVersion = tvVersion;
    }
    //static inflate
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only lends layout
        // parameters.
        return android.databinding.DataBindingUtil.<ActivityAboutUsBinding>inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the caller must add the returned root view to a parent
        // itself.
        return android.databinding.DataBindingUtil.<ActivityAboutUsBinding>inflate(inflater, R.layout.activity_about_us, null, false, bindingComponent);
    }
    //static bind
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The base bind resolves the binding for the view by the activity_about_us layout id, and
        // the result is cast to this type.
        return (ActivityAboutUsBinding)bind(bindingComponent, view, R.layout.activity_about_us);
    }
}
