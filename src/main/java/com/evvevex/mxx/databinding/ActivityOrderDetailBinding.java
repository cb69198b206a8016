/*
 * Declares the typed view holder for the activity_order_detail layout. The constructor stores each
 * passed view in a public final field, in the same positional order that a concrete subclass must
 * use. The static inflate and bind factories all go through DataBindingUtil or ViewDataBinding
 * with R.layout.activity_order_detail and cast the result to this type, falling back to the
 * default DataBindingComponent when none is given.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

	/**
	 * Parameters are positional, and the subclass must pass its views in exactly this order.
	 * Several neighbours share a type (four ImageViews, eleven TextViews), so a swap still
	 * compiles but binds the wrong view. localFieldCount is passed to ViewDataBinding unchanged.
	 */
	protected ActivityOrderDetailBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, ImageView iv, ImageView ivAddress, ImageView ivWxPay, ImageView ivZfbPay, AutoRelativeLayout rlAddress, AutoRelativeLayout rlAddressInfo, AutoRelativeLayout rlLiveInfo, AutoRelativeLayout rlMain, AutoRelativeLayout rlWxPay, AutoRelativeLayout rlZfbPay, TextView tvAddAddress, TextView tvAddress, TextView tvClassName, TextView tvClassNum, TextView tvDesc, TextView tvExpiredTime, TextView tvName, TextView tvPay, TextView tvPayNum, TextView tvPhone, TextView tvTime) {
		super(dataBindingComponent, root, localFieldCount);
		this.iv = iv;
		this.ivAddress = ivAddress;
		this.ivWxPay = ivWxPay;
		this.ivZfbPay = ivZfbPay;
		this.rlAddress = rlAddress;
		this.rlAddressInfo = rlAddressInfo;
		this.rlLiveInfo = rlLiveInfo;
		this.rlMain = rlMain;
		this.rlWxPay = rlWxPay;
		this.rlZfbPay = rlZfbPay;
		this.tvAddAddress = tvAddAddress;
		this.tvAddress = tvAddress;
		this.tvClassName = tvClassName;
		this.tvClassNum = tvClassNum;
		this.tvDesc = tvDesc;
		this.tvExpiredTime = tvExpiredTime;
		this.tvName = tvName;
		this.tvPay = tvPay;
		this.tvPayNum = tvPayNum;
		this.tvPhone = tvPhone;
		this.tvTime = tvTime;
	}

	@NonNull
	public final ImageView iv;
	@NonNull
	public final ImageView ivAddress;
	@NonNull
	public final ImageView ivWxPay;
	@NonNull
	public final ImageView ivZfbPay;
	@NonNull
	public final AutoRelativeLayout rlAddress;
	@NonNull
	public final AutoRelativeLayout rlAddressInfo;
	@NonNull
	public final AutoRelativeLayout rlLiveInfo;
	@NonNull
	public final AutoRelativeLayout rlMain;
	@NonNull
	public final AutoRelativeLayout rlWxPay;
	@NonNull
	public final AutoRelativeLayout rlZfbPay;
	@NonNull
	public final TextView tvAddAddress;
	@NonNull
	public final TextView tvAddress;
	@NonNull
	public final TextView tvClassName;
	@NonNull
	public final TextView tvClassNum;
	@NonNull
	public final TextView tvDesc;
	@NonNull
	public final TextView tvExpiredTime;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvPay;
	@NonNull
	public final TextView tvPayNum;
	@NonNull
	public final TextView tvPhone;
	@NonNull
	public final TextView tvTime;

	/**
	 * Uses DataBindingUtil's default component, so any app-wide binding adapters still apply.
	 */
	@NonNull
	public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * When attachToRoot is true, the inflated view is added to root; when it is false, root only
	 * supplies layout params. The cast assumes DataBindingUtil returns the activity_order_detail
	 * binding.
	 */
	@NonNull
	public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * A null parent with attachToRoot false leaves the layout's root layout_ attributes unresolved
	 * until the view is placed somewhere.
	 */
	@NonNull
	public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityOrderDetailBinding) DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
	}
	/**
	 * Binds a view already inflated from activity_order_detail instead of inflating a new one.
	 */
	public static ActivityOrderDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityOrderDetailBinding) bind(bindingComponent, view, R.layout.activity_order_detail);
	}
}
