/*
 * Shows one order from the values passed in the Intent extras and lets the user pay for it or
 * close it. init fills the views from those extras and shows the bottom pay and close bar only for
 * status 0. Paying opens a PayPopWindow whose commit button posts to the pay endpoint. A reply
 * with code 1000 hands the raw JSON to intentPay, which starts either Alipay on a worker thread,
 * with the result coming back through mHandler, or a WeChat PayReq. Closing asks for confirmation,
 * posts the close request, then finishes and sends an EventBean carrying tradePos. The network
 * callbacks use runOnUiThread before they show toasts or change the screen.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.PayInfoBean;
import com.evvevex.mxx.constant.Constants;
import com.evvevex.mxx.databinding.ActivityMyOrderDetailBinding;
import com.evvevex.mxx.pay.PayResult;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.MsgDialog;
import com.evvevex.mxx.widget.dialog.PayPopWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单详情
 */

public class MyOrderDetailActivity extends BaseActivity2<ActivityMyOrderDetailBinding> implements View.OnClickListener {

    private static final String TAG = "MyOrderDetailActivity";

    /**
     * tradeStatus is -1 when the extra is absent, which shows as 交易关闭. tradeId is the id sent in
     * both the pay request and the close request.
     */
    private int tradeStatus, tradeId, addrId;

    /**
     * tradePos is -1 when the extra is absent, and deleteData does nothing while it is negative.
     * amount is the order total in hundredths, and the pay popup uses it too.
     */
    private int tradePos, amount;
    /**
     * Kept in a field so that onDestroy can dismiss a popup that is still showing when the
     * activity goes away.
     */
    private PayPopWindow mPop;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_my_order_detail);
        setTitle("订单详情");
        bindingView.llService.setOnClickListener(this);
        bindingView.tvClose.setOnClickListener(this);
        bindingView.tvPay.setOnClickListener(this);

        tradeStatus = getIntent().getIntExtra("status", -1);
        tradeId = getIntent().getIntExtra("tradeId", 0);
        addrId = getIntent().getIntExtra("addrId", 0);
        tradePos = getIntent().getIntExtra("tradePos", -1);
        String orderStatus = "";
        // Only status 0 makes rlBottom visible, which holds the close and pay buttons. Any status
        // other than 0, 1 or -1 leaves the status text empty.
        if (tradeStatus == 0) {
            orderStatus = "待付款";
            bindingView.rlBottom.setVisibility(View.VISIBLE);
        } else if (tradeStatus == 1)
            orderStatus = "交易完成";
        else if (tradeStatus == -1)
            orderStatus = "交易关闭";
        bindingView.tvOrderStatus.setText(orderStatus);
        //订单数据
        bindingView.tvName.setText(getIntent().getStringExtra("receiveName"));
        bindingView.tvPhone.setText(getIntent().getStringExtra("mobile"));
        bindingView.tvAddress.setText(getIntent().getStringExtra("address"));
        bindingView.tvDesc.setText(getIntent().getStringExtra("desc"));

        // Prices arrive in hundredths and show with two decimals, e.g. 2550 shows as "￥25.50".
        bindingView.tvProPrice.setText(String.format("￥%.2f", getIntent().getIntExtra("price", 0) / 100f));
        // amount holds the hundredths; the pay popup shows the same price.
        amount = getIntent().getIntExtra("amount", 0);
        bindingView.tvPrice.setText(String.format("￥%.2f", amount / 100f));
        bindingView.tvTradeNo.setText("订单号：" + getIntent().getStringExtra("tradeNo"));
        bindingView.tvTradeTime.setText("下单时间：" + getIntent().getStringExtra("tradeTime"));

        // The coupon shows the same way. Zero or a negative value shows "无可用".
        int coupon = getIntent().getIntExtra("couponAmount", 0);
        if (coupon > 0) {
            bindingView.tvCoupons.setText(String.format("-￥%.2f", coupon / 100f));
            bindingView.tvCoupons.setTextColor(getResources().getColor(R.color.text_color_ff00));
        } else {
            bindingView.tvCoupons.setText("无可用");
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_service:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.tv_close:
                showDeletePop();
                break;
            case R.id.tv_pay:
                showPayPop();
                break;
        }
    }

    /**
     * This field is created while the activity is built on the main thread, so its messages are
     * handled there. It carries the Alipay result back from the pay thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1009: {
                    // msg.obj is the map returned by payV2. Only resultStatus "9000" counts as
                    // success, and only that case sends EventBean 49; every other status shows the
                    // failure toast.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        ToastUtil.show("支付成功");
                        EventBusUtil.sendEvent(new EventBean<>(49));
                    } else {
                        ToastUtil.show("支付失败");
                    }
                    L.d(TAG, result.getResult());
                }
                break;
            }
            return false;
        }
    });

    /**
     * Asks the server for payment data for tradeId. A reply with code 1000 is passed whole to
     * intentPay, and any other code goes to LoginUtil.respError together with 257 and 258.
     */
    private void goOnPay(final int payType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("tradeId", tradeId);
        param.put("type", payType);//1支付宝支付 0微信支付
        if (MyApplication.isParent()) {
            param.put("yParent", 1);
        } else {
            param.put("yParent", 0);
        }
        L.e(TAG, "goOnPay param=======tradeId=" + tradeId + ", type=" + payType);
        HttpUtils.doPost("https://api.edu-app.example/api/pay/vip", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "goOnPay失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("支付失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs off the main thread, so each toast and each call to intentPay
                // below goes through runOnUiThread.
                final String json = response.body().string();
                L.e(TAG, "goOnPay成功======" + json);
                if (json == null) return;
                JSONObject jsonObject = null;
                // A reply that is not JSON shows the failure toast. The null check below then
                // stops the method.
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("支付失败");
                        }
                    });
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 1000:
                                // intentPay needs the unparsed reply because it parses it again
                                // with Gson into a PayInfoBean.
                                intentPay(json, payType);
                                break;
                            default:
                                LoginUtil.respError(code, desc, 257, 258);
                                break;
                        }
                    }
                });
            }
        });
    }

    private void intentPay(final String json, final int payType) {
        PayInfoBean payInfoBean = new Gson().fromJson(json, PayInfoBean.class);
        if (payType == 1) {
            final String info = payInfoBean.getData().getAli();
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
            // goes to mHandler as message 1009.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask aliPay = new PayTask(MyOrderDetailActivity.this);
                    Map<String, String> result = aliPay.payV2(info, true);

                    Message msg = new Message();
                    msg.what = 1009;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 0) {
            // The WeChat branch stores WX_PAY_TYPE and WX_APP_ID in Constants statics, which
            // outlive this activity. The outcome of sendReq is not handled in this method.
            Constants.WX_PAY_TYPE = 1003;
            PayInfoBean.DataBean.WxBean wx = payInfoBean.getData().getWx();
            Constants.WX_APP_ID = wx.getAppid();
            PayReq req = new PayReq();
            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), wx.getAppid());
            req.appId = wx.getAppid();
            req.partnerId = wx.getPartnerid();
            req.prepayId = wx.getPrepayid();
            req.packageValue = wx.getPackageX();
            req.nonceStr = wx.getNoncestr();
            req.timeStamp = wx.getTimestamp();
            req.sign = wx.getSign();
            L.e(TAG, "appId=" + req.appId + ", \npartnerId=" + req.partnerId + ", \nprepayId=" + req.prepayId + ", \npackageValue=" + req.packageValue + ", \nnonceStr=" + req.nonceStr + ", \ntimeStamp=" + req.timeStamp + ", \nsign=" + req.sign);
            L.e(TAG, "checkArgs=" + req.checkArgs());
            api.sendReq(req);
        }
    }

    /**
     * The builder holds the pay type the user selects, and the commit listener reads it at click
     * time, so goOnPay gets the final choice. The popup shows amount divided by 100, so 2550
     * becomes 25.5. The dismiss listener undoes the dimming from lightoff.
     */
    private void showPayPop() {
        ScreenUtil.lightoff(this);
        final PayPopWindow.Builder builder = new PayPopWindow.Builder(this);
        builder.setPrice(amount / 100f);
        builder.setCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int payType = builder.getPayType();
                goOnPay(payType);
            }
        });
        mPop = builder.create();
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(MyOrderDetailActivity.this);
            }
        });
        ScreenUtil.lightoff(this);
        mPop.showAtLocation(bindingView.rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only the OK button calls deleteData; both buttons dismiss the dialog, and tapping outside it
     * also closes it.
     */
    private void showDeletePop() {
        MsgDialog.Builder builder = new MsgDialog.Builder(this);
        builder.setMsg("是否确认关闭该订单？");
        builder.setOkBtnMsg("确认关闭");
        builder.setOkBtnColor(1);
        builder.setCancelBtnColor(1);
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
                deleteData();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void deleteData() {
        // The close request is sent only when the screen was opened with a position, because the
        // success event must carry it.
        if (tradePos < 0) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("tradeId", tradeId);
        HttpUtils.doPost("https://api.edu-app.example/api/trade/close", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "deleteData failed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("订单关闭失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "deleteData onResponse========" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 1000:
                                    ToastUtil.show("关闭订单成功");
                                    finish();
                                    // The event is sent after finish is called and carries
                                    // tradePos, the position this screen was started with.
                                    EventBusUtil.sendEvent(new EventBean<>(49, tradePos));
                                    break;
                                default:
                                    // Any code other than 1000 goes to LoginUtil.respError with
                                    // 265 and 272.
                                    LoginUtil.respError(code, desc, 265, 272);
                                    break;
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON goes through onFailure, so it shows the same 订单关闭失败
                    // toast as a network error.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the activity that owns it.
        if (mPop != null) {
            mPop.dismiss();
            mPop = null;
        }
    }
}
