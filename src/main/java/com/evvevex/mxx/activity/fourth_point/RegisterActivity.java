/*
 * Runs one phone-number screen in three modes chosen by the launching Intent: plain registration,
 * password reset (intentType 2) and binding a third-party login to a phone (intentType 3 with a
 * userId). The user requests an SMS code, which starts a 60-second countdown driven by the
 * handler. They then submit, and onViewClicked validates the input before resetPwd or regUser
 * posts it. Every network callback switches to the UI thread with runOnUiThread before touching
 * views or SpUtil. Mode flags such as isThirdLogin and isNotNeedPwd are set once, in initView or
 * in parseData, and read by the submit path.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.base.BaseActivity;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.PwdCheckUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {


    private String TAG = "RegisterActivity";

    /**
     * userType comes from the Intent and switches endpoints to the parent variants when it equals
     * 1; thirdType holds the Intent's platform value.
     */
    private int userType, thirdType;
    private String nickname, userId, headImg, mPhone, mRegPwd;
    @BindView(R.id.register_back_rl)
    RelativeLayout registerBackRl;
    @BindView(R.id.register_title_rl)
    RelativeLayout registerTitleRl;
    @BindView(R.id.register_input_phone_num_et)
    EditText registerInputPhoneNumEt;
    @BindView(R.id.register_set_pw_et)
    EditText registerSetPwEt;
    @BindView(R.id.et_ver_code)
    EditText et_ver_code;
    @BindView(R.id.register_check_pw_et)
    EditText registerCheckPwEt;
    @BindView(R.id.register_into_app_rl)
    TextView registerIntoAppRl;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_getVerCode)
    TextView tv_getVerCode;
    @BindView(R.id.ll_set_pwd)
    LinearLayout ll_set_pwd;
    @BindView(R.id.ll_reset_pwd)
    LinearLayout ll_reset_pwd;

    /**
     * Seconds left on the verification-code countdown; 60 means no countdown has ticked yet, which
     * tvEnable(true) restores.
     */
    private int time = 60;
    private boolean isThirdLogin = false;
    private int intentType = 0;
    /**
     * Set by parseData in bind mode when the server's data value is not 1, letting submit skip all
     * password checks and call regUser directly.
     */
    private boolean isNotNeedPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        // Read after initView, which does not use it; resetPwd and getVerCode depend on it.
        userType = getIntent().getIntExtra("userType", 0);

        //将保存的手机号显示出来
        if (!SpUtil.getUserMobile().isEmpty()) {
            registerInputPhoneNumEt.setText(SpUtil.getUserMobile());
        }
    }

    private void initView() {
        registerInputPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The Get Code button is re-enabled only while time is still 60, so typing during
                // a countdown does not interrupt it. Dropping below 11 characters disables it even
                // mid-countdown.
                if (charSequence.length() >= 11) {
                    if (time == 60) {
                        tvEnable(true);
                    }
                    registerIntoAppRl.setBackgroundResource(R.drawable.shape_orange_gradient);
                    registerIntoAppRl.setTextColor(getResources().getColor(R.color.text_color_ff));
                } else {
                    tvEnable(false);
                    registerIntoAppRl.setBackgroundResource(R.drawable.shape_get_code_btn);
                    registerIntoAppRl.setTextColor(getResources().getColor(R.color.text_color_00));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        intentType = getIntent().getIntExtra("intentType", 0);
        // Bind mode needs a userId extra; without it the screen keeps registration behaviour even
        // though intentType is 3. Both password rows start INVISIBLE, so the submit-time password
        // checks are skipped until parseData reveals them.
        if (intentType == 3) {
            userId = getIntent().getStringExtra("userId");
            if (userId != null) {
                nickname = getIntent().getStringExtra("nickname");
                headImg = getIntent().getStringExtra("headImg");
                thirdType = getIntent().getIntExtra("platform", 0);
                tv_title.setText("快速绑定");
                registerIntoAppRl.setText("确认绑定");
                isThirdLogin = true;
                ll_set_pwd.setVisibility(View.INVISIBLE);
                ll_reset_pwd.setVisibility(View.INVISIBLE);
            }
        } else if (intentType == 2) {
            tv_title.setText("重置密码");
        }

    }

    // TODO: 待优化 倒计时的时候 按钮状态根据输入框的手机号长度文本发生改变  !!!!
    private void tvEnable(boolean b) {
        tv_getVerCode.setEnabled(b);
        if (b) {
            time = 60;
            tv_getVerCode.setBackgroundResource(R.drawable.shape_orange_gradient);
            tv_getVerCode.setText("获取验证码");
            tv_getVerCode.setTextColor(getResources().getColor(R.color.text_color_ff));
        } else {
            tv_getVerCode.setBackgroundResource(R.drawable.shape_get_code_btn);
            tv_getVerCode.setTextColor(getResources().getColor(R.color.text_color_33));
        }
    }

    @OnClick({R.id.register_back_rl, R.id.register_into_app_rl, R.id.tv_getVerCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_back_rl:
                finish();
                break;

            case R.id.tv_getVerCode:
                //获取验证码
                mPhone = registerInputPhoneNumEt.getText().toString().trim();
                if (mPhone.length() != 11 || !PwdCheckUtil.isPhone(mPhone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // The button is disabled before the request goes out so a second tap cannot send
                // another code; getVerCode's failure path and parseData's error path re-enable it.
                tvEnable(false);
                et_ver_code.requestFocus();
                getVerCode();
                break;

            case R.id.register_into_app_rl:
                mRegPwd = registerSetPwEt.getText().toString();
                mPhone = registerInputPhoneNumEt.getText().toString().trim();
                if (mPhone.length() != 11 || !PwdCheckUtil.isPhone(mPhone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                } else if (et_ver_code.getText().toString().trim().length() < 4) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                if (isNotNeedPwd) {
                    regUser();
                    return;
                }
                // Password rules apply only when both password rows are visible. For example, "abc
                // 1234" passes the 8 to 12 length check but is rejected for its space. The checks
                // run in order: match, length, spaces, character classes.
                if (ll_reset_pwd.getVisibility() == View.VISIBLE && ll_set_pwd.getVisibility() == View.VISIBLE) {
                    if (!registerCheckPwEt.getText().toString().equals(mRegPwd)) {
                        ToastUtil.showToast(this, "两次密码不一致");
                        return;
                    } else if (mRegPwd.length() < 8 || mRegPwd.length() > 12) {
                        ToastUtil.show("请输入8~12位密码");
                        return;
                    } else if (PwdCheckUtil.containSpace(mRegPwd)) {
                        ToastUtil.show("密码中不能包含空格");
                        return;
                    } else if (!PwdCheckUtil.isLetterDigit3(mRegPwd)) {
                        ToastUtil.show("密码至少包含数字、字母、符号中的两种");
                        return;
                    }
                }

                if (intentType == 2) {
                    resetPwd();
                } else {
                    regUser();
                }
                break;
            default:
        }
    }

    private void resetPwd() {
        HashMap<String, Object> param = new HashMap<>();
        // The untrimmed phone text is sent here, although validation used the trimmed value.
        param.put("mobile", registerInputPhoneNumEt.getText().toString());
        param.put("password", registerSetPwEt.getText().toString());
        param.put("verifyCode", et_ver_code.getText().toString());

        String url = "https://api.learning.example/api/user/resetPassword";
        if (userType == 1) {
            url = "https://api.learning.example/api/parent/resetPassword";
        }

        L.e(TAG, "resetPwd url = " + url);

        HttpUtils.doPost(url, param, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "resetPwd失败======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("密码重置失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "resetPwd成功======" + json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null == object) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("密码重置失败");
                        }
                    });
                    return;
                }
                int code = object.optInt("code");
                String desc = object.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 1000 is the success code in every response handled here. On failure the
                        // Get Code button is re-enabled only if no countdown message is pending,
                        // so a running countdown is not cut short.
                        if (code != 1000) {
                            ToastUtil.show(desc);
                            if (!handler.hasMessages(1)) {
                                tvEnable(true);
                            }
                            return;
                        }
                        ToastUtil.show("密码重置成功");
                        finish();
                    }
                });
            }
        });
    }

    /**
     * A field rather than a local, so a bind call in regUser replaces it and the new endpoint
     * stays for later calls on this instance.
     */
    String url = "https://api.learning.example/api/user/register";

    private void regUser() {
        HashMap<String, Object> param = new HashMap<>();
        if (isThirdLogin) {
            param.put("uid", userId);
            // Stored user types 2 and 23 use the parent endpoint and send the display name as
            // "name"; all other types send "nickname" to the user endpoint.
            if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                param.put("name", nickname);
            } else {
                param.put("nickname", nickname);
            }
            param.put("headImg", headImg);
            param.put("platform", thirdType);
            if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                url = "https://api.learning.example/api/parent/bindingMobile";
            } else {
                url = "https://api.learning.example/api/user/bindingMobile";
            }
        }
        param.put("mobile", registerInputPhoneNumEt.getText().toString());
        // Password is omitted when empty, which happens in bind mode when isNotNeedPwd left the
        // password rows unused.
        if (!registerSetPwEt.getText().toString().isEmpty())
            param.put("password", registerSetPwEt.getText().toString());
        param.put("verifyCode", et_ver_code.getText().toString());

        L.e(TAG, "url = " + url);

        HttpUtils.doPost(url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "注册失败======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(isThirdLogin ? "绑定失败" : "注册失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                String str = isThirdLogin ? "绑定成功" : "注册成功";
                L.e(TAG, str + "======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw body is handed to regSucc unparsed, so network success with an
                        // error code is still handled there.
                        regSucc(json);
                    }
                });
            }
        });

    }

    private void regSucc(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("code") == 1000) {
                SpUtil.setUserInfo(json);
                int type = 0;

                // Derives the stored user type from the previous value and the mode. For example,
                // previous 23 with a phone registration gives 2, and previous 0 with a bind gives
                // 3. Previous 2 or 23 with a bind gives 23, and anything else with a registration
                // gives 0.
                if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                    if (isThirdLogin)
                        type = 23;
                    else type = 2;

                } else {
                    if (isThirdLogin)
                        type = 3;
                }

                SpUtil.setUserType(type);

                SpUtil.setUserPwd(mRegPwd);
                Gson gson = new Gson();
                _User user = gson.fromJson(json, _User.class);
                // Types 0 and 3 read profile fields from the user object; 2 and 23 read them from
                // the parent object. A null object leaves the saved name and avatar unchanged.
                if (type == 0 || type == 3) {
                    if (user.getData().getUser() != null) {
                        SpUtil.setUserName(user.getData().getUser().getNickname());
                        SpUtil.setUserHead(user.getData().getUser().getHeadImg());
                    }

                } else {
                    if (user.getData().getParent() != null) {
                        SpUtil.setUserName(user.getData().getParent().getName());
                        SpUtil.setUserHead(user.getData().getParent().getHeadImg());
                    }
                }
                Intent intent = new Intent(this, OverallActivity.class);
                intent.putExtra("tabPos", 4);
                // Clearing the task makes the home screen the only activity left, so Back cannot
                // return to registration.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
            // The server's desc is toasted whether or not the code was 1000. A body that is not
            // JSON, or lacks code or desc, falls into the catch and shows a generic failure.
            ToastUtil.showToast(this, object.getString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(isThirdLogin ? "绑定失败" : "注册失败");
        }
    }

    private void getVerCode() {//获取验证码
        L.e(TAG, "开始获取");

        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", registerInputPhoneNumEt.getText().toString());
        // Code purpose sent to the server: intentType 2 (reset) maps to 1, 3 (bind) maps to 3, and
        // anything else maps to 0.
        int type = 0;
        if (intentType == 2) {
            type = 1;
        } else if (intentType == 3) {
            type = 3;
        }
        param.put("type", type);
        if (isThirdLogin) {
            param.put("platform", thirdType);
            param.put("uid", userId);
        }
        if (userType == 1) {
            param.put("yParent", 1);
        }
        L.e(TAG, "param = " + param);
        HttpUtils.doPost("https://api.learning.example/api/verifyCode/send", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取验证码失败======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取验证码失败");
                        tvEnable(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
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

    private void parseData(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("code") == 1000) {
                // Starts the countdown: the first message shows the initial count, then each tick
                // re-posts itself one second later.
                handler.sendEmptyMessage(1);
                tvEnable(false);
                //第三方登录多的一步操作，对isNotNeedPwd进行判断 再处理对应的显示
                if (isThirdLogin && object.get("data") != null) {
                    // In bind mode a data value of 1 reveals both password rows, so submit must
                    // validate a new password. Any other value marks the password as not needed.
                    if (object.getInt("data") == 1) {
                        isNotNeedPwd = false;
                        ll_set_pwd.setVisibility(View.VISIBLE);
                        ll_reset_pwd.setVisibility(View.VISIBLE);
                    } else {
                        isNotNeedPwd = true;
                    }
                }

            } else {
                tvEnable(true);
                ToastUtil.show(object.getString("desc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                // With time starting at 60, ticks show 60 down to 1 over 60 seconds; the 61st tick
                // finds 0 and re-enables the button, which resets time to 60. Returning false
                // leaves the message to the Handler's own handleMessage, which does nothing here.
                if (time > 0) {
                    tv_getVerCode.setText(time + " s");
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tvEnable(true);
                }
            }
            return false;
        }
    });

}
