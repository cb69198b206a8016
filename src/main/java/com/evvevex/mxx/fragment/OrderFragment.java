/*
 * Shows one category of the user's orders in a paged, pull-to-refresh list, and lets the user pay
 * for, close or delete an order, or open its detail screen. Each load posts the current page
 * number; parseData then either replaces mData (refresh) or appends to it (load more), with
 * isLoadingMore deciding which and mPage rolled back when a load-more fails. Paying asks the
 * server for a payment payload and hands it to Alipay on a worker thread, or builds a WeChat
 * PayReq. A successful Alipay payment, or a successful close or delete, sends event 49, which
 * receiveEvent handles by reloading page 1.
 */
package com.evvevex.mxx.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.MyOrderDetailActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.OrderBean;
import com.evvevex.mxx.bean.PayInfoBean;
import com.evvevex.mxx.constant.Constants;
import com.evvevex.mxx.databinding.FragmentCardBinding;
import com.evvevex.mxx.pay.PayResult;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.BgMsgDialog;
import com.evvevex.mxx.widget.dialog.PayPopWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one order category given to newInstance: 0 lists all orders, 1 asks
 * the server for status 0 only, and 2 keeps only status 1 rows on the client.
 */
public class OrderFragment extends BaseFragment2<FragmentCardBinding> {
    private static final String TAG = "OrderFragment";
    /**
     * True while a page beyond the first is being fetched; it decides whether parseData appends or
     * replaces, and whether a failed request must step mPage back.
     */
    private boolean isLoadingMore;
    /**
     * Page number sent as pageNo; it is reset to 1 on refresh and raised by one before each
     * load-more, so it always names the page currently requested.
     */
    private int mPage = 1;
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<OrderBean.DataBean> mAdapter;
    /**
     * Kept as a field so the commit listener can dismiss it and onDestroyView can close it if it
     * is still showing.
     */
    private PayPopWindow mPop;

    private int mOrderType;
    private int mOrderStatus = 0;
    /**
     * Backs the adapter directly, so a change here is only shown after the adapter is notified;
     * click handlers index it by row position.
     */
    private ArrayList<OrderBean.DataBean> mData = new ArrayList<OrderBean.DataBean>();

    /**
     * Created without a Looper, so it delivers on the looper of the thread that builds the
     * fragment; the Alipay worker thread posts its result map here with what 1009.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1009:
                    // msg.obj is the Map returned by PayTask.payV2 in intentPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功");
                        EventBusUtil.sendEvent(new EventBean(49));
                    } else {
                        ToastUtil.show("支付失败");
                    }
                    L.d(TAG, payResult.getResult());
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    public static OrderFragment newInstance(int orderType) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        // The int is boxed to an Integer, which Bundle.getInt in init reads back as the same
        // value.
        args.putSerializable("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_card;
    }

    /**
     * Returning true makes this fragment receive events through receiveEvent, which is how event
     * 49 triggers a reload.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void init(View rootView) {
        super.init(rootView);
        Bundle arguments = getArguments();
        // Without arguments the list, swipe handling and empty-state text are never set up, so
        // nothing else here should run.
        if (null == arguments) {
            return;
        }
        this.mOrderType = arguments.getInt("orderType");
        initSwipe();
        bindAdapter();
        String tip;
        // The empty-state text matches mOrderType; any value other than 0 or 1 gets the
        // completed-orders text.
        if (mOrderType == 0) {
            tip = "您还没有交易订单";
        } else if (mOrderType == 1) {
            tip = "您没有待付款的订单";
        } else {
            tip = "您没有已完成的订单";
        }
        bindingView.tvNoData.setText(tip);
        bindingView.tvNoData.setBackgroundResource(R.mipmap.order);
    }

    private void bindAdapter() {
        // The adapter is built over mData itself, so parseData and deleteData change the rows by
        // editing that list and notifying this adapter.
        mAdapter = new BaseRecyclerAdapter<OrderBean.DataBean>(bindingView.rvLayout, mData, R.layout.item_order) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, OrderBean.DataBean data, boolean isSelected) {
                holder.setText(R.id.tv_order_num, data.getTradeNo());
                holder.setText(R.id.tv_content, data.getDesc());
                // Amount is kept in cents and divided as a float; for example, 1990 gives 19.9 and
                // shows as "￥19.9", while 100 shows as "￥1.0".
                holder.setText(R.id.tv_price, "￥" + (data.getAmount() / 100f));
                String status = "";
                // Status 0 shows the pay and close buttons; status 1 and -1 show only delete. Any
                // other status gets an empty status text and leaves button visibility unchanged.
                if (data.getStatus() == 0) {
                    status = "待付款";
                    holder.setVisibility(R.id.tv_pay, View.VISIBLE);
                    holder.setVisibility(R.id.tv_close, View.VISIBLE);
                    holder.setVisibility(R.id.tv_delete, View.GONE);
                } else if (data.getStatus() == 1) {
                    status = "交易完成";
                    holder.setVisibility(R.id.tv_pay, View.GONE);
                    holder.setVisibility(R.id.tv_close, View.GONE);
                    holder.setVisibility(R.id.tv_delete, View.VISIBLE);
                } else if (data.getStatus() == -1) {
                    holder.setVisibility(R.id.tv_pay, View.GONE);
                    holder.setVisibility(R.id.tv_close, View.GONE);
                    holder.setVisibility(R.id.tv_delete, View.VISIBLE);
                    status = "交易关闭";
                }
                holder.setText(R.id.tv_order_status, status);
                // Trade type 3 rows show subject, teacher and time, with desc moved into the time
                // slot and the title replacing desc as the main content; other rows hide those
                // three views.
                if (data.getTradeType() == 3) {
                    // Subject 0 and 1 each have their own label, and every other value falls
                    // through to the third label.
                    holder.setText(R.id.tv_sub, data.getSubject() == 0 ? "数学" : (data.getSubject() == 1 ? "物理" : "化学"));
                    holder.setText(R.id.tv_teacher, data.getTeacher());
                    holder.setText(R.id.tv_time, data.getDesc());
                    holder.setText(R.id.tv_content, data.getTitle());
                    holder.setVisibility(R.id.tv_sub, View.VISIBLE);
                    holder.setVisibility(R.id.tv_teacher, View.VISIBLE);
                    holder.setVisibility(R.id.tv_time, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_sub, View.GONE);
                    holder.setVisibility(R.id.tv_teacher, View.GONE);
                    holder.setVisibility(R.id.tv_time, View.GONE);
                }
            }
        };

        // Attaches a click listener to each row button; each one closes over the row position,
        // which is used to index mData when clicked.
        mAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RecyclerViewHolder holder, final int position) {
                holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayPop(position);
                    }
                });
                holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the order's fields into extras for the detail screen; as in the
                        // list row, trade type 3 sends its title as desc instead of the
                        // description.
                        Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                        intent.putExtra("tradePos", position);
                        intent.putExtra("status", mData.get(position).getStatus());
                        intent.putExtra("receiveName", mData.get(position).getReceiveName());
                        intent.putExtra("address", mData.get(position).getAddress());
                        intent.putExtra("addrId", mData.get(position).getAddrId());
                        if (mData.get(position).getTradeType() == 3) {
                            intent.putExtra("desc", mData.get(position).getTitle());
                        } else {
                            intent.putExtra("desc", mData.get(position).getDesc());
                        }
                        intent.putExtra("amount", mData.get(position).getAmount());
                        intent.putExtra("couponAmount", mData.get(position).getPreferentialAmount());
                        intent.putExtra("price", mData.get(position).getGoodsPrice());
                        intent.putExtra("mobile", mData.get(position).getMobile());
                        intent.putExtra("tradeId", mData.get(position).getTardeId());
                        intent.putExtra("tradeNo", mData.get(position).getTradeNo());
                        intent.putExtra("tradeTime", mData.get(position).getCreateTime());
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tv_close opens the confirmation with type 0 (close), and tv_delete below
                        // uses type 1 (delete).
                        showDeletePop(0, position);
                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeletePop(1, position);
                    }
                });
            }
        });
        // The scroll listener added in initSwipe reads this manager, so it must be set before the
        // user scrolls the list.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setLayoutManager(layoutManager);
        bindingView.rvLayout.setAdapter(mAdapter);
    }

    /**
     * Asks the server for a payment payload for the order at position; payType comes from the pay
     * popup and is passed on to intentPay to choose the payment channel.
     */
    private void goOnPay(final int position, final int payType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("tradeId", mData.get(position).getTardeId());
        param.put("type", payType);
        // yParent is 1 for a parent account and 0 otherwise, the same test loadData uses for
        // identity.
        if (MyApplication.isParent()) {
            param.put("yParent", 1);
        } else {
            param.put("yParent", 0);
        }
        // the user token is left out of the log
        L.e(TAG, "goOnPay param=======tradeId=" + param.get("tradeId") + ", type=" + payType
                + ", yParent=" + param.get("yParent"));
        HttpUtils.doPost("https://api.example/api/pay/vip", param, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "goOnPay失败=======" + e.getMessage());
                // A null activity means the fragment is detached, so there is nothing to show and
                // the toast is skipped.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("支付失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here; the same string is later passed to intentPay for
                // Gson parsing.
                final String data = response.body().string();
                L.e(TAG, "goOnPay成功======" + data);
                if (data == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    obj = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                // Unparseable JSON has had the failure toast above and ends the call here.
                if (obj == null) return;
                // optInt returns 0 when code is missing, which is not 1000, so a reply without a
                // code goes to LoginUtil.respError.
                final int code = obj.optInt("code");
                final String desc = obj.optString("desc");
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 1000 starts the payment; intentPay runs on the main thread
                        // because it may create and send the WeChat request.
                        if (code == 1000) {
                            intentPay(data, payType);
                        } else {
                            LoginUtil.respError(code, desc, 257, 258);
                        }
                    }
                });
            }
        });
    }

    /**
     * Parses the full reply into PayInfoBean and starts the channel for payType: 1 uses the Alipay
     * order string, 0 uses the WeChat fields, and any other value does nothing.
     */
    private void intentPay(String data, int payType) {
        Gson gson = new Gson();
        PayInfoBean bean = gson.fromJson(data, PayInfoBean.class);
        if (payType == 1) {
            final String orderInfo = bean.getData().getAli();// 订单信息

            // payV2 is called off the main thread, so the call runs in its own Thread and the
            // result returns to the UI through mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 1009;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 0) {
            // The pay type and app id are written to shared static fields in Constants before the
            // request is sent.
            Constants.WX_PAY_TYPE = 1003;
            PayInfoBean.DataBean.WxBean w = bean.getData().getWx();
            Constants.WX_APP_ID = w.getAppid();
            PayReq request = new PayReq();
            // The IWXAPI is created with the app id from the server reply, the same value copied
            // into request.appId.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), w.getAppid());
            request.appId = w.getAppid();
            request.partnerId = w.getPartnerid();
            request.prepayId = w.getPrepayid();
            request.packageValue = w.getPackageX();
            request.nonceStr = w.getNoncestr();
            request.timeStamp = w.getTimestamp();
            request.sign = w.getSign();
            L.e(TAG, "appId=" + request.appId
                    + ", \npartnerId=" + request.partnerId
                    + ", \nprepayId=" + request.prepayId
                    + ", \npackageValue=" + request.packageValue
                    + ", \nnonceStr=" + request.nonceStr
                    + ", \ntimeStamp=" + request.timeStamp
                    + ", \nsign=" + request.sign);
            // checkArgs only reports whether the request fields pass the SDK's own check; the
            // request is sent even when it returns false.
            L.e(TAG, "checkArgs=" + request.checkArgs());
            msgApi.sendReq(request);
        }
    }

    /**
     * Dims the screen and shows the pay popup with the order amount in yuan; dismissing the popup,
     * by any path, restores the brightness through the dismiss listener.
     */
    private void showPayPop(final int position) {
        ScreenUtil.lightoff(getActivity());
        final PayPopWindow.Builder builder = new PayPopWindow.Builder(getActivity());
        builder.setPrice(mData.get(position).getAmount() / 100f);
        builder.setCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel is read when commit is pressed, so it is whatever the user picked in
                // the popup by then.
                final int payType = builder.getPayType();
                goOnPay(position, payType);
                mPop.dismiss();
            }
        });
        // mPop is assigned before the popup is shown, so the commit listener can dismiss it.
        mPop = builder.create();
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(getActivity());
            }
        });
        ScreenUtil.lightoff(getActivity());
        mPop.showAtLocation(bindingView.rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets up pull-to-refresh plus the scroll and touch listeners that together keep a refresh and
     * a load-more from running at the same time.
     */
    private void initSwipe() {
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);//设置刷新的小球颜色
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        bindingView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and leaves load-more mode, so parseData
                // clears mData before adding rows.
                mPage = 1;
                isLoadingMore = false;
                bindingView.swipeLayout.setRefreshing(true); //显示进度条
                loadData();
            }
        });
        bindingView.rvLayout.addOnScrollListener(onScrollListener);
        bindingView.rvLayout.setOnTouchListener(onTouchListener);
    }

    /**
     * Starts a load-more only when scrolling stops with the last row in view and no refresh is
     * running; for example, with 10 rows and row 9 the last visible, 9 + 1 >= 10 fires it.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (lastVisibleItemPosition + 1 >= layoutManager.getItemCount()
                            && !bindingView.swipeLayout.isRefreshing()) {
                        // isLoadingMore stays true until the request ends, so repeated idle states
                        // during one load do not raise mPage again.
                        if (!isLoadingMore) {
                            loadMore();
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };

    //当正在刷新的时候，屏蔽滚动控件的触摸事件。这样就不会出现刷新和加载同时出现的问题。
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (bindingView.swipeLayout.isRefreshing()) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Raises the page before loading; onFailure, or a non-1000 reply, steps it back so the same
     * page is asked for next time, e.g. 2 returns to 1.
     */
    private void loadMore() {
        mPage++;
        isLoadingMore = true;
        loadData();
    }

    /**
     * Posts the page request for the current mPage; type 1 adds status 0 to the request, while
     * type 2 is filtered later in parseData.
     */
    @Override
    public void loadData() {
        super.loadData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("identity", MyApplication.isParent() ? 1 : 0);
        map.put("pageNo", mPage);
        if (mOrderType == 1) {
            map.put("status", 0);
        }
        HttpUtils.doPost("https://api.example/api/trade/list", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getTradeList failed");
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("数据获取失败");
                        bindingView.swipeLayout.setRefreshing(false);
                        // A failed load-more rolls mPage back, since that page was never added; a
                        // failed refresh leaves mPage at 1.
                        if (isLoadingMore) {
                            mPage--;
                        }
                        isLoadingMore = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With no body the method returns before the main-thread block, so the refresh
                // spinner is not stopped on this path.
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "getTradeList onResponse========" + json);

                try {
                    // Unparseable JSON goes to onFailure, which shows the error toast, stops the
                    // spinner and rolls back the page as for a network error.
                    JSONObject obj = new JSONObject(json);
                    final int code = obj.optInt("code");
                    final String desc = obj.optString("desc");
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1000 hands the reply to parseData, which clears isLoadingMore
                            // itself; other codes are reported and undo the load-more as onFailure
                            // does.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 265, 272);
                                if (isLoadingMore) {
                                    mPage--;
                                }
                                isLoadingMore = false;
                            }
                            // Runs for both outcomes so the spinner always stops after a reply has
                            // been parsed.
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Must run on the main thread, because it changes mData and views that the adapter and
     * RecyclerView read.
     */
    private void parseData(String data) {
        Gson gson = new Gson();
        OrderBean bean = gson.fromJson(data, OrderBean.class);
        // A refresh (isLoadingMore false) replaces the list; a load-more appends the new page to
        // the rows already shown.
        if (!isLoadingMore) {
            mData.clear();
        }
        // A null page ends paging for this load; the empty view shows only if no rows remain, and
        // the adapter is not notified on this path.
        if (bean.getData() == null) {
            isLoadingMore = false;
            if (mData.size() < 1) {
                bindingView.tvNoData.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Type 2 keeps only status 1 rows, so a page may add fewer rows than the server sent, or
        // none at all.
        if (mOrderType == 2) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getStatus() == 1) {
                    mData.add(bean.getData().get(i));
                }
            }
        } else {
            mData.addAll(bean.getData());
        }

        mAdapter.notifyDataSetChanged();
        isLoadingMore = false;
        // The empty-state view follows the final size of mData, whether this load was a refresh or
        // a load-more.
        if (mData.size() < 1) {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 49: //更新
                // Like a pull-to-refresh, this cancels load-more mode so parseData replaces the
                // list.
                mPage = 1;
                isLoadingMore = false;
                loadData();
                break;
        }
    }

    /**
     * Captures the item, not only its position, so deleteData acts on the row the user confirmed
     * even if the list changes before the reply arrives; type 0 closes the order and any other
     * value deletes it.
     */
    private void showDeletePop(final int type, final int pos) {
        final OrderBean.DataBean item = mData.get(pos);
        BgMsgDialog.Builder builder = new BgMsgDialog.Builder(getActivity());
        if (type == 0) {
            builder.setTitle("关闭订单");
            builder.setMsg("是否确认关闭该订单？");
        } else {
            builder.setTitle("删除订单");
            builder.setMsg("是否确认删除该订单？");
        }
        builder.setBg(R.mipmap.close_order);
        // Tapping outside the dialog cancels it without sending anything, like the cancel button.
        builder.setCancelOutside(true);
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is sent before the dialog is dismissed; the result is shown later by
                // toast from the HTTP callback.
                deleteData(type, item);
                dialog.dismiss();
            }
        });
        BgMsgDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts a close (type 0) or delete (otherwise) request for the item's trade id; on code 1000
     * the row is removed locally and a reload is triggered.
     */
    private void deleteData(final int type, final OrderBean.DataBean item) {
        String url;
        // The endpoint is picked by type, and both failure toasts and success toasts are chosen by
        // the same test (type 1 for delete).
        if (type == 0) {
            url = "https://api.example/api/trade/close";
        } else {
            url = "https://api.example/api/trade/del";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("tradeId", item.getTardeId());
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "deleteData failed");
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(type == 1 ? "订单删除失败" : "订单关闭失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "deleteData onResponse========" + json);

                try {
                    JSONObject obj = new JSONObject(json);
                    final int code = obj.optInt("code");
                    final String desc = obj.optString("desc");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                ToastUtil.show(type == 1 ? "订单删除成功" : "关闭订单成功");
                                // The row sent to the server is looked up again, since the list
                                // may have changed. It is dropped locally before the broadcast
                                // below reloads the list.
                                int index = mData.indexOf(item);
                                if (index >= 0) {
                                    mData.remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                                if (mData.size() < 1) {
                                    bindingView.tvNoData.setVisibility(View.VISIBLE);
                                }
                                EventBusUtil.sendEvent(new EventBean(49));
                            } else {
                                // On a non-1000 code the row stays in the list and no reload is
                                // sent.
                                LoginUtil.respError(code, desc, 265, 272);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Dismisses a pay popup that is still open, so it does not stay on screen after the list view
     * is gone, and drops the reference.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPop != null) {
            mPop.dismiss();
            mPop = null;
        }
    }

}
