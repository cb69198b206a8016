/*
 * Runs the checkout screen for a live-class order: it shows the item passed in by intent, loads
 * the user's delivery address and coupons, and sends the order to the server for Alipay or WeChat
 * payment. init fills the item fields and wires the clicks, and loadData then starts the address
 * and coupon requests. Both requests run on OkHttp background threads and post their UI work back
 * with runOnUiThread. Pressing pay needs a visible address block; parent accounts first pass
 * checkUser and a tip popup, and everyone else goes straight to payVip. For Alipay, payVip then
 * calls goPay, which runs PayTask on its own thread and delivers the result to mHandler.
 */
package com.evvevex.mxx.activity.second_point;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.AddressBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.PayInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.constant.Constants;
import com.evvevex.mxx.databinding.ActivityLiveOrderDetailBinding;
import com.evvevex.mxx.fragment.CardFragment;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveOrderDetailActivity extends BaseActivity2<ActivityLiveOrderDetailBinding> implements View.OnClickListener{

    private static final String TAG = "LiveOrderDetailActivity";

    /**
     * Item id taken from the sixth entry of the "info" extra; it is sent as goodsId for coupons
     * and as packId for payment.
     */
    private int packId;
    /**
     * Payment channel sent as "type": 1 selects Alipay (the default, matching the preselected icon
     * state) and 0 selects WeChat; goPay branches on the same values.
     */
    private int payType = 1;
    /**
     * Message.what tag that marks the Alipay result posted to mHandler from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1009;
    /**
     * Id of the chosen delivery address; it stays 0 until parseAddressData or onActivityResult
     * sets it.
     */
    private int addrId;
    /**
     * Tip shown under the coupon pager when the second ("unusable coupons") page is selected.
     */
    private String cantUseTips = "所结算商品中没有符合以下优惠券使用条件的商品";

    @Override
    public void init() {
        super.init();

        setContentView(R.layout.activity_live_order_detail);
        hideToolBar(View.GONE);
        bindingView.ivSelectCoupon.setOnClickListener(this);

        // getLiveInfo must run before loadData's requests, because getCoupons and payVip read
        // packId, which it sets.
        getLiveInfo();

        bindingView.rlWxPay.setOnClickListener(this);
        bindingView.rlZfbPay.setOnClickListener(this);
        bindingView.rlAddress.setOnClickListener(this);
        bindingView.tvPay.setOnClickListener(this);
        bindingView.viewEmpty.setOnClickListener(this);
        bindingView.rlCouponPop.setOnClickListener(this);
        bindingView.ivBack.setOnClickListener(this);

        // Builds the coupon pages with empty coupon data until getCoupons returns and calls
        // initTab again with the response.
        initTab("");
    }

    /**
     * Each call builds a fresh adapter with two CardFragment pages, so a later call with the
     * coupon JSON replaces the empty pages. Page 0 gets cardType 3 (usable coupons) and page 1
     * gets cardType 4 (unusable ones). Both pages get payType 1 and the raw response string as
     * coupon_data, and each page parses that string itself.
     */
    private void initTab(String couponBean) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", i+3);
            bundle.putInt("payType", 1);
            bundle.putString("coupon_data", couponBean);
            fragments.add(i, CardFragment.newInstance(bundle));
        }

        MyFragmentPageAdapter mAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpCoupon.setAdapter(mAdapter);
        // Each call to initTab adds another listener here; every one of them only resets tvTips to
        // match the selected page.
        bindingView.vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1){
                    bindingView.tvTips.setText(cantUseTips);
                }else {
                    bindingView.tvTips.setText("请选择优惠券");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1)
        // below depend on this call and on the two pages added above.
        bindingView.tabCouponPop.setupWithViewPager(bindingView.vpCoupon);
        // The titles always show a count of 0 here, whatever the coupon response held.
        bindingView.tabCouponPop.getTabAt(0).setText("可用优惠券（0）");
        bindingView.tabCouponPop.getTabAt(1).setText("不可用优惠券（0）");
    }

    /**
     * Expects a String array extra "info" with at least six entries: name, time and expiry at 0 to
     * 2, the amount shown at 4, and an integer pack id at 5. A missing array, a shorter array or a
     * non-numeric id stops the activity during init.
     */
    private void getLiveInfo() {
        String[] info = getIntent().getStringArrayExtra("info");
        bindingView.tvClassName.setText(info[0]);
        bindingView.tvTime.setText(info[1]);
        bindingView.tvExpiredTime.setText(info[2]);
        bindingView.tvPayNum.setText(info[4]);
        packId = Integer.parseInt(info[5]);
    }

    @Override
    public void loadData() {
        getAddressList();
        getCoupons();
    }

    /**
     * Asks the server for coupons that apply to this item (type 1, goodsId = packId). A code of
     * 1000 rebuilds the pager with the whole response; any other code goes to LoginUtil.respError
     * with the event codes 257 and 258, which receiveEvent below handles.
     */
    public void getCoupons(){
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("type", 1);
        map.put("goodsId", packId);

        L.e(TAG, "getCoupons map=======type=1, goodsId=" + packId);
        HttpUtils.doPost("https://api.edu-app.example/api/coupon/enough", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getCoupons onFailure=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("优惠券获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null){
                    return;
                }

                // A response body can be read only once, so the string is kept in a final local
                // that the UI runnable uses.
                final String json = response.body().string();
                L.e(TAG, "getCoupons onResponse======" + json);

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 1000:
                                    parseCouponData(json);
                                    break;
                                default:
                                    LoginUtil.respError(code, desc, 257, 258);
                                    break;
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body is routed into onFailure, so the user sees the same "coupon
                    // fetch failed" toast as on a network error.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    private void parseCouponData(String json) {
        initTab(json);
    }

    /**
     * Parent and non-parent accounts keep addresses under different server paths, so the URL is
     * chosen from MyApplication.isParent(); the token is the only parameter.
     */
    public void getAddressList(){
        String url;
        if (MyApplication.isParent()){
            url = "https://api.edu-app.example/api/addressParent/addressList";
        }else {
            url = "https://api.edu-app.example/api/address/addressList";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());

        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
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
                if (response.body() == null){
                    return;
                }

                final String json = response.body().string();
                L.e(TAG, "地址列表获取成功======" + json);

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 1000:
                                    parseAddressData(json);
                                    break;
                                default:
                                    LoginUtil.respError(code, desc, 257, 258);
                                    break;
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike getCoupons, a malformed body is handled here by a toast posted
                    // straight to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("地址列表获取失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Chooses which address to show and records its id in addrId. The first entry with status 1
     * wins; if no entry has status 1, the loop ends with i equal to the size and the first entry
     * is used. An empty or missing list shows the "add address" prompt instead, which also blocks
     * payment in onClick.
     */
    private void parseAddressData(String json) {
        AddressBean addressBean = new Gson().fromJson(json, AddressBean.class);
        if (addressBean.getData() != null && addressBean.getData().size() > 0){
            int i = 0;
            for (i = 0; i < addressBean.getData().size(); i++) {
                if (addressBean.getData().get(i).getStatus() == 1){
                    break;
                }
            }
            // No default address: fall back to the first one
            if (i >= addressBean.getData().size()){
                i = 0;
            }
            AddressBean.DataBean dataBean = addressBean.getData().get(i);
            bindingView.tvName.setText(dataBean.getReceiveName());
            String mobile = dataBean.getMobile();
            // Masks the middle of the phone number and needs at least 11 characters: 13812345678
            // becomes 138****5678.
            mobile = mobile.substring(0,3) + "****" + mobile.substring(7,11);
            bindingView.tvPhone.setText(mobile);

            // Joins only the non-null parts with spaces; for example, province "Guangdong", city
            // "Shenzhen", a null district and town, and address "Road 1" give "Guangdong Shenzhen
            // Road 1".
            String address = "";
            if (dataBean.getProvinceName() != null){
                address = address + dataBean.getProvinceName() + " ";
            }
            if (dataBean.getCityName() != null){
                address = address + dataBean.getCityName() + " ";
            }
            if (dataBean.getDistrictName() != null){
                address = address + dataBean.getDistrictName() + " ";
            }
            if (dataBean.getTownName() != null){
                address = address + dataBean.getTownName() + " ";
            }
            if (dataBean.getAddress() != null){
                address = address + dataBean.getAddress();
            }
            bindingView.tvAddress.setText(address);
            bindingView.tvAddAddress.setVisibility(View.GONE);
            // The visibility of rlAddressInfo acts as the "address chosen" flag that the pay
            // button checks.
            bindingView.rlAddressInfo.setVisibility(View.VISIBLE);

            addrId = addressBean.getData().get(i).getId();
        }else {
            bindingView.tvAddAddress.setVisibility(View.VISIBLE);
            bindingView.rlAddressInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_coupon:
                showCouponPop();
                break;
            // Opens the address picker with request code 100; onActivityResult reads the picked
            // address back when resultCode is also 100.
            case R.id.rl_address:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("intentType", 100);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_wx_pay:
                // Switching channels only updates payType and the two radio icons; the choice is
                // read when payVip builds its request.
                payType = 0;
                changePayIconStatus(bindingView.ivWxPay, bindingView.ivZfbPay);
                break;
            case R.id.rl_zfb_pay:
                payType = 1;
                changePayIconStatus(bindingView.ivZfbPay, bindingView.ivWxPay);
                break;
            case R.id.tv_pay:
                // Payment is refused until an address block is showing, either from
                // parseAddressData or from the picker result.
                if (bindingView.rlAddressInfo.getVisibility() == View.GONE){
                    ToastUtil.show("请添加收货地址");
                    return;
                }
                // Non-parent accounts pay at once; parent accounts first go through checkUser and
                // the tip popup, which then leads to payVip or to login.
                if (!MyApplication.isParent()){
                    payVip();
                }else {
                    checkUser();
                }
                break;
            // viewEmpty is the dimmed area outside the coupon panel, so tapping it closes the
            // panel.
            case R.id.view_empty:
                bindingView.rlCouponPop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showCouponPop() {
        bindingView.rlCouponPop.setVisibility(View.VISIBLE);
    }

    /**
     * With no stored user info, it opens login and sends no request. Otherwise, server code 1000
     * passes the "data" field to parseUser and code 1005 shows the go-register popup. A network
     * failure shows the plain tip popup, whose button still proceeds to payVip.
     */
    private void checkUser(){
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        HttpUtils.doPost("https://api.edu-app.example/api/parent/checkUser", map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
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
                // Unlike the other requests, this one does not check for a null body before
                // reading it.
                String json = response.body().string();
                L.e(TAG, "checkUser成功======");

                if (json == null){
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject == null){
                    return;
                }

                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                // optString returns "" for a missing key, so parseUser then gets an empty string
                // rather than null, and the JSON parse there fails and leads to the go-register
                // popup.
                final String data = jsonObject.optString("data");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code){
                            case 1000:
                                parseUser(data);
                                break;
                            case 1005:
                                showPayTips(true);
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

    /**
     * Decides which popup follows a successful checkUser. A missing or unparsable data object, a
     * missing "user" entry, or a user without a password sends the user to register (isGoReg
     * true). A user with a password gets the tip about watching on the student app, and then pays.
     */
    private void parseUser(String data) {
        if (data == null){
            showPayTips(true);
            return;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null){
            showPayTips(true);
            return;
        }

        String user = jsonObject.optString("user");
        _User.DataBean.UserBean userBean = new Gson().fromJson(user, _User.DataBean.UserBean.class);
        if (userBean == null || userBean.getPassword() == null || userBean.getPassword().isEmpty()){
            showPayTips(true);
        }else {
            showPayTips(false);
        }
    }

    /**
     * When isGoReg is false, the builder gets the purchase tip and a "got it" button, and
     * confirming calls payVip. When it is true, the builder's own text is kept, and confirming
     * opens PhoneLoginActivity with intentType 1 for request code 1015.
     */
    private void showPayTips(final boolean isGoReg) {
        CustomMsgPopView.Builder builder = new CustomMsgPopView.Builder(this);
        if (!isGoReg){
            String msg = "购买成功后需要登录\n与本账号相同手机号的学生端观看视频";
            builder.setMsg(msg);
            builder.setBtnTxt("我知道了");
        }
        final CustomMsgPopView mPop =  builder.create();
        builder.setOnItemClickListener(new CustomMsgPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                if (v.getId() == R.id.tv_commit){
                    if (isGoReg){
                        Intent intent = new Intent(LiveOrderDetailActivity.this, PhoneLoginActivity.class);
                        intent.putExtra("intentType", 1);
                        startActivityForResult(intent, 1015);
                        ScreenUtil.lighton(LiveOrderDetailActivity.this);
                    }else {
                        payVip();
                    }
                    mPop.dismiss();
                }
            }
        });
        // Focusable so the popup takes touches and can be dismissed. The dismiss listener undoes
        // the lightoff dimming applied after showAtLocation, whichever way the popup closes.
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(LiveOrderDetailActivity.this);
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
        ScreenUtil.lightoff(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result from the address picker triggers a full reload of the address list, so the
        // screen matches the server again.
        if (requestCode == 100){
            if (data == null){
                getAddressList();
                return;
            }

            // Only resultCode 100 carries a picked address. Its address text arrives already
            // formatted, and its mobile is masked the same way as in parseAddressData.
            if (resultCode == 100){
                addrId = data.getIntExtra("addrId", 0);
                bindingView.tvName.setText(data.getStringExtra("name"));
                String mobile = data.getStringExtra("mobile");
                mobile = mobile.substring(0,3) + "****" + mobile.substring(7,11);
                bindingView.tvPhone.setText(mobile);
                bindingView.tvAddress.setText(data.getStringExtra("address"));
                bindingView.tvAddAddress.setVisibility(View.GONE);
                bindingView.rlAddressInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the live-class order on the server with the item, payment channel and address;
     * parent accounts add yParent=1. Code 1000 hands the whole response to goPay, code 1005 does
     * nothing, and any other code goes to LoginUtil.respError.
     */
    private void payVip() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("packId", packId);
        map.put("type", payType);
        map.put("addrId", addrId);
        if (MyApplication.isParent()){
            map.put("yParent", 1);
        }

        L.e(TAG, "paySummer param=======packId=" + packId + ", type=" + payType + ", addrId=" + addrId);

        HttpUtils.doPost("https://api.edu-app.example/api/pay/live", map, new Callback() {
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
                final String json = response.body().string();
                L.e(TAG, "paySummer成功======" + json);

                if (json == null){
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After the failure toast is posted, jsonObject is still null, so the check
                    // below ends the callback.
                    onFailure(call, new IOException(e));
                }

                if (jsonObject == null){
                    return;
                }

                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code){
                            case 1000:
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        goPay(json);
                                    }
                                });
                                break;
                            case 1005:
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

    /**
     * Created in a field initializer on the activity's main thread, so handleMessage runs on the
     * UI thread even though the Alipay result comes from a background thread. A status of "9000"
     * takes the success path: it sends event 23 and opens FeedBackSuccActivity with pay_type 1002.
     * Any other status shows the "payment failed" toast.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG){
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if(TextUtils.equals(payResult.getResultStatus(), "9000")){
                    // Event 23 is also handled by this activity's receiveEvent, which finishes it.
                    EventBusUtil.sendEvent(new EventBean<>(23));
                    Intent intent = new Intent(LiveOrderDetailActivity.this, FeedBackSuccActivity.class);
                    intent.putExtra("pay_type", 1002);
                    startActivity(intent);
                }else {
                    ToastUtil.show("支付失败");
                }
                L.d(TAG, payResult.getResult());
            }
            return false;
        }
    });

    /**
     * Reads the payment data from the order response for the channel in payType. A payType other
     * than 0 or 1 starts no payment.
     */
    private void goPay(final String json) {
        PayInfoBean payInfoBean = new Gson().fromJson(json, PayInfoBean.class);
        if (payType == 1){
            final String info = payInfoBean.getData().getAli();
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
            // posts its result map to mHandler under SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(LiveOrderDetailActivity.this);
                    Map<String, String> result = alipay.payV2(info, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else if (payType == 0){
            // Stores the pay type 1002 and the app id in static fields of Constants before
            // launching WeChat.
            Constants.WX_PAY_TYPE = 1002;
            PayInfoBean.DataBean.WxBean wx = payInfoBean.getData().getWx();
            Constants.WX_APP_ID = wx.getAppid();

            // Every PayReq field is copied from the server's wx block, which holds the signed
            // values; this class does not receive the outcome of sendReq.
            PayReq req = new PayReq();
            IWXAPI api = WXAPIFactory.createWXAPI(this, wx.getAppid());

            req.appId = wx.getAppid();
            req.partnerId = wx.getPartnerid();
            req.prepayId= wx.getPrepayid();
            req.packageValue = wx.getPackageX();
            req.nonceStr= wx.getNoncestr();
            req.timeStamp= wx.getTimestamp();
            req.sign= wx.getSign();

            L.e(TAG, "appId=" + req.appId + ", \npartnerId=" + req.partnerId
                    + ", \nprepayId=" + req.prepayId + ", \npackageValue=" + req.packageValue + ", \nnonceStr=" + req.nonceStr
                    + ", \ntimeStamp=" + req.timeStamp + ", \nsign=" + req.sign);

            api.sendReq(req);
        }
    }

    /**
     * Shows the pressed icon on the chosen channel and the normal icon on the other one.
     */
    private void changePayIconStatus(ImageView ivSel, ImageView ivNor) {
        ivSel.setImageResource(R.mipmap.pay_icon_pre);
        ivNor.setImageResource(R.mipmap.pay_icon_nor);
    }

    /**
     * Code 23 closes this screen after Alipay success. Code 257 repeats loadData, so address and
     * coupons are fetched again. Code 258 opens login. The same two codes are passed to
     * LoginUtil.respError by every request in this class.
     */
    @Override
    protected void receiveEvent(EventBean bean) {
        switch (bean.getCode()){
            case 23:
                finish();
                break;
            case 257:
                loadData();
                break;
            case 258:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
