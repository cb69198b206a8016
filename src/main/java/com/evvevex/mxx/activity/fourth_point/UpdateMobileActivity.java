/*
 * Lets the user replace their account phone number in two network steps. The get-code button sends
 * the digits-only number to the verify-code endpoint, and on a 1000 reply a Handler counts down
 * once per second with the button disabled. The confirm button then posts that number with the
 * typed code, using the parent endpoint when MyApplication.isParent() is true. The countdown,
 * tvEnable and the phone watcher share the time field, and typing can re-enable the button only
 * while time is 60. On success, leftClick returns the new number with result code 1004.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityUpdateMobileBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.PwdCheckUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号
 */
public class UpdateMobileActivity extends BaseActivity2<ActivityUpdateMobileBinding> implements View.OnClickListener {
    private static final String TAG = "UpdateMobileActivity";
    /**
     * Seconds left in the countdown, where 60 means idle. handleMessage decrements it and
     * tvEnable(true) resets it, so a full run shows "60 s" down to "1 s" and then restores the
     * button.
     */
    private int time = 60;//验证码倒计时
    /**
     * Set only by a 1000 reply to commit; leftClick reads it to decide whether to return the new
     * number.
     */
    private boolean isUpdateSucc = false;   //手机号是否修改成功
    /**
     * Digits-only number captured when a code is requested, not when confirming, so commit submits
     * the number the code was sent to. It stays empty until a code is requested.
     */
    private String mPhone = "";

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_update_mobile);
        setTitle("更换手机号");
        initView();
    }

    private void initView() {
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.tvGetVerCode.setOnClickListener(this);
        bindingView.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters left after PwdCheckUtil.clearSpace, so the button enables
                // at exactly 11 and only while no countdown is running.
                if (PwdCheckUtil.clearSpace(s.toString()).length() == 11 && time == 60) {
                    tvEnable(true);
                } else {
                    tvEnable(false);
                }
                //逻辑梳理：在输入手机号时，根据不同的文本长度加入空格
                //手机号规则：长度为11，有2个空格，结构为 xxx xxxx xxxx 格式
                if (count == 1) {    //当输入时间为添加字符
                    // Spaces are stripped first so the length counts digits only. Typing the 4th
                    // digit turns "1234" into "123 4", and typing the 8th turns "12345678" into
                    // "123 4567 8". Only single-character insertions are reformatted.
                    String currStr = s.toString().replace(" ", "");
                    int len = currStr.length();
                    if (len == 4) {   //三位添加空格
                        // setText fires this watcher again, but with count equal to the whole new
                        // length rather than 1, so this block is not re-entered. setSelection then
                        // puts the cursor back at the end.
                        bindingView.etPhone.setText(currStr.substring(0, 3) + " " + currStr.substring(3));
                        bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
                    }
                    if (len == 8) {   //七位添加空格
                        bindingView.etPhone.setText(currStr.substring(0, 3) + " " + currStr.substring(3, 7) + " " + currStr.substring(7));
                        bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 末尾输入空格的时候过虑掉
                String currText = bindingView.etPhone.getText().toString();
                // Stripping a trailing space also makes deletion skip over a separator. Deleting
                // the 4 from "123 4" leaves "123 ", which becomes "123".
                if (currText.length() > 0 && currText.substring(currText.length() - 1).equals(" ")) {
                    bindingView.etPhone.setText(currText.substring(0, currText.length() - 1));
                    bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                commit();
                break;
            case R.id.tv_getVerCode:    //获取验证码,需要电话号码
                mPhone = PwdCheckUtil.clearSpace(bindingView.etPhone.getText().toString());
                // Both the 11-character length and PwdCheckUtil.isPhone must pass. The button is
                // disabled before the request so it cannot be tapped again while the reply is
                // pending.
                if (mPhone.length() == 11 && PwdCheckUtil.isPhone(mPhone)) {
                    tvEnable(false);
                    getVerCode();
                    bindingView.etVerCode.requestFocus();
                } else {
                    ToastUtil.show("请输入正确的手机号");
                }
                break;
        }
    }

    //控制验证码按钮的点击方式
    private void tvEnable(boolean enable) {
        bindingView.tvGetVerCode.setEnabled(enable);
        if (enable) {
            time = 60;
            bindingView.tvGetVerCode.setBackgroundResource(R.drawable.shape_orange_gradient);
            bindingView.tvGetVerCode.setText("获取验证码");
            bindingView.tvGetVerCode.setTextColor(getResources().getColor(R.color.text_color_ff));
        } else {
            bindingView.tvGetVerCode.setBackgroundResource(R.drawable.shape_get_code_btn);
            bindingView.tvGetVerCode.setTextColor(getResources().getColor(R.color.text_color_33));
        }
    }

    /*
     * 获取验证码
     */
    private void getVerCode() {
        HashMap<String, Object> myParam = new HashMap<>();
        myParam.put("mobile", mPhone);
        myParam.put("type", 2);
        // The yParent flag is added only for parent accounts; the other fields are the same for
        // everyone.
        if (MyApplication.isParent()) {
            myParam.put("yParent", 1);
        }
        L.e(TAG, "getVerCode param = " + myParam);
        HttpUtils.doPost("https://api.school.example/api/verifyCode/send", myParam, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取验证码失败======" + e.getMessage());
                // Views are changed only on the UI thread. A transport failure re-enables the
                // button at once, so the user can retry.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvEnable(true);
                        ToastUtil.show("获取验证码失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback's thread, and only the resulting string is
                // handed to the UI thread for parsing.
                final String json = response.body().string();
                L.e(TAG, "获取验证码成功======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseData(json);
                    }
                });
            }
        });
    }

    /*
     * 解析获取验证码数据
     */
    private void parseData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // On success the countdown starts with message 1 and the button is disabled. A
            // JSONException re-enables the button.
            if (code == 1000) {    //发送成功
                bindingView.tvTips.setVisibility(View.VISIBLE);
                handler.sendEmptyMessage(1);
                tvEnable(false);
            } else {               //发送失败
                tvEnable(true);
                // A non-1000 code re-enables the button and shows the server's desc text.
                // getString throws if desc is missing, which also ends in the catch.
                ToastUtil.show(jsonObject.getString("desc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tvEnable(true);
        }
    }

    /*
     * 提交
     */
    private void commit() {
        String code = bindingView.etVerCode.getText().toString();
        // Because mPhone is empty until a code has been requested, this check also blocks
        // submitting before requesting one.
        if (mPhone.isEmpty()) {
            ToastUtil.show("请填写手机号");
        } else if (code.isEmpty()) {
            ToastUtil.show("请填写验证码");
        } else {
            HashMap<String, Object> myParam = new HashMap<>();
            myParam.put("token", SpUtil.getUserToken());
            myParam.put("mobile", mPhone);
            myParam.put("verifyCode", code);
            String url = "https://api.school.example/api/user/upDateMobile";
            // Parent accounts post the same three fields to the parent update endpoint instead.
            if (MyApplication.isParent()) {
                url = "https://api.school.example/api/parent/update";
            }
            // 不记录token
            L.e(TAG, "changePhone's mobile = " + mPhone + ", url = " + url);
            HttpUtils.doPost(url, myParam, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.e(TAG, "更改手机号失败======" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("更改手机号失败");
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    if (response.body() == null) return;
                    String json = response.body().string();
                    L.e(TAG, "更改手机号成功======" + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt and optString give 0 and an empty string for missing fields, so a
                        // reply without code goes to the error branch rather than the catch.
                        final int code = jsonObject.optInt("code");
                        final String desc = jsonObject.optString("desc");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On 1000 the form is swapped for the success panel. isUpdateSucc
                                // is set so that leftClick returns mPhone.
                                if (code == 1000) {            //成功
                                    isUpdateSucc = true;
                                    bindingView.llSucc.setVisibility(View.VISIBLE);
                                    bindingView.llMain.setVisibility(View.GONE);
                                    bindingView.tvNum.setText("你的新手机号为" + mPhone);
                                } else {
                                    // Other codes go to LoginUtil.respError along with 281 and
                                    // 288, the same event codes receiveEvent handles below.
                                    LoginUtil.respError(code, desc, 281, 288);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("更改手机号失败");
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Each message 1 shows the remaining seconds, decrements time and re-posts itself after 1000
     * ms. When time reaches 0 it restores the button instead. parseData starts the chain once on a
     * 1000 reply.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time > 0) {
                    bindingView.tvGetVerCode.setText(time + " s");
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tvEnable(true);
                    time = 60;
                }
            }
            return false;
        }
    });

    @Override
    protected void receiveEvent(EventBean event) {
        // 281 calls loadData and 288 opens PhoneLoginActivity; any other code is ignored.
        switch (event.getCode()) {
            //刷新数据
            case 281:
                loadData();
                break;
            //被顶下线
            case 288:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops the self-reposting countdown, so it cannot change views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void leftClick() {
        // The new number is returned with result code 1004 only after a successful update.
        // Otherwise the activity just closes without setting a result.
        if (isUpdateSucc) {
            Intent intent = new Intent();
            intent.putExtra("mobile", mPhone);
            setResult(1004, intent);
        }
        finish();
    }

}
