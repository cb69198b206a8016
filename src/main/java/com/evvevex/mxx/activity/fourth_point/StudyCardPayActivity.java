/*
 * Lets the user pay for a subject's VIP package with a study card number and password. init reads
 * packId and subject from the launching intent and checks both inputs when the user submits.
 * payByCard posts them with the token and pay type, then re-enables the button on the UI thread
 * when the reply or failure arrives. A code of 1000 broadcasts event 23 and closes the screen; any
 * other code goes to LoginUtil.respError, and event 258 coming back opens phone login.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityStudyCardPayBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习卡支付：输入卡号和密码开通所选学科的 VIP，是否成功由服务端判定。
 */
public class StudyCardPayActivity extends BaseActivity2<ActivityStudyCardPayBinding> {

    private static final String TAG = "StudyCardPayActivity";
    /**
     * 学习卡支付的支付类型（0微信 1支付宝 2学习卡）
     */
    private static final int PAY_TYPE_CARD = 2;
    /**
     * Package id from the intent, 0 if the extra is missing. It is read in init and sent with
     * every payment request.
     */
    private int packId;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_study_card_pay);
        setTitle("学习卡支付");
        packId = getIntent().getIntExtra("packId", 0);
        int subject = getIntent().getIntExtra("subject", 0);
        // The heading is built from the subject extra, which also defaults to 0.
        bindingView.tvVipName.setText("开通" + Util.getSubjectString(subject) + "VIP");
        bindingView.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = bindingView.etCardNo.getText().toString().trim();
                String cardPwd = bindingView.etCardPwd.getText().toString().trim();
                // Both inputs are trimmed first, so a card number made only of spaces counts as
                // empty and no request is sent.
                if (cardNo.isEmpty()) {
                    ToastUtil.show("请输入学习卡卡号");
                    return;
                }
                if (cardPwd.isEmpty()) {
                    ToastUtil.show("请输入学习卡密码");
                    return;
                }
                payByCard(cardNo, cardPwd);
            }
        });
    }

    private void payByCard(String cardNo, String cardPwd) {
        // Stays disabled until a callback answers, so the card cannot be submitted twice while a
        // request is in flight.
        bindingView.tvCommit.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("packId", packId);
        map.put("type", PAY_TYPE_CARD);
        map.put("cardNo", cardNo);
        map.put("cardPwd", cardPwd);
        // yParent is added only in parent mode; otherwise the key is left out rather than sent as
        // 0.
        if (MyApplication.isParent()) {
            map.put("yParent", 1);
        }
        L.e(TAG, "payByCard packId=" + packId);
        HttpUtils.doPost("https://api.example/api/pay/vip", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "学习卡支付失败=======" + e.getMessage());
                // The callback does not run on the UI thread, so the button change and the toast
                // are posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.tvCommit.setEnabled(true);
                        ToastUtil.show("支付失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // The body can be read only once, so the string is kept in a final local and used
                // for both logging and parsing.
                final String json = response.body().string();
                L.e(TAG, "学习卡支付======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 when code is missing, and 0 falls into the error branch
                    // below.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindingView.tvCommit.setEnabled(true);
                            if (code == 1000) {
                                // 23: 支付成功，VIP 购买页转到 VIP 信息页
                                ToastUtil.show("支付成功");
                                EventBusUtil.sendEvent(new EventBean<>(23));
                                finish();
                            } else {
                                LoginUtil.respError(code, desc, 257, 258);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is treated as a network failure, so the button is re-enabled
                    // and the failure toast is shown.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * 258 is one of the codes passed to respError above and opens phone login; every other code
     * goes to the base class.
     */
    @Override
    protected void receiveEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 258:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            default:
                super.receiveEvent(eventBean);
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
