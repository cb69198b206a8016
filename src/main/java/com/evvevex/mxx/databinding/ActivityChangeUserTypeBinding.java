/*
 * Exposes the image view and the two text views of the change-user-type layout as final fields and
 * builds the binding from a LayoutInflater or an existing view. Each overload without a
 * DataBindingComponent substitutes DataBindingUtil's default component and delegates to its
 * counterpart, which is the only place the layout id appears. ActivityChangeUserTypeBindingImpl
 * supplies the views through the protected constructor, and the fields never change after that.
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
 * Typed holder for the views of R.layout.activity_change_user_type.
 */
public abstract class ActivityChangeUserTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final TextView tvChangeType;
    @NonNull
    public final TextView tvCurrentType;

    /**
     * Arguments are taken in field order and bound position by position; tvChangeType and
     * tvCurrentType are both TextViews, so swapping them at a call site would compile and silently
     * exchange the two views.
     */
    protected ActivityChangeUserTypeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivType
        , TextView tvChangeType
        , TextView tvCurrentType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.tvChangeType = tvChangeType;
        this.tvCurrentType = tvCurrentType;
    }
    //static inflate
    @NonNull
    public static ActivityChangeUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityChangeUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a non-null root with attachToRoot true adds the tree to root; the returned
        // binding still refers to the inflated views.
        return android.databinding.DataBindingUtil.<ActivityChangeUserTypeBinding>inflate(inflater, R.layout.activity_change_user_type, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityChangeUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityChangeUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller decides where the returned root goes and supplies
        // its layout params.
        return android.databinding.DataBindingUtil.<ActivityChangeUserTypeBinding>inflate(inflater, R.layout.activity_change_user_type, null, false, bindingComponent);
    }
    //static bind
    public static ActivityChangeUserTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityChangeUserTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the result of ViewDataBinding.bind, which is only correct when view was inflated
        // from activity_change_user_type.
        return (ActivityChangeUserTypeBinding)bind(bindingComponent, view, R.layout.activity_change_user_type);
    }
}
