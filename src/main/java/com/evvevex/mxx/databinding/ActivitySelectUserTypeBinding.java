/*
 * Gives typed access to seven views of the user type selection layout: two ImageViews, two
 * AutoRelativeLayouts and three TextViews. It also offers static factories that create the binding
 * from activity_select_user_type. Inflation and binding both go through the data binding library
 * with that layout id, and the library picks the concrete subclass. Callers then read the final
 * fields directly instead of looking views up by id.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_select_user_type.
 */
public abstract class ActivitySelectUserTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivParent;
    @NonNull
    public final ImageView ivStudent;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlParent;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlSt;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvParent;
    @NonNull
    public final TextView tvSt;

    /**
     * Each parameter is stored in the field of the same name, so a subclass must pass views in
     * this exact order. _localFieldCount is forwarded to ViewDataBinding for its tracking of
     * observable fields.
     */
    protected ActivitySelectUserTypeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivParent
        , ImageView ivStudent
        , com.zhy.autolayout.AutoRelativeLayout rlParent
        , com.zhy.autolayout.AutoRelativeLayout rlSt
        , TextView tvNext
        , TextView tvParent
        , TextView tvSt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivParent = ivParent;
        this.ivStudent = ivStudent;
        this.rlParent = rlParent;
        this.rlSt = rlSt;
        this.tvNext = tvNext;
        this.tvParent = tvParent;
        this.tvSt = tvSt;
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root gives the inflated view its layout params. With attachToRoot true, the view is also
        // added to root, and the returned binding's root is still the inflated view.
        return android.databinding.DataBindingUtil.<ActivitySelectUserTypeBinding>inflate(inflater, R.layout.activity_select_user_type, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation: no parent and not attached, which leaves placement to the caller.
        return android.databinding.DataBindingUtil.<ActivitySelectUserTypeBinding>inflate(inflater, R.layout.activity_select_user_type, null, false, bindingComponent);
    }
    //static bind
    public static ActivitySelectUserTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivitySelectUserTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires a root inflated from activity_select_user_type, so that the library returns
        // this type and the cast succeeds.
        return (ActivitySelectUserTypeBinding)bind(bindingComponent, view, R.layout.activity_select_user_type);
    }
}
