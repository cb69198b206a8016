/*
 * Declares the typed view holder for the activity_my_vip layout, which the
 * ActivityMyVipBindingImpl subclass fills in. The constructor receives every view reference and
 * stores it in a public final field, so the views are reached by name rather than through repeated
 * findViewById calls. The static inflate and bind factories all go through DataBindingUtil or
 * ViewDataBinding with R.layout.activity_my_vip and cast the result to this type. No binding
 * variables or observable fields are declared here, so the class only carries view references.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.layout.TabLayout;
import com.evvevex.mxx.widget.view.BebasTextView;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityMyVipBinding extends ViewDataBinding {

	/**
	 * Parameters are positional, and ActivityMyVipBindingImpl must pass its views in exactly this
	 * order. Many neighbours share a type (thirteen ImageViews, many TextViews), so swapping two
	 * of them still compiles but wires the wrong view to a field. localFieldCount goes straight to
	 * ViewDataBinding and sizes its table of observed fields.
	 */
	protected ActivityMyVipBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, ImageView checkinBgImg, ImageView iv, ImageView ivAddress, ImageView ivBack, ImageView ivCard, ImageView ivCardPay, ImageView ivCardp, ImageView ivCoupons, ImageView ivVipIcon, ImageView ivWx, ImageView ivWxPay, ImageView ivZfb, ImageView ivZfbPay, AutoLinearLayout llChemistry, AutoLinearLayout llMath, AutoLinearLayout llPay, AutoLinearLayout llPhysical, AutoLinearLayout llPop, AutoRelativeLayout rlAddress, AutoRelativeLayout rlAddressInfo, AutoRelativeLayout rlBack, AutoRelativeLayout rlBanner, AutoRelativeLayout rlCouponCut, AutoRelativeLayout rlCouponInfo, AutoRelativeLayout rlCouponPop, AutoRelativeLayout rlCoupons, AutoRelativeLayout rlMain, AutoRelativeLayout rlStudyCardPay, AutoRelativeLayout rlWxPay, AutoRelativeLayout rlZfbPay, MyScrollView scrollView, TabLayout tabCouponPop, TextView tv1, TextView tvAddAddress, TextView tvAddress, TextView tvCard, TextView tvChemistry, TextView tvChemistryPrice, BebasTextView tvCouponCut, TextView tvCoupons, TextView tvCouponsTips, TextView tvDesc, TextView tvMath, TextView tvMathPrice, TextView tvName, TextView tvPay, TextView tvPayNum, TextView tvPhone, TextView tvPhysical, TextView tvPhysicalPrice, BebasTextView tvProPrice, TextView tvTitle, View viewEmpty, ViewPager vpCoupon) {
		super(dataBindingComponent, root, localFieldCount);
		this.checkinBgImg = checkinBgImg;
		this.iv = iv;
		this.ivAddress = ivAddress;
		this.ivBack = ivBack;
		this.ivCard = ivCard;
		this.ivCardPay = ivCardPay;
		this.ivCardp = ivCardp;
		this.ivCoupons = ivCoupons;
		this.ivVipIcon = ivVipIcon;
		this.ivWx = ivWx;
		this.ivWxPay = ivWxPay;
		this.ivZfb = ivZfb;
		this.ivZfbPay = ivZfbPay;
		this.llChemistry = llChemistry;
		this.llMath = llMath;
		this.llPay = llPay;
		this.llPhysical = llPhysical;
		this.llPop = llPop;
		this.rlAddress = rlAddress;
		this.rlAddressInfo = rlAddressInfo;
		this.rlBack = rlBack;
		this.rlBanner = rlBanner;
		this.rlCouponCut = rlCouponCut;
		this.rlCouponInfo = rlCouponInfo;
		this.rlCouponPop = rlCouponPop;
		this.rlCoupons = rlCoupons;
		this.rlMain = rlMain;
		this.rlStudyCardPay = rlStudyCardPay;
		this.rlWxPay = rlWxPay;
		this.rlZfbPay = rlZfbPay;
		this.scrollView = scrollView;
		this.tabCouponPop = tabCouponPop;
		this.tv1 = tv1;
		this.tvAddAddress = tvAddAddress;
		this.tvAddress = tvAddress;
		this.tvCard = tvCard;
		this.tvChemistry = tvChemistry;
		this.tvChemistryPrice = tvChemistryPrice;
		this.tvCouponCut = tvCouponCut;
		this.tvCoupons = tvCoupons;
		this.tvCouponsTips = tvCouponsTips;
		this.tvDesc = tvDesc;
		this.tvMath = tvMath;
		this.tvMathPrice = tvMathPrice;
		this.tvName = tvName;
		this.tvPay = tvPay;
		this.tvPayNum = tvPayNum;
		this.tvPhone = tvPhone;
		this.tvPhysical = tvPhysical;
		this.tvPhysicalPrice = tvPhysicalPrice;
		this.tvProPrice = tvProPrice;
		this.tvTitle = tvTitle;
		this.viewEmpty = viewEmpty;
		this.vpCoupon = vpCoupon;
	}

	@NonNull
	public final ImageView checkinBgImg;
	@NonNull
	public final ImageView iv;
	@NonNull
	public final ImageView ivAddress;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final ImageView ivCard;
	@NonNull
	public final ImageView ivCardPay;
	@NonNull
	public final ImageView ivCardp;
	@NonNull
	public final ImageView ivCoupons;
	@NonNull
	public final ImageView ivVipIcon;
	@NonNull
	public final ImageView ivWx;
	@NonNull
	public final ImageView ivWxPay;
	@NonNull
	public final ImageView ivZfb;
	@NonNull
	public final ImageView ivZfbPay;
	@NonNull
	public final AutoLinearLayout llChemistry;
	@NonNull
	public final AutoLinearLayout llMath;
	@NonNull
	public final AutoLinearLayout llPay;
	@NonNull
	public final AutoLinearLayout llPhysical;
	@NonNull
	public final AutoLinearLayout llPop;
	@NonNull
	public final AutoRelativeLayout rlAddress;
	@NonNull
	public final AutoRelativeLayout rlAddressInfo;
	@NonNull
	public final AutoRelativeLayout rlBack;
	@NonNull
	public final AutoRelativeLayout rlBanner;
	@NonNull
	public final AutoRelativeLayout rlCouponCut;
	@NonNull
	public final AutoRelativeLayout rlCouponInfo;
	@NonNull
	public final AutoRelativeLayout rlCouponPop;
	@NonNull
	public final AutoRelativeLayout rlCoupons;
	/**
	 * ActivityMyVipBindingImpl fills this field from bindings[0], the layout's root view, rather
	 * than from an id lookup.
	 */
	@NonNull
	public final AutoRelativeLayout rlMain;
	@NonNull
	public final AutoRelativeLayout rlStudyCardPay;
	@NonNull
	public final AutoRelativeLayout rlWxPay;
	@NonNull
	public final AutoRelativeLayout rlZfbPay;
	@NonNull
	public final MyScrollView scrollView;
	@NonNull
	public final TabLayout tabCouponPop;
	@NonNull
	public final TextView tv1;
	@NonNull
	public final TextView tvAddAddress;
	@NonNull
	public final TextView tvAddress;
	@NonNull
	public final TextView tvCard;
	@NonNull
	public final TextView tvChemistry;
	@NonNull
	public final TextView tvChemistryPrice;
	/**
	 * Typed as the custom BebasTextView rather than TextView, so the layout must use that class
	 * for tv_coupon_cut or the cast in the subclass fails.
	 */
	@NonNull
	public final BebasTextView tvCouponCut;
	@NonNull
	public final TextView tvCoupons;
	@NonNull
	public final TextView tvCouponsTips;
	@NonNull
	public final TextView tvDesc;
	@NonNull
	public final TextView tvMath;
	@NonNull
	public final TextView tvMathPrice;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvPay;
	@NonNull
	public final TextView tvPayNum;
	@NonNull
	public final TextView tvPhone;
	@NonNull
	public final TextView tvPhysical;
	@NonNull
	public final TextView tvPhysicalPrice;
	@NonNull
	public final BebasTextView tvProPrice;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final View viewEmpty;
	@NonNull
	public final ViewPager vpCoupon;

	/**
	 * Convenience overload that supplies DataBindingUtil's default component, so any app-wide
	 * binding adapters still apply.
	 */
	@NonNull
	public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * When attachToRoot is true, the inflated view is also added to root; when it is false, root
	 * is used only to create layout params. The cast assumes DataBindingUtil returns the binding
	 * generated for activity_my_vip.
	 */
	@NonNull
	public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityMyVipBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_vip, root, attachToRoot, bindingComponent);
	}
	/**
	 * For views with no parent yet, such as an activity's content view, which is set afterwards
	 * from getRoot().
	 */
	@NonNull
	public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Passing a null parent with attachToRoot false means the layout's root layout_ attributes
	 * have no parent to resolve against.
	 */
	@NonNull
	public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityMyVipBinding) DataBindingUtil.<ActivityMyVipBinding>inflate(inflater, R.layout.activity_my_vip, null, false, bindingComponent);
	}
	/**
	 * Wraps a view already inflated from activity_my_vip, for example one set through
	 * setContentView, instead of inflating a new one.
	 */
	public static ActivityMyVipBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityMyVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityMyVipBinding) bind(bindingComponent, view, R.layout.activity_my_vip);
	}
}
