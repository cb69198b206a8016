/*
 * Abstract binding for R.layout.activity_base, holding final references to nine views. These are a
 * toolbar, a back button, a right image button, three title texts, the root rlContent, a linear
 * layout and a container RelativeLayout. Static inflate and bind overloads create or wrap the
 * tree, and those without a component fall back to DataBindingUtil.getDefaultComponent() and
 * forward to the fuller form. A concrete subclass passes the found views to the protected
 * constructor, which assigns each field once.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_base.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView leftTitleTv;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * rlContent is the root view of the layout, the same view getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final ImageButton titlebarRightIb;
    @NonNull
    public final TextView titlebarRightTv;
    /**
     * toolBar is the support-library Toolbar, so it can be given to an AppCompatActivity as its
     * action bar.
     */
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvTitle;

    /**
     * The nine views arrive in alphabetical order of field name, from backBtn to tvTitle.
     */
    protected ActivityBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton backBtn
        , RelativeLayout container
        , TextView leftTitleTv
        , LinearLayout llRoot
        , RelativeLayout rlContent
        , ImageButton titlebarRightIb
        , TextView titlebarRightTv
        , Toolbar toolBar
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.container = container;
        this.leftTitleTv = leftTitleTv;
        this.llRoot = llRoot;
        this.rlContent = rlContent;
        this.titlebarRightIb = titlebarRightIb;
        this.titlebarRightTv = titlebarRightTv;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }
    //static inflate
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflate: no parent, and attachToRoot is false.
        return android.databinding.DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, null, false, bindingComponent);
    }
    //static bind
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result of the base bind for activity_base is cast to this type.
        return (ActivityBaseBinding)bind(bindingComponent, view, R.layout.activity_base);
    }
}
