/*
 * Implements the activity_my_vip binding by locating every view once and handing the views to the
 * abstract parent. A static table maps each view id to a slot index. The public constructor calls
 * mapBindings to walk the root and fill a 54-slot array, then the private constructor casts each
 * slot into the parent's parameter order. A single dirty-flag word, guarded by synchronizing on
 * this, tracks pending work: invalidateAll sets it, and executeBindings clears it. The layout has
 * no variables or observed fields, so a binding pass evaluates nothing.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityMyVipBindingImpl extends ActivityMyVipBinding {

	/**
	 * Null because the layout pulls in no included layouts that need their own bindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps R.id values to slots 1 through 53; slot 0 is left for the root view, which
		// mapBindings always stores at index 0.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrollView, 1);
		sViewsWithIds.put(R.id.checkin_bg_img, 2);
		sViewsWithIds.put(R.id.iv_card, 3);
		sViewsWithIds.put(R.id.ll_math, 4);
		sViewsWithIds.put(R.id.tv_math, 5);
		sViewsWithIds.put(R.id.tv_math_price, 6);
		sViewsWithIds.put(R.id.ll_physical, 7);
		sViewsWithIds.put(R.id.tv_physical, 8);
		sViewsWithIds.put(R.id.tv_physical_price, 9);
		sViewsWithIds.put(R.id.ll_chemistry, 10);
		sViewsWithIds.put(R.id.tv_chemistry, 11);
		sViewsWithIds.put(R.id.tv_chemistry_price, 12);
		sViewsWithIds.put(R.id.iv_vip_icon, 13);
		sViewsWithIds.put(R.id.tv_desc, 14);
		sViewsWithIds.put(R.id.rl_address, 15);
		sViewsWithIds.put(R.id.rl_address_info, 16);
		sViewsWithIds.put(R.id.tv_name, 17);
		sViewsWithIds.put(R.id.tv_phone, 18);
		sViewsWithIds.put(R.id.tv_address, 19);
		sViewsWithIds.put(R.id.tv_add_address, 20);
		sViewsWithIds.put(R.id.iv, 21);
		sViewsWithIds.put(R.id.iv_address, 22);
		sViewsWithIds.put(R.id.rl_coupon_info, 23);
		sViewsWithIds.put(R.id.rl_coupons, 24);
		sViewsWithIds.put(R.id.tv1, 25);
		sViewsWithIds.put(R.id.tv_coupons_tips, 26);
		sViewsWithIds.put(R.id.tv_coupons, 27);
		sViewsWithIds.put(R.id.iv_coupons, 28);
		sViewsWithIds.put(R.id.tv_pro_price, 29);
		sViewsWithIds.put(R.id.rl_coupon_cut, 30);
		sViewsWithIds.put(R.id.tv_coupon_cut, 31);
		sViewsWithIds.put(R.id.tv_pay_num, 32);
		sViewsWithIds.put(R.id.rl_zfb_pay, 33);
		sViewsWithIds.put(R.id.iv_zfb, 34);
		sViewsWithIds.put(R.id.iv_zfb_pay, 35);
		sViewsWithIds.put(R.id.rl_wx_pay, 36);
		sViewsWithIds.put(R.id.iv_wx, 37);
		sViewsWithIds.put(R.id.iv_wx_pay, 38);
		sViewsWithIds.put(R.id.rl_study_card_pay, 39);
		sViewsWithIds.put(R.id.iv_cardp, 40);
		sViewsWithIds.put(R.id.tv_card, 41);
		sViewsWithIds.put(R.id.iv_card_pay, 42);
		sViewsWithIds.put(R.id.ll_pay, 43);
		sViewsWithIds.put(R.id.tv_pay, 44);
		sViewsWithIds.put(R.id.rl_banner, 45);
		sViewsWithIds.put(R.id.rl_back, 46);
		sViewsWithIds.put(R.id.iv_back, 47);
		sViewsWithIds.put(R.id.tv_title, 48);
		sViewsWithIds.put(R.id.rl_coupon_pop, 49);
		sViewsWithIds.put(R.id.view_empty, 50);
		sViewsWithIds.put(R.id.ll_pop, 51);
		sViewsWithIds.put(R.id.tab_coupon_pop, 52);
		sViewsWithIds.put(R.id.vp_coupon, 53);
	}

	public ActivityMyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 54 is the array size: the 53 id slots above plus slot 0 for the root. A new id added to
		// the table needs this count raised, or its index falls outside the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
	}
	private ActivityMyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields, which matches the empty switch in onFieldChange. Each cast uses
		// the slot from the id table, for example checkinBgImg gets bindings[2] because
		// R.id.checkin_bg_img maps to 2. Slot 0 becomes rlMain.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[21]
			, (android.widget.ImageView) bindings[22]
			, (android.widget.ImageView) bindings[47]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[42]
			, (android.widget.ImageView) bindings[40]
			, (android.widget.ImageView) bindings[28]
			, (android.widget.ImageView) bindings[13]
			, (android.widget.ImageView) bindings[37]
			, (android.widget.ImageView) bindings[38]
			, (android.widget.ImageView) bindings[34]
			, (android.widget.ImageView) bindings[35]
			, (com.zhy.autolayout.AutoLinearLayout) bindings[10]
			, (com.zhy.autolayout.AutoLinearLayout) bindings[4]
			, (com.zhy.autolayout.AutoLinearLayout) bindings[43]
			, (com.zhy.autolayout.AutoLinearLayout) bindings[7]
			, (com.zhy.autolayout.AutoLinearLayout) bindings[51]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[15]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[16]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[46]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[45]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[30]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[23]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[49]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[24]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[39]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[36]
			, (com.zhy.autolayout.AutoRelativeLayout) bindings[33]
			, (com.evvevex.mxx.widget.view.MyScrollView) bindings[1]
			, (com.evvevex.mxx.widget.layout.TabLayout) bindings[52]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[41]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[12]
			, (com.evvevex.mxx.widget.view.BebasTextView) bindings[31]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[26]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[44]
			, (android.widget.TextView) bindings[32]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (com.evvevex.mxx.widget.view.BebasTextView) bindings[29]
			, (android.widget.TextView) bindings[48]
			, (android.view.View) bindings[50]
			, (android.support.v4.view.ViewPager) bindings[53]
			);
		// Clears any tag on the root view before setRootTag attaches this binding to it.
		this.rlMain.setTag(null);
		// Records this binding on the root view so it can be looked up from the view later.
		setRootTag(root);
		// Schedules the first binding pass, so hasPendingBindings reports true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The flag write is done under the lock, but requestRebind runs outside it so scheduling
		// never happens while the monitor is held.
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
	 * then narrows the flags to the single bit 0x1.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
