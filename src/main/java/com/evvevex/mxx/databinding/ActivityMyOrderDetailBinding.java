/*
 * Holds direct references to the fifteen views of the order detail layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_my_order_detail, and
 * every bind overload ends in ViewDataBinding.bind with the same id. The data binding library then
 * maps that id to the concrete subclass it returns. The view fields are final and are set only
 * once, in the constructor, so they stay valid for the whole life of the binding.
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
 * Typed holder for the views of R.layout.activity_my_order_detail.
 */
public abstract class ActivityMyOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llService;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlBottom;
    /**
     * rlMain is the layout's root view, not a child found by id. The subclass fills it from slot 0
     * of the mapped view array.
     */
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCoupons;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvProPrice;
    @NonNull
    public final TextView tvTradeNo;
    @NonNull
    public final TextView tvTradeTime;

    /**
     * The trailing arguments must arrive in exactly this order, because each one is assigned to
     * the field in the same position. The subclass passes 0 for _localFieldCount because this
     * layout observes no fields.
     */
    protected ActivityMyOrderDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.zhy.autolayout.AutoLinearLayout llService
        , com.zhy.autolayout.AutoRelativeLayout rlBottom
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , TextView tvAddress
        , TextView tvClose
        , TextView tvCoupons
        , TextView tvDesc
        , TextView tvName
        , TextView tvOrderStatus
        , TextView tvPay
        , TextView tvPhone
        , TextView tvPrice
        , TextView tvProPrice
        , TextView tvTradeNo
        , TextView tvTradeTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llService = llService;
        this.rlBottom = rlBottom;
        this.rlMain = rlMain;
        this.tvAddress = tvAddress;
        this.tvClose = tvClose;
        this.tvCoupons = tvCoupons;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPay = tvPay;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
        this.tvProPrice = tvProPrice;
        this.tvTradeNo = tvTradeNo;
        this.tvTradeTime = tvTradeTime;
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyOrderDetailBinding>inflate(inflater, R.layout.activity_my_order_detail, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached (null root, attachToRoot false).
        // The caller must place the returned root view itself, for example through
        // setContentView(binding.getRoot()).
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyOrderDetailBinding>inflate(inflater, R.layout.activity_my_order_detail, null, false, bindingComponent);
    }
    //static bind
    public static ActivityMyOrderDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityMyOrderDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view being the root of an activity_my_order_detail inflation, so
        // that the binding library hands back an ActivityMyOrderDetailBinding.
        return (ActivityMyOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_my_order_detail);
    }
}
