/*
 * Holds references to the five views that have ids in the QR code layout: an ImageView, an
 * AutoRelativeLayout, a CircleImageView and two TextViews. Static factories either inflate
 * activity_my_qr_code or attach to a root that is already inflated. All inflate overloads funnel
 * into DataBindingUtil.inflate and both bind overloads into ViewDataBinding.bind, each with the
 * same layout id. The root view itself has no field here and is reached through getRoot.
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
 * Typed holder for the views of R.layout.activity_my_qr_code.
 */
public abstract class ActivityMyQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlSave;
    /**
     * Typed as CircleImageView, so the view with id set_icon_img in the layout must be of that
     * class, or the subclass's cast throws ClassCastException.
     */
    @NonNull
    public final com.evvevex.mxx.widget.view.CircleImageView setIconImg;
    @NonNull
    public final TextView tvSaveQr;
    @NonNull
    public final TextView userName;

    protected ActivityMyQrCodeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQr
        , com.zhy.autolayout.AutoRelativeLayout rlSave
        , com.evvevex.mxx.widget.view.CircleImageView setIconImg
        , TextView tvSaveQr
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQr = ivQr;
        this.rlSave = rlSave;
        this.setIconImg = setIconImg;
        this.tvSaveQr = tvSaveQr;
        this.userName = userName;
    }
    //static inflate
    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated root, and attachToRoot decides whether the
        // view is also added to root.
        return android.databinding.DataBindingUtil.<ActivityMyQrCodeBinding>inflate(inflater, R.layout.activity_my_qr_code, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyQrCodeBinding>inflate(inflater, R.layout.activity_my_qr_code, null, false, bindingComponent);
    }
    //static bind
    public static ActivityMyQrCodeBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, then casts the binding found for
        // activity_my_qr_code.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityMyQrCodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMyQrCodeBinding)bind(bindingComponent, view, R.layout.activity_my_qr_code);
    }
}
