/*
 * Abstract binding for the bank screen in R.layout.activity_bank. It holds final references to a
 * share image, a value text and three relative layouts, one of which, rlMain, is the root of the
 * tree. Static inflate overloads create the tree and bind overloads wrap an existing view; the
 * forms without a component pass DataBindingUtil.getDefaultComponent() to the fuller ones. Only
 * the protected constructor sets the fields, and a concrete subclass feeds it the views it finds.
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
 * Typed holder for the views of R.layout.activity_bank.
 */
public abstract class ActivityBankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlBack;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlBanner;
    /**
     * rlMain is the root view itself, the same view getRoot() returns, not a child of it.
     */
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
    @NonNull
    public final TextView tvValue;

    protected ActivityBankBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivShare
        , com.zhy.autolayout.AutoRelativeLayout rlBack
        , com.zhy.autolayout.AutoRelativeLayout rlBanner
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , TextView tvValue
    ) {
        // _localFieldCount sizes the base class's tracking of observed fields, and 0 comes from
        // the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShare = ivShare;
        this.rlBack = rlBack;
        this.rlBanner = rlBanner;
        this.rlMain = rlMain;
        this.tvValue = tvValue;
    }
    //static inflate
    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null, in which case no parent supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActivityBankBinding>inflate(inflater, R.layout.activity_bank, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the tree comes back detached.
        return android.databinding.DataBindingUtil.<ActivityBankBinding>inflate(inflater, R.layout.activity_bank, null, false, bindingComponent);
    }
    //static bind
    public static ActivityBankBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityBankBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The base bind looks up the binding for activity_bank, and this method casts it to this
        // type.
        return (ActivityBankBinding)bind(bindingComponent, view, R.layout.activity_bank);
    }
}
