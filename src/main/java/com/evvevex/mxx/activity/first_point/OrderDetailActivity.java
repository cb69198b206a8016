/*
 * Runs a course checkout screen: it fills in the course details, loads the user's delivery address
 * and lets the user choose WeChat or Alipay before paying. Course details come from a string array
 * in the intent when intentCode is 882, and otherwise from a fixed table keyed by summerPackId.
 * Tapping pay needs a shown address; non-parent sessions call payVip at once, while parent
 * sessions first go through checkUser and a popup. payVip posts an order request and passes the
 * reply to goPay, which starts Alipay on a worker thread or sends a WeChat request. Network
 * callbacks switch to the UI thread before they touch views, and summerId, payType, addrId and
 * intentCode are read when the order is built.
 */
package com.evvevex.mxx.activity.first_point;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.AddressActivity;
import com.evvevex.mxx.activity.fourth_point.FeedBackSuccActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.AddressBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.PayInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.constant.Constants;
import com.evvevex.mxx.databinding.ActivityOrderDetailBinding;
import com.evvevex.mxx.pay.PayResult;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.CustomMsgPopView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class OrderDetailActivity extends BaseActivity2<ActivityOrderDetailBinding> implements View.OnClickListener {

    /**
     * Message code that marks Alipay results in mHandler; the Alipay worker thread sets it as
     * msg.what.
     */
    private static final int SDK_PAY_FLAG = 1009;
    private static final String TAG = "OrderDetailActivity";
    /**
     * Package id sent as packId in payVip, from summerPackId (default 1) or from index 5 of the
     * live-course info array.
     */
    private int summerId;
    /**
     * Address id sent with the order; it stays 0 until an address is loaded or picked.
     */
    private int addrId;
    private String addressUrl;
    /**
     * Payment channel: 1 runs the Alipay branch of goPay and 0 the WeChat branch. It starts at 1,
     * and the two pay rows set it.
     */
    private int payType = 1;
    /**
     * Selects the live-course path when 882: it changes where the details come from, the pay
     * endpoint, Constants.WX_PAY_TYPE and the pay_type extra.
     */
    private int intentCode;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
        bindingView.tvDesc.setText("在有效期内，用户可无限次免费观看30节套餐内教学视频\n" +
                "我们将根据你后期的学习情况给你发放学习用品，请在下方填写你的正确地址");
        // addressUrl must be set here, before getAddressList posts to it; parent and student
        // sessions read different address lists.
        if (MyApplication.isParent()){
            addressUrl = "https://api.learning-app.example/api/addressParent/addressList";
        }else {
            addressUrl = "https://api.learning-app.example/api/address/addressList";
        }

        intentCode = getIntent().getIntExtra("intentCode", 0);
        if (intentCode == 882){
            getLiveInfo();
        }else {
            getSummerInfo();
        }
        bindingView.rlWxPay.setOnClickListener(this);
        bindingView.rlZfbPay.setOnClickListener(this);
        bindingView.rlAddress.setOnClickListener(this);
        bindingView.tvPay.setOnClickListener(this);
    }

    /**
     * Copies six intent strings into the views by position: name, time, expiry, description,
     * price, then the package id. The id is parsed with Integer.parseInt, so a non-numeric value
     * throws.
     */
    private void getLiveInfo() {
        String[] stringArrayExtra = getIntent().getStringArrayExtra("info");
        bindingView.rlLiveInfo.setVisibility(View.VISIBLE);
        bindingView.tvClassName.setText(stringArrayExtra[0]);
        bindingView.tvTime.setText(stringArrayExtra[1]);
        bindingView.tvExpiredTime.setText(stringArrayExtra[2]);
        bindingView.tvDesc.setText(stringArrayExtra[3]);
        bindingView.tvPayNum.setText(stringArrayExtra[4]);
        summerId = Integer.parseInt(stringArrayExtra[5]);
    }

    /**
     * Maps a package id from 1 to 7 to its name, lesson count and price. For example, 3 shows
     * 初三数学精品课, 43节 and 60元. Any other id keeps the empty name and count and shows 0元.
     */
    private void getSummerInfo() {
        summerId = getIntent().getIntExtra("summerPackId", 1);
        String className = "";
        String classNum = "";
        String price = "0";
        switch (summerId) {
            case 1:
                className = "初一数学精品课";
                classNum = "36节";
                price = "30";
                break;
            case 2:
                className = "初二数学精品课";
                classNum = "30节";
                price = "40";
                break;
            case 3:
                className = "初三数学精品课";
                classNum = "43节";
                price = "60";
                break;
            case 4:
                className = "高三数学复习专题";
                classNum = "27节";
                price = "60";
                break;
            case 5:
                className = "高三物理复习专题";
                classNum = "19节";
                price = "40";
                break;
            case 6:
                className = "高三化学复习专题";
                classNum = "17节";
                price = "30";
                break;
            case 7:
                className = "高三数理化打包";
                classNum = "63节";
                price = "98";
                break;
        }
        bindingView.tvClassName.setText(className);
        bindingView.tvClassNum.setText(classNum);
        bindingView.tvPayNum.setText(price + "元");
    }

    @Override
    public void loadData() {
        getAddressList();
    }

    /**
     * Posts the token to addressUrl. A code of 1000 fills the address card through
     * parseAddressData; any other code goes to LoginUtil.respError with event codes 257 and 258,
     * which receiveEvent answers by reloading or by opening login.
     */
    public void getAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        HttpUtils.doPost(addressUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "地址列表获取失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("地址列表获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                String json = response.body().string();
                L.e(TAG, "地址列表获取成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // code and desc are captured before runOnUiThread, so the UI-thread
                            // runnable only reads final values.
                            if (code == 1000) {
                                parseAddressData(json);
                            } else {
                                LoginUtil.respError(code, desc, 257, 258);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON gets the same toast as a network failure.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Shows the first address whose status is 1, or the first address if none has status 1. For
     * example, statuses [0, 1, 1] pick index 1. An empty or missing list shows the add-address
     * prompt and hides rlAddressInfo, and tv_pay treats that as having no address.
     */
    private void parseAddressData(String json) {
        AddressBean addressBean = new Gson().fromJson(json, AddressBean.class);
        if (addressBean.getData() == null || addressBean.getData().size() <= 0) {
            bindingView.tvAddAddress.setVisibility(View.VISIBLE);
            bindingView.rlAddressInfo.setVisibility(View.GONE);
            return;
        }
        int index = 0;
        for (int i = 0; i < addressBean.getData().size(); i++) {
            if (addressBean.getData().get(i).getStatus() == 1) {
                index = i;
                break;
            }
        }
        AddressBean.DataBean dataBean = addressBean.getData().get(index);
        bindingView.tvName.setText(dataBean.getReceiveName());
        String mobile = dataBean.getMobile();
        // Masks the middle of the phone number and needs at least 11 characters. For example,
        // 13800001234 becomes 138****1234.
        String substring = mobile.substring(0, 3);
        String substring1 = mobile.substring(7, 11);
        String phone = "" + substring + "****" + substring1;
        bindingView.tvPhone.setText(phone);
        // Joins each part that is not null with a trailing space, in order from province down to
        // the street address, so missing levels are left out.
        String address = "";
        if (dataBean.getProvinceName() != null) {
            address = address + dataBean.getProvinceName() + " ";
        }
        if (dataBean.getCityName() != null) {
            address = address + dataBean.getCityName() + " ";
        }
        if (dataBean.getDistrictName() != null) {
            address = address + dataBean.getDistrictName() + " ";
        }
        if (dataBean.getTownName() != null) {
            address = address + dataBean.getTownName() + " ";
        }
        if (dataBean.getAddress() != null) {
            address = address + dataBean.getAddress();
        }
        bindingView.tvAddress.setText(address);
        bindingView.tvAddAddress.setVisibility(View.GONE);
        bindingView.rlAddressInfo.setVisibility(View.VISIBLE);

        // addrId changes only when an address was found. The empty-list return above leaves the
        // old value in place.
        addrId = addressBean.getData().get(index).getId();
    }


    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address picker with request code 100, and onActivityResult handles the
            // result under that code.
            case R.id.rl_address:
                Intent intent = new Intent(OrderDetailActivity.this, AddressActivity.class);
                intent.putExtra("intentType", 100);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_wx_pay:
                // Only payType and the two check icons change here; goPay reads the choice later.
                payType = 0;
                changePayIconStatus(bindingView.ivWxPay, bindingView.ivZfbPay);
                break;
            case R.id.rl_zfb_pay:
                payType = 1;
                changePayIconStatus(bindingView.ivZfbPay, bindingView.ivWxPay);
                break;
            case R.id.tv_pay:
                // rlAddressInfo is visible only after an address was loaded or picked, so its
                // visibility tells whether an address exists.
                if (bindingView.rlAddressInfo.getVisibility() == View.GONE) {
                    ToastUtil.show("请添加收货地址");
                    return;
                }
                if (!MyApplication.isParent()){
                    payVip();
                    return;
                }
                checkUser();
                break;
        }
    }

    /**
     * 0.检查用户信息 ：
     * 如果 没 有 登 录 账 号 ： 跳 转 至 登 录 页 面 重 新 输 入 手 机
     * 号登录 ：
     * 如果有登录账号 ： 检查服务端是否有密码有密码，跳转至支
     * 付页面；没密码
     * 重新输入密码 码成功后跳转支付页面。
     */
    private void checkUser() {
        // Without stored user info, the login screen opens and no network call is made.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        HttpUtils.doPost("https://api.learning-app.example/api/parent/checkUser", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "checkUser失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取数据失败");
                        showPayTips(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG, "checkUser成功======" + json);
                // If parsing fails, onFailure shows the error toast and the paying popup, and
                // jsonObject stays null, so the method then returns.
                if (json == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;

                int code = jsonObject.optInt("code");
                String desc = jsonObject.optString("desc");
                String data = jsonObject.optString("data");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 1000 checks the returned user's password, 1005 shows the login popup,
                        // and any other code goes to LoginUtil.respError.
                        if (code == 1000) {
                            parseUser(data);

                        } else if (code == 1005) {
                            showPayTips(true);
                        } else {
                            LoginUtil.respError(code, desc, 257, 258);
                        }
                    }
                });
            }
        });

    }

    /**
     * Shows the paying popup only when data holds a user with a non-empty password; every other
     * case, including bad JSON or a missing user, shows the login popup. A missing user key gives
     * an empty string, and Gson returns null for that.
     */
    private void parseUser(String data) {
        if (data == null) {
            showPayTips(true);
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            showPayTips(true);
            return;
        }
        String user = jsonObject.optString("user");

        _User.DataBean.UserBean userBean = new Gson().fromJson(user, _User.DataBean.UserBean.class);
        if (userBean != null && userBean.getPassword() != null && !userBean.getPassword().isEmpty()) {
            showPayTips(false);
        } else {
            showPayTips(true);
        }
    }

    /**
     * With isGoReg true, the builder keeps its own message and the commit button opens
     * PhoneLoginActivity; with false, it shows the same-phone-number notice and the commit button
     * calls payVip.
     */
    private void showPayTips(boolean isGoReg) {
        CustomMsgPopView.Builder builder = new CustomMsgPopView.Builder(this);
        if (!isGoReg) {
            builder.setMsg("购买成功后需要登录\n" +
                    "与本账号相同手机号的学生端观看视频");
            builder.setBtnTxt("我知道了");
        }
        CustomMsgPopView mPop = builder.create();
        builder.setOnItemClickListener(new CustomMsgPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                if (v.getId() == R.id.tv_commit) {
                    if (isGoReg) {
                        Intent intent = new Intent(OrderDetailActivity.this, PhoneLoginActivity.class);
                        intent.putExtra("intentType", 1);
                        startActivityForResult(intent, 1015);
                        // The screen is brightened here too, because leaving for login happens as
                        // the popup is dismissed.
                        ScreenUtil.lighton(OrderDetailActivity.this);
                    } else {
                        payVip();
                    }
                    mPop.dismiss();
                }
            }
        });
        mPop.setFocusable(true);
        // Brightens the screen again on every dismissal, including taps outside the popup, since
        // lightoff dims it when the popup is shown.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(OrderDetailActivity.this);
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
        ScreenUtil.lightoff(OrderDetailActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A result with no data, for example after pressing back in the picker, reloads
                // the address list so that edits made there still show.
                if (data == null) {
                    getAddressList();
                    return;
                }
                // The picker returns addrId, name, mobile and address directly, so no reload is
                // needed. The mobile is masked the same way as in parseAddressData and needs at
                // least 11 characters.
                if (resultCode == 100) {
                    addrId = data.getIntExtra("addrId", 0);
                    String name = data.getStringExtra("name");
                    bindingView.tvName.setText(name);
                    String mobile = data.getStringExtra("mobile");
                    String substring = mobile.substring(0, 3);
                    String substring1 = mobile.substring(7, 11);
                    String phone = "" + substring + "****" + substring1;
                    bindingView.tvPhone.setText(phone);

                    String add = data.getStringExtra("address");
                    bindingView.tvAddress.setText(add);

                    bindingView.tvAddAddress.setVisibility(View.GONE);
                    bindingView.rlAddressInfo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds the order from summerId, payType and addrId, and adds yParent for parent sessions.
     * intentCode 882 posts to the live endpoint and anything else to the summer-pack endpoint.
     */
    private void payVip() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("packId", summerId);
        map.put("type", payType);
        map.put("addrId", addrId);
        if (MyApplication.isParent()){
            map.put("yParent", 1);
        }
        // The token is left out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "paySummer param=======" + logMap);
        HttpUtils.doPost(intentCode == 882 ? "https://api.learning-app.example/api/pay/live" :
                "https://api.learning-app.example/api/pay/summerpack", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "paySummer失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("支付失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG, "paySummer成功======" + json);
                if (json == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A body that is not JSON is reported as a failed payment on the UI thread.
                if (jsonObject == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("支付失败");
                        }
                    });
                    return;
                }

                int code = jsonObject.optInt("code");
                String desc = jsonObject.optString("desc");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only 1000 goes on to goPay with the whole reply. 1005 is ignored with no
                        // message, and other codes go to LoginUtil.respError.
                        if (code == 1000) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goPay(json);
                                }
                            });
                        } else if (code != 1005) {
                            LoginUtil.respError(code, desc, 257, 258);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the payment data with Gson and follows payType: 1 uses getAli() and 0 uses getWx().
     * Any other value does nothing.
     */
    private void goPay(String json) {
        PayInfoBean payInfoBean = new Gson().fromJson(json, PayInfoBean.class);
        // 支付宝
        if (payType == 1) {
            final String info = payInfoBean.getData().getAli();

            // payV2 runs on a new thread, and the result map is posted to mHandler so that the
            // result is handled on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 0) {
            // Stores whether this was a live order (1002) or a package order (1001) in a shared
            // static field. This is the same pair of values the Alipay success path passes as
            // pay_type.
            if (intentCode == 882){
                Constants.WX_PAY_TYPE = 1002;
            }else {
                Constants.WX_PAY_TYPE = 1001;
            }
            // 微信支付
            PayInfoBean.DataBean.WxBean wx = payInfoBean.getData().getWx();
            // The app id from the server reply is also stored in Constants, so it is kept for use
            // outside this method.
            Constants.WX_APP_ID = wx.getAppid();

            PayReq req = new PayReq();
            IWXAPI api = WXAPIFactory.createWXAPI(OrderDetailActivity.this, wx.getAppid());

            req.appId = wx.getAppid();
            req.partnerId = wx.getPartnerid();
            req.prepayId = wx.getPrepayid();
            req.packageValue = wx.getPackageX();
            req.nonceStr = wx.getNoncestr();
            req.timeStamp = wx.getTimestamp();
            req.sign = wx.getSign();
            // Logs every request field except sign.
            L.e(TAG, "appId=" + req.appId +
                    ", \npartnerId=" + req.partnerId +
                    ", \nprepayId=" + req.prepayId +
                    ", \npackageValue=" + req.packageValue +
                    ", \nnonceStr=" + req.nonceStr +
                    ", \ntimeStamp=" + req.timeStamp);
            api.sendReq(req);
        }
    }


    /**
     * The Handler is created with this activity, without a Looper, and receives only SDK_PAY_FLAG
     * messages from the Alipay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Event 23 is also delivered to this activity's receiveEvent, which closes
                        // it after the success screen opens. The success screen gets pay_type 1002
                        // for a live order and 1001 otherwise.
                        EventBusUtil.sendEvent(new EventBean(23));
                        Intent intent = new Intent(OrderDetailActivity.this, FeedBackSuccActivity.class);
                        if (intentCode == 882){
                            intent.putExtra("pay_type", 1002);
                        }else {
                            intent.putExtra("pay_type", 1001);
                        }
                        startActivity(intent);
                    } else {
                        ToastUtil.show("支付失败");
                    }
                    L.d(TAG, payResult.getResult());
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Marks pre as selected and nor as unselected; the two pay rows pass the icons in opposite
     * order.
     */
    private void changePayIconStatus(ImageView pre, ImageView nor) {
        pre.setImageResource(R.mipmap.pay_icon_pre);
        nor.setImageResource(R.mipmap.pay_icon_nor);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        // 23 closes this screen after a successful payment, 257 reloads the address list through
        // loadData, and 258 opens the login screen using the application context.
        switch (eventBean.getCode()) {
            case 23:
                finish();
                break;
            case 257:
                loadData();
                break;
            case 258:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }
}
