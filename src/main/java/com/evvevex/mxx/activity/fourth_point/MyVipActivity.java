/*
 * Runs the screen for buying a per-subject membership pack, covering subject choice, shipping
 * address, coupon choice and payment through Alipay or WeChat. On start it asks for the location
 * permission and reads the last known position. It then loads the pack list and the address list
 * over HTTP, and for a parent account it also checks the account first. Picking a subject through
 * showSubInfo sets the shared packId, mSubject and mCurrentPrice fields, and the first pick for a
 * non-parent account fetches coupons once. The coupon popup reports the chosen coupon back through
 * an event bus event, and payVip sends those fields to the server, whose reply goPay hands to the
 * selected payment SDK. Every network callback moves its UI work onto the main thread with
 * runOnUiThread.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.AddressBean;
import com.evvevex.mxx.bean.EnoughCouponBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.PayInfoBean;
import com.evvevex.mxx.bean.QueryVIPBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.constant.Constants;
import com.evvevex.mxx.databinding.ActivityMyVipBinding;
import com.evvevex.mxx.fragment.CardFragment;
import com.evvevex.mxx.pay.PayResult;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.CustomMsgPopView;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVipActivity extends BaseActivity2<ActivityMyVipBinding> implements View.OnClickListener {

    /**
     * Log tag used by every L.e and L.d call in this activity.
     */
    private static final String TAG = "MyVipActivity";
    /**
     * Index of the selected subject: 0 is math, 1 is physics and 2 is chemistry, matching the type
     * values parsed in parseData; it starts from the "subject" intent extra.
     */
    private int mSubject;
    private String mathImgUrl;
    private String phyImgUrl;
    private String chemImgUrl;
    /**
     * Pack ids, image URLs, descriptions and prices per subject are all filled by parseData and
     * stay at their defaults until the vips request succeeds.
     */
    private int mathPackId;
    private int phyPackId;
    private int chePackId;
    /**
     * Pack id of the subject currently shown; payVip, getCoupons and the study-card intent all
     * read it.
     */
    private int packId;
    /**
     * Payment channel sent to the server: 0 is WeChat and 1 is Alipay, so Alipay is preselected
     * until the WeChat row is tapped.
     */
    private int payType = 1;
    /**
     * Formats prices with two decimals and at least one integer digit, so 199 becomes "199.00" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("##0.00");
    private boolean isParent;
    /**
     * Address list endpoint, picked in init by account type; getAddressList relies on it being set
     * first.
     */
    private String addressUrl;
    private int addrId;
    /**
     * Latitude and longitude as strings, written by the worker thread in getJW; they stay null
     * when no position was found, and payVip sends them as they are.
     */
    private String mLat, mLng;
    /**
     * Current alpha of the banner background, 0 to 255, driven by scroll position.
     */
    private int mAlpha = 0;
    /**
     * Per-subject prices in yuan, already divided by 100 from the server value.
     */
    private float chePrice;
    private float phyPrice;
    private float mathPrice;
    private String mathDesc, phyDesc, cheDesc;
    /**
     * Price of the selected pack in yuan, before any coupon is taken off.
     */
    private float mCurrentPrice;
    /**
     * Coupon discount in whole yuan, subtracted from mCurrentPrice for the amount shown; 0 means
     * no coupon applies.
     */
    private int couponPrice = 0;
    /**
     * Id of the coupon sent with the payment; 0 means none, and payVip then omits the key
     * entirely.
     */
    private int userCouponId;
    /**
     * Number of usable coupons, shown on the first tab and lowered by one about two seconds after
     * a payment that used a coupon.
     */
    private int couponSize;
    /**
     * Keeps the coupon popup from opening on its own more than once.
     */
    private boolean noShowedCouponPop = true;
    /**
     * Set only after a successful coupon request, so a failed request is tried again on the next
     * subject selection.
     */
    private boolean isGotCoupons = false;

    @Override
    public void init() {
        // The base init must run before setContentView so that bindingView refers to this layout
        // when the listeners below are set.
        super.init();
        setContentView(R.layout.activity_my_vip);
        hideToolBar(View.GONE);
        bindingView.llMath.setOnClickListener(this);
        bindingView.llChemistry.setOnClickListener(this);
        bindingView.llPhysical.setOnClickListener(this);
        bindingView.rlBack.setOnClickListener(this);
        bindingView.rlWxPay.setOnClickListener(this);
        bindingView.rlZfbPay.setOnClickListener(this);
        bindingView.rlStudyCardPay.setOnClickListener(this);
        bindingView.rlAddress.setOnClickListener(this);
        bindingView.tvPay.setOnClickListener(this);
        bindingView.rlCoupons.setOnClickListener(this);
        bindingView.viewEmpty.setOnClickListener(this);
        // RichText needs its cache directory before showDesc renders any description.
        RichText.initCacheDir(this);
        bindingView.scrollView.setListener(scrollListener);
        mAlpha = 0;
        // Asked early so that the position is likely to be known by the time payVip reads mLat and
        // mLng.
        checkPermission();
        // Defaults to math (0) when the caller gives no subject.
        mSubject = getIntent().getIntExtra("subject", 0);
        isParent = MyApplication.isParent();
        if (isParent) {
            addressUrl = "https://api.example/api/addressParent/addressList";
            // Parent accounts check the account before anything else; a missing or empty password
            // in the reply leads checkUser to the login prompt.
            queryVip(true);
            // Parents never see coupon info, and showSubInfo never calls getCoupons for them.
            bindingView.rlCouponInfo.setVisibility(View.GONE);
        } else {
            addressUrl = "https://api.example/api/address/addressList";
        }
        // Starts the banner fully transparent with a white back icon and title, the same state the
        // scroll listener gives for a scroll offset of 0.
        bindingView.rlBanner.getBackground().mutate().setAlpha(0);
        bindingView.ivBack.setImageResource(R.mipmap.ic_path_white);
        bindingView.tvTitle.setTextColor(getResources().getColor(R.color.text_color_ff));
    }

    @Override
    public void loadData() {
        super.loadData();
        // Passing false requests the pack list instead of the parent account check.
        queryVip(false);
        getAddressList();
    }

    /**
     * Asks the server which coupons can be used for the selected pack; on success it builds the
     * coupon tabs through initTab on the main thread.
     */
    public void getCoupons() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("type", 0);
        // The goods id is the pack selected when this runs, and since isGotCoupons stops later
        // calls, the coupon lists stay tied to the first selected pack.
        map.put("goodsId", packId);
        // the token is left out of the log
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "getCoupons map=======" + logMap);
        HttpUtils.doPost("https://api.example/api/coupon/enough", map, new okhttp3.Callback() {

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
                // With no body there is nothing to parse and no message is shown.
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "getCoupons onResponse======" + json);
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    final int code = jsonObj.optInt("code");
                    final String desc = jsonObj.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1000 marks success here; any other code goes to
                            // LoginUtil.respError together with 257 and 258, the same codes that
                            // receiveEvent maps to reloading and to the login screen.
                            if (code == 1000) {
                                isGotCoupons = true;
                                initTab(json);
                            } else {
                                LoginUtil.respError(code, desc, 257, 258);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON takes the same path as a network failure, so
                    // the user sees the failure toast.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Builds two coupon pages from the same reply and then picks the largest usable coupon as the
     * default choice.
     */
    private void initTab(String json) {
        List<Fragment> fragments = new ArrayList<>();
        for (int j = 0; j < 2; j++) { //0可用，1不可用
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", 3 + j); //3可用，4不可用
            bundle.putInt("payType", 0);
            bundle.putString("coupon_data", json);
            // Each page gets the whole reply and chooses its own half by cardType.
            fragments.add(j, CardFragment.newInstance(bundle));
        }
        MyFragmentPageAdapter myFragmentPageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpCoupon.setAdapter(myFragmentPageAdapter);
        // Tabs must be linked to the pager before getTabAt below, or the tabs would not exist yet.
        bindingView.tabCouponPop.setupWithViewPager(bindingView.vpCoupon);

        EnoughCouponBean bean = new Gson().fromJson(json, EnoughCouponBean.class);
        // Without a data block the tabs keep their default titles and userCouponId is left
        // unchanged.
        if (bean.getData() == null) return;
        couponSize = bean.getData().getEnough().size();
        int noCouponSize = bean.getData().getNotenough().size();
        bindingView.tabCouponPop.getTabAt(0).setText("可用优惠券（" + couponSize + "）");
        bindingView.tabCouponPop.getTabAt(1).setText("不可用优惠券（" + noCouponSize + "）");
        // When usable coupons exist, the popup is opened once and the default coupon is chosen.
        if (couponSize > 0) {
            if (noShowedCouponPop) {
                noShowedCouponPop = false;
                bindingView.rlCouponPop.setVisibility(View.VISIBLE);
            }
            int maxIndex = 0; //索引
            int maxPrice = 0;//最大优惠额度
            // Keeps the first coupon with the strictly greatest amount; for amounts 10, 30, 30 it
            // picks index 1, and if no amount is above 0 it keeps index 0.
            for (int k = 0; k < couponSize; k++) {
                if (bean.getData().getEnough().get(k).getAmount() > maxPrice) {
                    maxPrice = bean.getData().getEnough().get(k).getAmount();
                    maxIndex = k;
                }
            }
            userCouponId = bean.getData().getEnough().get(maxIndex).getUserCouponId();
            bindingView.tvCouponsTips.setVisibility(View.VISIBLE);
        } else {
            // No usable coupon, so payVip will send no coupon id.
            userCouponId = 0;
        }
    }

    /**
     * Loads the saved addresses from addressUrl and shows the default one through parseAddressData
     * on the main thread.
     */
    public void getAddressList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        HttpUtils.doPost(addressUrl, params, new okhttp3.Callback() {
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
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "地址列表获取成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                // Only a 1000 code shows the addresses; other codes go to
                                // respError.
                                parseAddressData(json);
                            } else {
                                LoginUtil.respError(code, desc, 257, 258);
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
     * Shows the first address whose status is 1, or the first address when none has that status;
     * an empty list shows the add-address prompt instead.
     */
    private void parseAddressData(String json) {
        int position = 0;
        AddressBean addressBean = new Gson().fromJson(json, AddressBean.class);
        if (addressBean.getData() != null && addressBean.getData().size() > 0) {
            for (int i = 0; i < addressBean.getData().size(); i++) {
                if (addressBean.getData().get(i).getStatus() == 1) {
                    position = i;
                    break;
                }
            }
            bindingView.tvName.setText(addressBean.getData().get(position).getReceiveName());
            String phone = addressBean.getData().get(position).getMobile();
            // Keeps the first three and the last four digits of an eleven-digit number, so
            // 12345678901 shows as 123****8901; the number must have at least eleven characters.
            String mPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            bindingView.tvPhone.setText(mPhone);
            // District and town are added only when present, each followed by a space, while
            // province, city and the street address are always added.
            String address = addressBean.getData().get(position).getProvinceName() + " " +
                    addressBean.getData().get(position).getCityName() + " " +
                    (addressBean.getData().get(position).getDistrictName() != null ? addressBean.getData().get(position).getDistrictName() + " " : "") +
                    (addressBean.getData().get(position).getTownName() != null ? addressBean.getData().get(position).getTownName() + " " : "") +
                    addressBean.getData().get(position).getAddress();
            bindingView.tvAddress.setText(address);
            bindingView.tvAddAddress.setVisibility(View.GONE);
            // The address block being visible is what payVip checks before it allows a payment.
            bindingView.rlAddressInfo.setVisibility(View.VISIBLE);
            // Kept for payVip as the receiving address id.
            addrId = addressBean.getData().get(position).getId();
        } else {
            bindingView.tvAddAddress.setVisibility(View.VISIBLE);
            bindingView.rlAddressInfo.setVisibility(View.GONE);
        }
    }

    //获取会员与学习卡包数据
    private void queryVip(final boolean isCheckUser) {
        // One request serves two endpoints: the account check for parents when isCheckUser is
        // true, and the pack list otherwise.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        String url = isCheckUser ? "https://api.example/api/parent/checkUser" :
                "https://api.example/api/user/vips";
        HttpUtils.doPost(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "queryVip失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取数据失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "queryVip成功======" + json);
                // A reply that is not valid JSON is reported through onFailure and then dropped by
                // the null check below.
                if (json == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                // Only the data part goes to checkUser, while parseData gets the whole reply.
                final String data = jsonObject.optString("data");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) {
                            if (isCheckUser){
                                checkUser(data);
                            }else {
                                parseData(json);
                            }
                        } else if (code == 1005) {
                            // Code 1005 opens the prompt whose button leads to the phone login
                            // screen.
                            showTips();
                        } else {
                            LoginUtil.respError(code, desc, 257, 258);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the login prompt when the data is missing or not JSON, or when the user in it has no
     * password; otherwise it does nothing.
     */
    private void checkUser(String data) {
        if(data == null){
            showTips();
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            showTips();
            return;
        }
        String user = jsonObject.optString("user");
        _User.DataBean.UserBean userBean = new Gson().fromJson(user, _User.DataBean.UserBean.class);
        if(userBean == null || userBean.getPassword() == null || userBean.getPassword().isEmpty()) {
            showTips();
        }
    }

    /**
     * For parent accounts, shows a notice before paying; payment starts only when its button is
     * tapped, using the order reply kept in json.
     */
    private void showPayTips(final String json) {
        CustomMsgPopView.Builder builder = new CustomMsgPopView.Builder(this);
        builder.setMsg("购买成功后需要登录\n与本账号相同手机号的学生端观看视频");
        builder.setBtnTxt("我知道了");
        builder.setOnItemClickListener(new CustomMsgPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_commit://我知道了
                        goPay(json);
                        break;

                    default:
                        break;
                }
            }
        });
        CustomMsgPopView mPop = builder.create();
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the dimmed background however the popup closes.
                ScreenUtil.lighton(MyVipActivity.this);
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
        // Dims the rest of the screen while the popup is shown; the dismiss listener undoes it.
        ScreenUtil.lightoff(this); //背景变暗
    }

    /**
     * Prompts the user to log in by phone; the button opens the login screen with request code
     * 1015 and then closes the popup.
     */
    private void showTips() {
        CustomMsgPopView.Builder builder = new CustomMsgPopView.Builder(this);
        final CustomMsgPopView mPop = builder.create();
        builder.setOnItemClickListener(new CustomMsgPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_commit:
                        Intent intent = new Intent(MyVipActivity.this, PhoneLoginActivity.class);
                        intent.putExtra("intentType", 1);
                        startActivityForResult(intent, 1015);
                        mPop.dismiss();
                        // Brightness is restored directly as well as in the dismiss listener.
                        ScreenUtil.lighton(MyVipActivity.this);
                        break;

                    default:
                        break;
                }
            }
        });
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(MyVipActivity.this);
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
        ScreenUtil.lightoff(this); //背景变暗
    }

    /**
     * Stores each subject's pack from the reply by its type and then shows the subject from
     * mSubject; a type other than 0, 1 or 2 is skipped.
     */
    private void parseData(String json) {
        QueryVIPBean bean = new Gson().fromJson(json, QueryVIPBean.class);
        List<QueryVIPBean.DataBean> dataBeanList = bean.getData();
        for (int j = 0; j < dataBeanList.size(); j++) {
            switch (dataBeanList.get(j).getType()) {
                case 0://数学
                    mathImgUrl = dataBeanList.get(j).getImgUrl();
                    mathPackId = dataBeanList.get(j).getId();
                    mathDesc = dataBeanList.get(j).getDesc();
                    // Server prices are divided by 100, so a price of 19900 is stored as 199.0 and
                    // shown as "199.00元".
                    mathPrice = dataBeanList.get(j).getPrice() / 100f;
                    // This local string hides the mathPrice field, so the field is reached through
                    // this.
                    String mathPrice = df.format(this.mathPrice) + "元";
                    bindingView.tvMathPrice.setText(mathPrice);
                    break;

                case 1://物理
                    phyImgUrl = dataBeanList.get(j).getImgUrl();
                    phyPackId = dataBeanList.get(j).getId();
                    phyDesc = dataBeanList.get(j).getDesc();
                    phyPrice = dataBeanList.get(j).getPrice() / 100f;
                    String phyPrice = df.format(this.phyPrice) + "元";
                    bindingView.tvPhysicalPrice.setText(phyPrice);
                    break;

                case 2://化学
                    chemImgUrl = dataBeanList.get(j).getImgUrl();
                    chePackId = dataBeanList.get(j).getId();
                    cheDesc = dataBeanList.get(j).getDesc();
                    chePrice = dataBeanList.get(j).getPrice() / 100f;
                    String chePrice = df.format(this.chePrice) + "元";
                    bindingView.tvChemistryPrice.setText(chePrice);
                    break;

                default:
                    break;
            }
        }
        // Selecting the subject here is what triggers the first coupon request for non-parent
        // accounts.
        if (mSubject == 0) { //数学
            showSubInfo(mathPackId, mathDesc, 0, mathPrice);
        } else if (mSubject == 1) { //物理
            showSubInfo(phyPackId, phyDesc, 1, phyPrice);
        } else if (mSubject == 2) {//化学
            showSubInfo(chePackId, cheDesc, 2, chePrice);
        }
    }

    /**
     * Handles every click registered in init.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.ll_math: // 数学
                showSubInfo(mathPackId, mathDesc, 0, mathPrice);
                break;

            case R.id.ll_physical:// 物理
                showSubInfo(phyPackId, phyDesc, 1, phyPrice);
                break;

            case R.id.ll_chemistry: // 化学
                showSubInfo(chePackId, cheDesc, 2, chePrice);
                break;

            case R.id.rl_wx_pay:// 微信支付
                // Switches to WeChat and moves the check mark; the order request reads payType
                // only when the user pays.
                payType = 0;
                changePayIconStatus(bindingView.ivWxPay, bindingView.ivZfbPay);
                break;

            case R.id.rl_zfb_pay:// 支付宝支付
                payType = 1;
                changePayIconStatus(bindingView.ivZfbPay, bindingView.ivWxPay);
                break;

            case R.id.rl_coupons://优惠券
                bindingView.rlCouponPop.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_study_card_pay://学习卡支付
                // Study-card payment runs in its own screen with the current pack and subject.
                Intent intent = new Intent(this, StudyCardPayActivity.class);
                intent.putExtra("packId", packId);
                intent.putExtra("subject", mSubject);
                startActivity(intent);
                break;

            case R.id.rl_address:
                Intent addrIntent = new Intent(this, AddressActivity.class);
                addrIntent.putExtra("intentType", 100);
                // Request code 100 lets onActivityResult use the address picked there.
                startActivityForResult(addrIntent, 100);
                break;

            case R.id.view_empty:
                closeCouponPop();
                break;

            case R.id.tv_pay://支付
                // Payment first needs a visible address, checked inside payVip.
                payVip();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the address screen, no returned data means the list may have changed and is loaded
        // again; result code 100 means an address was picked and its fields are shown directly.
        if (requestCode == 100) {
            if (data == null) {
                getAddressList();
            } else if (resultCode == 100) {
                addrId = data.getIntExtra("addrId", 0);
                bindingView.tvName.setText(data.getStringExtra("name"));
                String phone = data.getStringExtra("mobile");
                // Masked the same way as in parseAddressData, so the returned mobile must have at
                // least eleven characters.
                String mPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                bindingView.tvPhone.setText(mPhone);
                bindingView.tvAddress.setText(data.getStringExtra("address"));
                bindingView.tvAddAddress.setVisibility(View.GONE);
                bindingView.rlAddressInfo.setVisibility(View.VISIBLE);

            }
        }
        // This checks resultCode, not requestCode, so a 1015 result from any screen reloads the
        // pack list.
        if (resultCode == 1015) {
            queryVip(false);
        }
    }

    /**
     * Hides the coupon popup and posts an event with code 35 on the event bus.
     */
    private void closeCouponPop() {
        bindingView.rlCouponPop.setVisibility(View.GONE);
        EventBusUtil.sendEvent(new EventBean<>(35));
    }

    private void changePayIconStatus(ImageView select, ImageView unselect) {
        select.setImageResource(R.mipmap.pay_icon_pre);
        unselect.setImageResource(R.mipmap.pay_icon_nor);
    }

    /**
     * Makes a subject the current one: it stores its pack id, index and price, shows its text and
     * highlight, and refreshes the total shown.
     */
    private void showSubInfo(final int packId, String desc, int index, float price) {
        this.packId = packId;
        showDesc(desc);
        mSubject = index;
        setIconChange(mSubject);
        mCurrentPrice = price;
        // The total subtracts the current coupon discount, so 199.00 with a 20 yuan coupon shows
        // "179.00元".
        bindingView.tvPayNum.setText(df.format(mCurrentPrice - couponPrice) + "元");
        bindingView.tvProPrice.setText("￥" + df.format(mCurrentPrice));
        // Only non-parent accounts load coupons, and only until one request has succeeded.
        if (!isParent && isGotCoupons == false) {
            getCoupons();
        }
    }

    private void showDesc(String desc) {
        // Renders the pack description into tvDesc; the binding to this activity is released by
        // RichText.clear in onDestroy.
        RichText.from(desc)
                .bind(this)
                .showBorder(false)
                .scaleType(ImageHolder.ScaleType.none)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(bindingView.tvDesc);
    }

    /**
     * Highlights the chosen subject, resets the other two to the plain style and loads the card
     * image.
     */
    private void setIconChange(int subject) {
        // The math image is the fallback, so any subject other than 1 or 2 loads it.
        String imgUrl = mathImgUrl;
        if (subject == 0) {
            bindingView.llMath.setBackgroundResource(R.drawable.shape_boder_blue2);
            bindingView.tvMath.setTextColor(getResources().getColor(R.color.math_blue));
            bindingView.tvMathPrice.setTextColor(getResources().getColor(R.color.math_blue));
            setCheckStatus(bindingView.llPhysical, bindingView.tvPhysical, bindingView.tvPhysicalPrice);
            setCheckStatus(bindingView.llChemistry, bindingView.tvChemistry, bindingView.tvChemistryPrice);
            bindingView.ivVipIcon.setImageResource(R.mipmap.vippay_crown_math);

        } else if (subject == 1) {
            bindingView.llPhysical.setBackgroundResource(R.drawable.shape_boder_red2);
            bindingView.tvPhysical.setTextColor(getResources().getColor(R.color.physical_red));
            bindingView.tvPhysicalPrice.setTextColor(getResources().getColor(R.color.physical_red));
            setCheckStatus(bindingView.llMath, bindingView.tvMath, bindingView.tvMathPrice);
            setCheckStatus(bindingView.llChemistry, bindingView.tvChemistry, bindingView.tvChemistryPrice);

            imgUrl = phyImgUrl;
            bindingView.ivVipIcon.setImageResource(R.mipmap.vippay_crown_physical);

        } else if (subject == 2) {
            bindingView.llChemistry.setBackgroundResource(R.drawable.shape_boder_yellow2);
            bindingView.tvChemistry.setTextColor(getResources().getColor(R.color.chemistry_yellow));
            bindingView.tvChemistryPrice.setTextColor(getResources().getColor(R.color.chemistry_yellow));
            setCheckStatus(bindingView.llMath, bindingView.tvMath, bindingView.tvMathPrice);
            setCheckStatus(bindingView.llPhysical, bindingView.tvPhysical, bindingView.tvPhysicalPrice);
            imgUrl = chemImgUrl;
            bindingView.ivVipIcon.setImageResource(R.mipmap.vippay_crown_chemistry);

        }
        GlideUtils.glideLoaderFit(this, imgUrl, bindingView.ivCard);
    }

    /**
     * Plain style for a subject that is not selected: a white background and grey text.
     */
    private void setCheckStatus(LinearLayout ll, TextView tv1, TextView tv2) {
        ll.setBackgroundResource(R.color.main_white);
        tv1.setTextColor(getResources().getColor(R.color.text_color_66));
        tv2.setTextColor(getResources().getColor(R.color.text_color_66));
    }

    //危险权限请示
    @SuppressLint("CheckResult")
    private void checkPermission() {
        final RxPermissions rxPermission = new RxPermissions(this);
        // Only a granted permission leads to reading the position; a refusal shows a toast and
        // leaves mLat and mLng null.
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isContainKey) throws Exception {
                if (isContainKey) {
                    L.e(TAG, "权限已开启");
                    getJW();
                } else {
                    ToastUtil.show("定位权限被拒绝，可在设置里开启权限");
                    L.e(TAG, "权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                }
            }
        });
    }

    /**
     * Reads the last known network position on a new thread and stores it as strings; it does not
     * request a new position.
     */
    private void getJW() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取经纬度
        new Thread() {
            @Override
            public void run() {
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    mLat = String.valueOf(location.getLatitude());
                    mLng = String.valueOf(location.getLongitude());
                    L.e(TAG, "mLat =" + mLat + ", mLng = " + mLng);
                } else {
                    L.e(TAG, "未获取到经纬度");
                }
            }
        }.start();
    }

    /**
     * Fades the banner in over the first 200 pixels of scroll and switches the back icon and title
     * to dark once alpha reaches 130.
     */
    MyScrollView.OnScrollChangedListener scrollListener = new MyScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(ScrollView scrollView, int i, int scrollY, int i3, int i4) {
            if (scrollView.getScrollY() <= 0) {
                mAlpha = 0;
            } else if (scrollView.getScrollY() > 200) {
                mAlpha = 255;
            } else {
                // Linear ramp with integer math: a scroll of 100 gives 100 * 255 / 200 = 127,
                // still the white icon, while 120 gives 153 and switches to black.
                mAlpha = (scrollView.getScrollY() - 0) * 255 / (200 - 0);
            }
            if (mAlpha <= 0) {
                bindingView.rlBanner.getBackground().mutate().mutate().setAlpha(0);
            } else if (mAlpha >= 255) {
                bindingView.rlBanner.getBackground().mutate().mutate().setAlpha(255);
            } else {
                bindingView.rlBanner.getBackground().mutate().mutate().setAlpha(mAlpha);
            }
            // An alpha of 130 is the point where the light icon and title give way to dark ones.
            if (mAlpha < 130) {
                bindingView.ivBack.setImageResource(R.mipmap.ic_path_white);
                bindingView.tvTitle.setTextColor(getResources().getColor(R.color.text_color_ff));
            } else {
                bindingView.ivBack.setImageResource(R.mipmap.ic_path_black);
                bindingView.tvTitle.setTextColor(getResources().getColor(R.color.text_color_00));
            }
        }
    };

    /**
     * Creates the order on the server from the selected pack, payment type, address, position and
     * coupon, then starts payment with the reply.
     */
    private void payVip() {
        // No address shown means no addrId, so the request is not sent.
        if (bindingView.rlAddressInfo.getVisibility() == View.GONE) {
            ToastUtil.show("请添加收货地址");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("packId", packId);
        map.put("type", payType); //支付类型（0微信 1支付宝）
        map.put("addrId", addrId); // 收货地址id
        map.put("lng", mLng);
        map.put("lat", mLat);
        if (userCouponId != 0) {
            map.put("userCouponId", userCouponId);//优惠券
        }
        //家长端传此参数
        if (isParent) {
            map.put("yParent", 1);
        }
        // the token is left out of the log
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "payVip param=======" + logMap);
        HttpUtils.doPost("https://api.example/api/pay/vip", map, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "payVip失败=======" + e.getMessage());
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
                L.e(TAG, "payVip成功======" + json);
                if (json == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success a parent first sees the notice from showPayTips, while other
                        // accounts go straight to goPay with the same reply.
                        if (code == 1000) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isParent) {
                                        showPayTips(json);
                                    } else {
                                        goPay(json);
                                    }
                                }
                            });
                        } else if (code == 1005) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTips();
                                }
                            });
                        } else {
                            LoginUtil.respError(code, desc, 257, 258);
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts the payment SDK for the selected channel from the order reply, then updates the
     * coupon count after a delay.
     */
    private void goPay(String json) {
        PayInfoBean bean = new Gson().fromJson(json, PayInfoBean.class);
        if (payType == 1) { //支付宝支付
            final String info = bean.getData().getAli();
            // The Alipay call blocks until the user finishes, so it runs on its own thread and
            // posts its result map to mHandler as SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyVipActivity.this);
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (payType == 0) {//微信支付

            // Sets the shared payment type and app id in Constants before sending the request to
            // WeChat.
            Constants.WX_PAY_TYPE = 1000;
            PayInfoBean.DataBean.WxBean wxBean = bean.getData().getWx();
            Constants.WX_APP_ID = wxBean.getAppid();
            // Each field is copied from the server's signed order reply.
            PayReq request = new PayReq();
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, wxBean.getAppid());
            request.appId = wxBean.getAppid();
            request.partnerId = wxBean.getPartnerid();
            request.prepayId = wxBean.getPrepayid();
            request.packageValue = wxBean.getPackageX();
            request.nonceStr = wxBean.getNoncestr();
            request.timeStamp = wxBean.getTimestamp();
            request.sign = wxBean.getSign();
            iwxapi.sendReq(request);
        }

        // After two seconds, if a coupon was sent, the usable count shown on the first tab drops
        // by one and an event with code 68 and the coupon id is posted.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (userCouponId > 0 && couponSize > 0) {
                    couponSize--;
                    bindingView.tabCouponPop.getTabAt(0).setText("可用优惠券（" + couponSize + "）");
                    EventBusUtil.sendEvent(new EventBean<>(68, userCouponId));
                }
            }
        }, 2000L);

    }

    /**
     * The what value that marks Alipay results in mHandler.
     */
    public static final int SDK_PAY_FLAG = 1009;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            // Alipay result status "9000" opens the success screen; any other status shows the
            // failure toast.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    startActivity(new Intent(MyVipActivity.this, WXPaySuccActivity.class));
                } else {
                    ToastUtil.show("支付失败");
                }
                L.d(TAG, payResult.getResult());
            }
            // Returning false lets the Handler still pass the message to its own handleMessage.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees what RichText holds for this activity, which showDesc bound with bind(this).
        RichText.clear(this);
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Turns on event bus delivery so receiveEvent gets the coupon choice and the reload and
        // login events.
        return true;
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        // Code 37 carries the coupon choice, 23 opens VIPInfoActivity, 257 reloads the data and
        // 258 opens the phone login screen.
        int code = eventBean.getCode();
        switch (code) {
            case 37:
                // Reads index 0 as the discount in whole yuan, index 2 as the coupon id and index
                // 3 as a flag for the tips view.
                int couponsData[] = (int[]) eventBean.getData();
                couponPrice = couponsData[0];
                // A discount of 0 means no coupon is chosen: the label shows the usable count, or
                // "无可用" when there is none, and no coupon id is sent.
                if (couponPrice == 0) {
                    if (couponSize > 0) {
                        bindingView.tvCoupons.setText(couponSize + "张可用");
                    } else {
                        bindingView.tvCoupons.setText("无可用");
                    }
                    bindingView.rlCouponCut.setVisibility(View.GONE);
                    bindingView.tvCouponsTips.setVisibility(View.GONE);
                    userCouponId = 0;
                } else {
                    // Whole-yuan discounts are shown with ".00" added, so 20 shows as "优惠￥20.00".
                    bindingView.tvCoupons.setText("优惠￥" + couponPrice + ".00");
                    userCouponId = couponsData[2];
                    bindingView.rlCouponCut.setVisibility(View.VISIBLE);
                    bindingView.tvCouponCut.setText("-￥" + couponPrice + ".00");
                    if (couponsData[3] == 1) {
                        bindingView.tvCouponsTips.setVisibility(View.VISIBLE);
                    } else {
                        bindingView.tvCouponsTips.setVisibility(View.GONE);
                    }
                }
                bindingView.rlCouponPop.setVisibility(View.GONE);
                // The total is recalculated with the new discount, for example 199.00 minus 0
                // shows "199.00元".
                bindingView.tvPayNum.setText(df.format(mCurrentPrice - couponPrice) + "元");
                L.e(TAG, "userCouponId = " + userCouponId);
                break;

            case 23:
                EnterActivity(VIPInfoActivity.class);
                break;

            case 257:
                // Reloads both the pack list and the addresses.
                loadData();
                break;
            case 258:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;

            default:
                break;
        }
    }


}
