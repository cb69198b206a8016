/*
 * Shows one list of coupon cards; which list it shows and how it acts depend on an integer card
 * type passed in the arguments. For types 0 to 2, loadData fetches the list over HTTP and
 * parseData refills the shared list. For types 3 and 4, the list is parsed from a JSON argument,
 * and type 3 adds single-choice selection. Selections are reported through EventBus with code 37,
 * and codes 33, 35 and 68 trigger reloads or selection changes. Cards can be claimed with a POST,
 * or shared to social platforms through a bottom popup whose listener reads fields that
 * showGivePop sets first.
 */
package com.evvevex.mxx.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.CouponsBean;
import com.evvevex.mxx.bean.EnoughCouponBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.FragmentCardBinding;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.ShareCardPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets its view binding, argument handling and event-bus plumbing from BaseFragment2; init,
 * loadData and receiveEvent each call the super version first.
 */
public class CardFragment extends BaseFragment2<FragmentCardBinding> {

    private static final String TAG = "CardFragment";

    private int mCardType; //0未使用 1未领取 2已失效 3满足条件 4不满足条件
    /**
     * Read from the "payType" argument in init.
     */
    private int mPayType;
    /**
     * The userCouponId of the card being shared; showGivePop sets it before the popup opens, and
     * popListener puts it into the share URL.
     */
    private int mShareCouponId;
    private int mGoodsId;
    /**
     * Built in bindAdapter over mData; init must create it before the type 3 and 4 branches call
     * notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<CouponsBean.DataBean> mAdapter;
    /**
     * Reset on pull-to-refresh together with mPage.
     */
    private boolean isLoadingMore;
    private int mPage = 1;
    /**
     * The one list the adapter was built with; parseData and init clear it and add to it in place
     * rather than replacing it, so the adapter keeps seeing the current data.
     */
    private List<CouponsBean.DataBean> mData = new ArrayList<>();

    /**
     * Index of the card most recently confirmed by selectCoupon; event 35 uses it to restore the
     * selection.
     */
    private int selectCouponI = 0;
    /**
     * Largest coupon amount found by setEnough, in stored units (display divides by 100);
     * selectCoupon compares against it to flag whether the chosen card is the largest.
     */
    private int maxCouponAmount;
    /**
     * The share popup, replaced on each showGivePop call and dismissed in onDestroyView.
     */
    private ShareCardPop mPop;
    /**
     * Type of the card being shared; 1 picks the first title and text pair in popListener, and any
     * other value picks the second.
     */
    private int mShareCardType;
    private String jsonData;

    /**
     * Expected bundle keys are "cardType", "payType", "goodsId" and, for types 3 and 4,
     * "coupon_data" holding the coupon JSON.
     */
    public static CardFragment newInstance(Bundle bundle) {
        CardFragment fragment1 = new CardFragment();
        fragment1.setArguments(bundle);
        return fragment1;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void init(View parentView) {
        super.init(parentView);
        // Without arguments init stops here, so the swipe layout, adapter and done button are
        // never set up.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mCardType = bundle.getInt("cardType");
        mPayType = bundle.getInt("payType");
        mGoodsId = bundle.getInt("goodsId");



        // Both setup calls run before the switch, because the type 3 and 4 branches fill mData and
        // call mAdapter.notifyDataSetChanged.
        initSwipe();
        bindAdapter();

        // Types 0 and 1 need no extra setup here; their list arrives later through loadData.
        switch (mCardType) {
            case 0:
            case 1:
                break;
            case 2:
                bindingView.tvBottomCard.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                // Types 3 and 4 take their coupons from the "coupon_data" argument rather than the
                // network, so pull-to-refresh is turned off for them.
                mData.clear();
                bindingView.swipeLayout.setEnabled(false);
                bindingView.llPopTips.setVisibility(View.VISIBLE);
                jsonData = bundle.getString("coupon_data");
                L.e(TAG, "jsonData = " + jsonData);
                // One parsed bean holds both groups: type 3 uses the enough group and type 4 uses
                // the notenough group.
                EnoughCouponBean enoughCouponBean = new Gson().fromJson(jsonData, EnoughCouponBean.class);
                if (mCardType == 3) {
                    mData.addAll(enoughCouponBean.getData().getEnough());
                    // Preselects the largest coupon and posts the first event 37.
                    setEnough();
                } else {
                    bindingView.tvTips.setText("所结算商品中没有符合以下优惠券使用条件的商品");
                    mData.addAll(enoughCouponBean.getData().getNotenough());
                    // An empty notenough group shows the no-data text with a fixed message.
                    if (mData.size() < 1) {
                        bindingView.tvNoData.setVisibility(View.VISIBLE);
                        bindingView.tvNoData.setText("您没有其他优惠券");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
        // The done button posts the current selection again through selectCoupon; in types other
        // than 3, no card reaches select status 1 in the shown code, so this posts a zero amount.
        bindingView.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCoupon();
            }
        });
    }

    /**
     * Status 2 marks every card as unselected and dimmed, then the card with the largest amount
     * gets status 1. Only a strictly greater amount moves the index, so among equal amounts the
     * first wins, and index 0 is chosen if no amount is above 0. For example, amounts 500, 2000,
     * 2000 give index 1, max 2000, and the label "￥20.00".
     */
    private void setEnough() {
        bindingView.tvTips.setText("请选择优惠券");
        // An empty list only shows the no-data text; no event 37 is posted from here.
        if (mData.size() < 1) {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        } else {
            int max = 0;
            int index = 0;
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelectStatus(2);
                if (mData.get(i).getAmount() > max) {
                    max = mData.get(i).getAmount();
                    index = i;
                }
            }
            maxCouponAmount = max;
            mData.get(index).setSelectStatus(1);
            // Called before the tip text is set below, so the text written inside selectCoupon
            // when nothing is selected never stays visible here.
            selectCoupon();
            bindingView.llBottom.setVisibility(View.VISIBLE);
            bindingView.tvTips.setText("已选择优惠券，使用优惠券一张，共优惠");
            // Integer division drops anything below 100 units, so 2050 also displays as "￥20.00".
            bindingView.tvTipsNum.setText("￥" + maxCouponAmount / 100 + ".00");
            L.e(TAG, "maxCouponAmount = " + maxCouponAmount);

        }
    }

    /**
     * Finds the first card with select status 1 and posts its details as event 37.
     */
    private void selectCoupon() {
        boolean haveSelect = false;
        // Slot 0 holds amount/100, slot 1 the couponId, slot 2 the userCouponId, and slot 3 is 1
        // when the amount is at least maxCouponAmount and 0 otherwise.
        int[] integers = new int[4];
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSelectStatus() == 1) {
                haveSelect = true;
                integers[0] = mData.get(i).getAmount() / 100;
                integers[1] = mData.get(i).getCouponId();
                integers[2] = mData.get(i).getUserCouponId();
                integers[3] = mData.get(i).getAmount() < maxCouponAmount ? 0 : 1;
                // Remembered so that event 35 can put this selection back.
                selectCouponI = i;
                break;
            }
        }
        // With nothing selected the new array is already all zeros, so receivers of event 37 see
        // amount 0.
        if (!haveSelect) {
            bindingView.tvTips.setText("请选择优惠券");
            integers[0] = 0;
        }
        EventBusUtil.sendEvent(new EventBean<int[]>(37, integers));
    }

    /**
     * Builds the adapter and its click handlers; the item click handler for selection is attached
     * only for type 3.
     */
    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<CouponsBean.DataBean>(bindingView.rvLayout, mData, R.layout.item_card) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, CouponsBean.DataBean itemData, boolean isScrolling) {
                holder.setText(R.id.tv_title, itemData.getName());
                // Type 1 cards use the coupon background and the amount1 layout and show the
                // minimum-spend line; every other type uses the experience background and the
                // amount0 layout with that line hidden.
                if (itemData.getType() == 1) {
                    holder.setBg(R.id.rl_bg, R.mipmap.per_coupon_bg);
                    holder.setVisibility(R.id.ll_amount0,View.GONE);
                    holder.setVisibility(R.id.ll_amount1,View.VISIBLE);
                    holder.setVisibility(R.id.tv_desc, View.VISIBLE);
                }else {
                    holder.setBg(R.id.rl_bg, R.mipmap.per_experience_coupon_bg);
                    holder.setVisibility(R.id.ll_amount0,View.VISIBLE);
                    holder.setVisibility(R.id.ll_amount1,View.GONE);
                    holder.setVisibility(R.id.tv_desc, View.GONE);
                }

                // des 1 and 2 map to their own labels, and any other value falls to the third
                // label.
                holder.setText(R.id.tv_card_tips,
                        itemData.getDes() == 1 ? "仅限直播课使用" : (itemData.getDes() == 2 ? "通用券" : "仅限录播课使用"));
                // Limits and amounts are divided by 100 with integer division before display.
                holder.setText(R.id.tv_desc, "单笔订单满" + itemData.getLimits() / 100 + "元可用");
                holder.setText(R.id.tv_price, (itemData.getAmount() / 100) + "");

                // Type 0 and type 4 cards keep the layout defaults for the give button and select
                // mark.
                if (mCardType == 0) {

                } else if (mCardType == 1) {
                    holder.setVisibility(R.id.rl_give, View.GONE);
                    holder.setVisibility(R.id.tv_get_card, View.VISIBLE);
                    holder.setVisibility(R.id.tv_expire, View.VISIBLE);
                    holder.setText(R.id.tv_expire, DateUtils.dateStr_2p(itemData.getExpireTime()) + "过期");
                } else if (mCardType == 2) {
                    ((RelativeLayout) holder.getView(R.id.rl_bg)).setAlpha(0.5f);
                    // Type 2 cards are always drawn at half opacity; status 4 and status 3 get
                    // their own icons, and any other status gets the third icon.
                    if (itemData.getStatus() == 4) {
                        holder.setBitmapImage(R.id.iv_invalid, R.mipmap.order_ic_share_nor);
                    } else if (itemData.getStatus() == 3) {
                        holder.setBitmapImage(R.id.iv_invalid, R.mipmap.order_ic_expired);
                    } else {
                        holder.setBitmapImage(R.id.iv_invalid, R.mipmap.order_ic_use);
                    }
                } else if (mCardType == 3) {
                    // Each type 3 branch sets the opacity explicitly, because recycled holders can
                    // still carry the opacity of the card drawn in them before. Status 1 is full
                    // opacity with the check mark, status 2 is dimmed, and any other value, as
                    // left by deselecting, is full opacity without the mark.
                    RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rl_bg);
                    if (itemData.getSelectStatus() == 1) {
                        layout.setAlpha(1f);
                        holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    } else if (itemData.getSelectStatus() == 2) {
                        layout.setAlpha(0.5f);
                        holder.setVisibility(R.id.iv_selected, View.GONE);
                    } else {
                        layout.setAlpha(1f);
                        holder.setVisibility(R.id.iv_selected, View.GONE);
                    }


                } else if (mCardType == 4) {

                }

                // The date range is shown only when a create time exists. Otherwise the time text
                // is cleared.
                if (itemData.getCreateTime() != null) {
                    holder.setText(R.id.tv_time, DateUtils.dateStr_2p(itemData.getCreateTime())
                            + " ~ " + DateUtils.dateStr_2p(itemData.getExpireTime()));
                } else {
                    holder.setText(R.id.tv_time, "");
                }
            }

        };
        // Selection by tapping exists only in type 3.
        if (mCardType == 3) {
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {

                    int selectStatus = mData.get(position).getSelectStatus();
                    // Tapping the selected card clears every status to 0, so nothing is dimmed.
                    // Tapping any other card dims all cards and selects that one. Neither path
                    // posts event 37; that waits for the done button, event 35 or setEnough.
                    if (selectStatus == 1) {
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelectStatus(0);
                        }
                        bindingView.tvTips.setText("请选择优惠券");
                        bindingView.tvTipsNum.setText("");
                    } else {
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelectStatus(2);
                        }
                        mData.get(position).setSelectStatus(1);
                        bindingView.tvTips.setText("已选择优惠券，使用优惠券一张，共优惠");
                        bindingView.tvTipsNum.setText("￥" + mData.get(position).getAmount() / 100 + ".00");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        // Child click listeners are attached each time this callback runs for a holder, and they
        // capture the position it passes.
        mAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RecyclerViewHolder viewHolder, final int position) {
                viewHolder.getView(R.id.rl_give).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The give action is ignored on type 2 cards; for all other types it opens
                        // the share popup for that card.
                        if (mCardType == 2) {

                        } else {
                            showGivePop(position);
                        }
                    }
                });
                viewHolder.getView(R.id.tv_get_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String typeID;
                        int id;
                        // A nonzero userCouponId takes precedence and is sent under
                        // "userCouponIds"; otherwise the couponId is sent under "couponIds".
                        if (mData.get(position).getUserCouponId() != 0) {
                            typeID = "userCouponIds";
                            id = mData.get(position).getUserCouponId();
                        } else {
                            typeID = "couponIds";
                            id = mData.get(position).getCouponId();
                        }
                        getCard(typeID, id);

                    }
                });
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setLayoutManager(layoutManager);
        bindingView.rvLayout.setAdapter(mAdapter);
    }

    /**
     * Posts a claim request with the stored token and one id, then moves every UI update onto the
     * main thread.
     */
    private void getCard(final String typeId, final int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        params.put(typeId, id);
        L.e(TAG, "getCard param = " + params);
        // OkHttp runs these callbacks off the main thread, so each one checks that the fragment
        // still has an activity and posts its UI work through runOnUiThread.
        HttpUtils.doPost("https://api.coupon-app.example/api/coupon/receive", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getCard failed");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("领取失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // The body is read here on the background thread; string() reads the whole stream,
                // which must not happen on the main thread.
                final String json = response.body().string();
                L.e(TAG, "getCard onResponse========" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1000 counts as success: this list reloads, and event 33 makes
                            // any type 0 fragment reload too. Other codes go to
                            // LoginUtil.respError.
                            if (code == 1000) {
                                ToastUtil.show("领取成功");
                                loadData();
                                EventBusUtil.sendEvent(new EventBean<>(33));
                            } else {
                                LoginUtil.respError(code, desc, 265, 272);
                            }
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON ends with the same failure toast, shown
                    // through showRequestFailed.
                    showRequestFailed("领取失败");
                }

            }
        });
    }

    /**
     * Fetches the coupon list for types 0 to 2 and hands a successful response to parseData on the
     * main thread.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Types 3 and 4 get their data only from the arguments, so they make no request.
        if (mCardType == 3 || mCardType == 4) {
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", SpUtil.getUserToken());
        String url;
        // Type 1 uses the unClaimed endpoint and type 2 the uselist endpoint; any other type, in
        // practice 0, uses noUselist.
        if (mCardType == 1) {
            url = "https://api.coupon-app.example/api/coupon/unClaimed";
        } else if (mCardType == 2) {
            url = "https://api.coupon-app.example/api/coupon/uselist";
        } else {
            url = "https://api.coupon-app.example/api/coupon/noUselist";
        }
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getCouponList failed");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("数据获取失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // The whole body is read on the background thread and kept, because parseData
                // parses the same string again into CouponsBean.
                final String json = response.body().string();
                L.e(TAG, "getCouponList onResponse========" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 265, 272);
                            }
                            // The refresh spinner is stopped whether or not the code was 1000.
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    showRequestFailed("数据获取失败");
                }


            }
        });
    }

    /**
     * Shows a toast and stops the refresh spinner on the main thread, and does nothing once the
     * fragment has lost its activity.
     */
    private void showRequestFailed(final String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(msg);
                bindingView.swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Must run on the main thread, since it changes views and notifies the adapter.
     */
    private void parseData(String json) {
        CouponsBean bean = new Gson().fromJson(json, CouponsBean.class);
        mData.clear();
        mData.addAll(bean.getData());
        // An empty result shows a no-data message chosen by card type; for type 2 it also hides
        // the bottom card view.
        if (mData.size() < 1) {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
            String text = mCardType == 1 ? "您没有待领取的优惠券" : (mCardType == 2 ? "您没有已失效的优惠券" : "您没有可用的优惠券");
            bindingView.tvNoData.setText(text);
            if (mCardType == 2) {
                bindingView.tvBottomCard.setVisibility(View.GONE);
            }
        } else {
            bindingView.tvNoData.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when a platform icon in the share popup is tapped, and uses the mShareCouponId and
     * mShareCardType set earlier by showGivePop.
     */
    ShareCardPop.Builder.OnItemClickListener popListener = new ShareCardPop.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View v) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(WechatMoments.SHARE_WEBPAGE);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
            sp.setImageData(icon);
            // The coupon id goes into a web page link that is used as both the title link and the
            // share link.
            String wxUrl = "http://www.share-app.example/mobile/shareCoupon.html?userCouponId=" + mShareCouponId;
            // A masked mobile number is appended only when user info is stored. User type 1 reads
            // it from the teacher bean; otherwise the parent or user part of _User is used,
            // depending on MyApplication.isParent(). If that part is null the parameter is still
            // appended, with an empty value.
            if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                String mobile = "";
                if (SpUtil.getUserType() == 1) {
                    TeacherInfoBean infoBean = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    mobile = infoBean.getData().getTeacher().getMobile();
                } else {
                    if (MyApplication.isParent()) {
                        _User infoBean = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                        if (infoBean.getData().getParent() != null) {
                            mobile = infoBean.getData().getParent().getMobile();
                        }
                    } else {
                        _User infoBean = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                        if (infoBean.getData().getUser() != null) {
                            mobile = infoBean.getData().getUser().getMobile();
                        }
                    }

                }
                // Numbers longer than 10 characters keep their first 3 and the 4 characters at
                // indexes 7 to 10, so "12345678901" becomes "123****8901".
                if (mobile.length() > 10) {
                    mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                }
                wxUrl += "&mobile=" + mobile;
            }
            sp.setTitleUrl(wxUrl);
            String title = mShareCardType == 1 ? "送你一张乐学优惠券 " : "送你一张乐学课程体验券";
            String text = mShareCardType == 1 ? "乐学精品课程限量大优惠！先到先得哦~ " : "乐学精品课程体验券免费送！";
            sp.setTitle(title);
            sp.setText(text);
            sp.setUrl(wxUrl);

            // Each icon picks its ShareSDK platform; only the QQ path adds an image URL as well.
            switch (v.getId()) {
                case R.id.iv_wxm:
                    Platform wxCircle = ShareSDK.getPlatform(WechatMoments.NAME);
                    wxCircle.share(sp);
                    break;
                case R.id.iv_wx:
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.share(sp);
                    break;
                case R.id.iv_qq:
                    sp.setImageUrl("https://media.coupon-app.example/images/logo/logo.png");
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.share(sp);
                    break;
                case R.id.iv_wb:
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.share(sp);
                    break;
            }
            // Dismissing also runs the dismiss listener from showGivePop, which restores screen
            // brightness.
            mPop.dismiss();

        }
    };

    /**
     * Dims the screen, fills the popup with five display strings for the card, and records the
     * share id and type that popListener reads later.
     */
    private void showGivePop(int positon) {
        ScreenUtil.lightoff(getActivity());
        ShareCardPop.Builder builder = new ShareCardPop.Builder(getActivity());
        builder.setOnItemClickListener(popListener);
        String[] array = new String[5];
        // Must be set before the popup is shown, because popListener picks its title and text from
        // it.
        mShareCardType = mData.get(positon).getType();
        // The array order is type, spend limit, date range, amount and usage scope, each formatted
        // as in the list item.
        array[0] = mData.get(positon).getType() + "";
        array[1] = "单笔订单满" + mData.get(positon).getLimits() / 100 + "元可用";
        array[2] = DateUtils.dateStr_2p(mData.get(positon).getCreateTime()) + " ~ " +
                DateUtils.dateStr_2p(mData.get(positon).getExpireTime());
        array[3] = (mData.get(positon).getAmount() / 100) + "";
        array[4] = mData.get(positon).getDes() == 1 ? "仅限直播课使用" : (mData.get(positon).getDes() == 2 ? "通用券" : "仅限录播课使用");
        mShareCouponId = mData.get(positon).getUserCouponId();
        builder.setCardInfo(array);
        mPop = builder.create();
        // Brightness comes back on any dismissal, whether from a share, a tap outside, or
        // onDestroyView.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(getActivity());
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Pull-to-refresh resets the paging fields, reloads, and shows the spinner; the request
     * callbacks turn the spinner off.
     */
    private void initSwipe() {
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                isLoadingMore = false;
                //获取数据
                loadData();
                bindingView.swipeLayout.setRefreshing(true);
            }
        });

    }

    /**
     * Works only because isRegisterEventBus returns true.
     */
    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Event 33 is posted after a successful claim; only the type 0 list reacts and
            // reloads.
            case 33:
                if (mCardType == 0) {
                    loadData();
                }
                break;
            // Event 35 resets the tip text and amount, then puts the selection back to
            // selectCouponI.
            case 35:
                if (mCardType == 3) {
                    bindingView.tvTips.setText("请选择优惠券");
                    bindingView.tvTipsNum.setText("");
                    // If the list has shrunk below that index, all cards are set to status 0
                    // instead; for example, selectCouponI 2 with two cards clears everything.
                    if (mData.size() > selectCouponI) { //恢复上次选中的优惠券
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelectStatus(2);
                        }
                        mData.get(selectCouponI).setSelectStatus(1);
                    } else {
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelectStatus(0);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Event 68 carries a userCouponId and must hold an Integer, because of the cast below;
            // only type 3 handles it.
            case 68:
                if (mCardType == 3) {
                    int couponId = (int) event.getData();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getUserCouponId() == couponId) {
                            // Only the first match is removed, and the loop breaks straight after,
                            // so the shifted indexes are never read.
                            mData.remove(mData.get(i));
                            if (mData.size() > 0) {
                                // With cards left, setEnough selects the largest again and posts
                                // event 37; with none left, the done button is hidden and a
                                // zero-amount event 37 is posted directly.
                                setEnough();
                            } else {
                                bindingView.tvNoData.setVisibility(View.VISIBLE);
                                bindingView.tvDone.setVisibility(View.GONE);
                                bindingView.tvTips.setText("请选择优惠券");
                                int[] a = new int[4];
                                a[0] = 0;
                                EventBusUtil.sendEvent(new EventBean<int[]>(37, a));
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
        }
    }


    /**
     * Dismisses the popup when the view is destroyed, so it does not outlive its anchor view;
     * dismissing also restores brightness.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPop != null) {
            mPop.dismiss();
            mPop = null;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_card;
    }

}
