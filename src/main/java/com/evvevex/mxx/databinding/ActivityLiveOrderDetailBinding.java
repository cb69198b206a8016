/*
 * Declares typed handles to the views of the live order detail layout, along with the static
 * factories that produce them. The constructor only stores the view references its subclass passes
 * in, so callers reach views as fields instead of looking them up by id. The inflate overloads
 * inflate R.layout.activity_live_order_detail through DataBindingUtil, either into a parent or
 * standalone. The bind overloads attach to a view tree that is already inflated, and the overloads
 * without a component fall back to DataBindingUtil's default component. Every field is final and
 * set once, so each one refers to the same view for the life of the binding.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

public abstract class ActivityLiveOrderDetailBinding extends android.databinding.ViewDataBinding {
  
    /**
     * Each field is marked NonNull, so a subclass must pass a real view for every parameter;
     * nothing here checks for null.
     */
    @NonNull
    public final android.widget.ImageView iv;
  
    @NonNull
    public final android.widget.ImageView ivAddress;
  
    @NonNull
    public final android.widget.ImageView ivBack;
  
    @NonNull
    public final android.widget.ImageView ivExpiredTime;
  
    @NonNull
    public final android.widget.ImageView ivSelectCoupon;
  
    @NonNull
    public final android.widget.ImageView ivTime;
  
    @NonNull
    public final android.widget.ImageView ivWxPay;
  
    @NonNull
    public final android.widget.ImageView ivZfbPay;
  
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llPop;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlAddress;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlAddressInfo;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlBanner;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlBottom;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlCouponPop;
  
    /**
     * The root layout; ActivityLiveOrderDetailBindingImpl fills it from slot 0 of the mapped
     * views.
     */
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlWxPay;
  
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlZfbPay;
  
    /**
     * A TabLayout from the app's own widget package, not the design library class of the same
     * simple name.
     */
    @NonNull
    public final com.evvevex.mxx.widget.layout.TabLayout tabCouponPop;
  
    @NonNull
    public final android.widget.TextView tv;
  
    @NonNull
    public final android.widget.TextView tv1;
  
    @NonNull
    public final android.widget.TextView tvAddAddress;
  
    @NonNull
    public final android.widget.TextView tvAddress;
  
    @NonNull
    public final android.widget.TextView tvClassName;
  
    @NonNull
    public final android.widget.TextView tvCoupons;
  
    /**
     * tvCouponsPrice, tvPayNum, tvPrice and tvProPrice are typed as BebasTextView, while the other
     * text fields are plain TextView.
     */
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvCouponsPrice;
  
    @NonNull
    public final android.widget.TextView tvDesc;
  
    @NonNull
    public final android.widget.TextView tvExpiredTime;
  
    @NonNull
    public final android.widget.TextView tvName;
  
    @NonNull
    public final android.widget.TextView tvPay;
  
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvPayNum;
  
    @NonNull
    public final android.widget.TextView tvPhone;
  
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvPrice;
  
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvProPrice;
  
    @NonNull
    public final android.widget.TextView tvTime;
  
    @NonNull
    public final android.widget.TextView tvTips;
  
    @NonNull
    public final android.widget.TextView tvTitle;
  
    @NonNull
    public final android.view.View viewEmpty;
  
    @NonNull
    public final android.support.v4.view.ViewPager vpCoupon;

    /**
     * Parameters come in the same order as the fields. Two same-typed arguments swapped by a
     * subclass would still compile but attach the wrong view to each field, so the order must
     * match exactly.
     */
    protected ActivityLiveOrderDetailBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iv
        , android.widget.ImageView ivAddress
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivExpiredTime
        , android.widget.ImageView ivSelectCoupon
        , android.widget.ImageView ivTime
        , android.widget.ImageView ivWxPay
        , android.widget.ImageView ivZfbPay
        , com.zhy.autolayout.AutoLinearLayout llPop
        , com.zhy.autolayout.AutoRelativeLayout rlAddress
        , com.zhy.autolayout.AutoRelativeLayout rlAddressInfo
        , com.zhy.autolayout.AutoRelativeLayout rlBanner
        , com.zhy.autolayout.AutoRelativeLayout rlBottom
        , com.zhy.autolayout.AutoRelativeLayout rlCouponPop
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , com.zhy.autolayout.AutoRelativeLayout rlWxPay
        , com.zhy.autolayout.AutoRelativeLayout rlZfbPay
        , com.evvevex.mxx.widget.layout.TabLayout tabCouponPop
        , android.widget.TextView tv
        , android.widget.TextView tv1
        , android.widget.TextView tvAddAddress
        , android.widget.TextView tvAddress
        , android.widget.TextView tvClassName
        , android.widget.TextView tvCoupons
        , com.evvevex.mxx.widget.view.BebasTextView tvCouponsPrice
        , android.widget.TextView tvDesc
        , android.widget.TextView tvExpiredTime
        , android.widget.TextView tvName
        , android.widget.TextView tvPay
        , com.evvevex.mxx.widget.view.BebasTextView tvPayNum
        , android.widget.TextView tvPhone
        , com.evvevex.mxx.widget.view.BebasTextView tvPrice
        , com.evvevex.mxx.widget.view.BebasTextView tvProPrice
        , android.widget.TextView tvTime
        , android.widget.TextView tvTips
        , android.widget.TextView tvTitle
        , android.view.View viewEmpty
        , android.support.v4.view.ViewPager vpCoupon
    ) {
        // _localFieldCount tells the base class how many observable fields the binding may track;
        // ActivityLiveOrderDetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivAddress = ivAddress;
        this.ivBack = ivBack;
        this.ivExpiredTime = ivExpiredTime;
        this.ivSelectCoupon = ivSelectCoupon;
        this.ivTime = ivTime;
        this.ivWxPay = ivWxPay;
        this.ivZfbPay = ivZfbPay;
        this.llPop = llPop;
        this.rlAddress = rlAddress;
        this.rlAddressInfo = rlAddressInfo;
        this.rlBanner = rlBanner;
        this.rlBottom = rlBottom;
        this.rlCouponPop = rlCouponPop;
        this.rlMain = rlMain;
        this.rlWxPay = rlWxPay;
        this.rlZfbPay = rlZfbPay;
        this.tabCouponPop = tabCouponPop;
        this.tv = tv;
        this.tv1 = tv1;
        this.tvAddAddress = tvAddAddress;
        this.tvAddress = tvAddress;
        this.tvClassName = tvClassName;
        this.tvCoupons = tvCoupons;
        this.tvCouponsPrice = tvCouponsPrice;
        this.tvDesc = tvDesc;
        this.tvExpiredTime = tvExpiredTime;
        this.tvName = tvName;
        this.tvPay = tvPay;
        this.tvPayNum = tvPayNum;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
        this.tvProPrice = tvProPrice;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
        this.vpCoupon = vpCoupon;
    }

    /**
     * Takes the component from DataBindingUtil.getDefaultComponent, which is null unless the app
     * has set a default.
     */
    @NonNull
    public static ActivityLiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters. The cast holds because the layout id passed is this class's own layout.
     */
    @NonNull
    public static ActivityLiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveOrderDetailBinding)DataBindingUtil.<ActivityLiveOrderDetailBinding>inflate(inflater, R.layout.activity_live_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Standalone inflation with no parent, the same as the three-argument overload with root null
     * and attachToRoot false.
     */
    @NonNull
    public static ActivityLiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the inflated root gets no layout parameters from a container until
        // it is added to one.
        return (ActivityLiveOrderDetailBinding)DataBindingUtil.<ActivityLiveOrderDetailBinding>inflate(inflater, R.layout.activity_live_order_detail, null, false, bindingComponent);
    }

    /**
     * For a view tree inflated without binding; the view passed must be the root of
     * activity_live_order_detail.
     */
    public static ActivityLiveOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the base class's static bind with this layout id, so the returned binding
        // belongs to activity_live_order_detail and the cast to this type succeeds.
        return (ActivityLiveOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_live_order_detail);
    }
}
