/*
 * Lets a user enter and confirm a new password, checks it locally, and then posts it with the
 * stored token. The endpoint is chosen by MyApplication.isParent(). onClick dispatches the five
 * tappable views. commitPwd runs the checks and calls commit, whose UI-thread success branch saves
 * the password through SpUtil and calls goOn. Back, the left toolbar button and a successful save
 * all leave through goOn, which reads the extras captured in init.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivitySetPwdBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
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

/**
 * 设置密码：验证码登录等方式进入、账号还没有密码时设置。
 * 从登录页进入（isLogin）时，设置完成或返回都按登录成功继续，并关闭登录页。
 */
public class SetPwdActivity extends BaseActivity2<ActivitySetPwdBinding> implements View.OnClickListener {

    private static final String TAG = "SetPwdActivity";
    /**
     * isLogin, intentCode and couponCount are read once from the Intent in init and used only by
     * goOn. Missing extras give false, 0 and 0.
     */
    private boolean isLogin;
    private int intentCode;
    private int couponCount;
    /**
     * Each flag records whether its field currently shows plain text. Both start false, and
     * onClick passes the current value to setPwdEt before flipping it.
     */
    private boolean isShowPwd1;
    private boolean isShowPwd2;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_set_pwd);
        setTitle("设置密码");
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        intentCode = getIntent().getIntExtra("intentCode", 0);
        couponCount = getIntent().getIntExtra("couponCount", 0);
        bindingView.ivPwdShow1.setOnClickListener(this);
        bindingView.ivPwdShow2.setOnClickListener(this);
        bindingView.ivClearPwd1.setOnClickListener(this);
        bindingView.ivClearPwd2.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);
        // Each clear button is visible only while its own field has focus.
        bindingView.etSetPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                bindingView.ivClearPwd1.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        bindingView.etConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                bindingView.ivClearPwd2.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pwd_show1:
                // setPwdEt gets the state before the toggle. On the first tap it receives false,
                // so the text becomes visible, and the flag then turns true.
                setPwdEt(bindingView.etSetPwd, bindingView.ivPwdShow1, isShowPwd1);
                isShowPwd1 = !isShowPwd1;
                break;
            case R.id.iv_pwd_show2:
                setPwdEt(bindingView.etConfirmPwd, bindingView.ivPwdShow2, isShowPwd2);
                isShowPwd2 = !isShowPwd2;
                break;
            case R.id.iv_clear_pwd1:
                bindingView.etSetPwd.getText().clear();
                break;
            case R.id.iv_clear_pwd2:
                bindingView.etConfirmPwd.getText().clear();
                break;
            case R.id.tv_commit:
                commitPwd();
                break;
        }
    }

    private void commitPwd() {
        String pwd = bindingView.etSetPwd.getText().toString();
        String rePwd = bindingView.etConfirmPwd.getText().toString();
        // The checks run in this order and stop at the first failure, so an empty field is
        // reported before a mismatch, and a mismatch before the space check.
        if (pwd.isEmpty() || rePwd.isEmpty()) {
            ToastUtil.show("密码不能为空");
            return;
        }
        if (!pwd.equals(rePwd)) {
            ToastUtil.show("两次密码不同");
            return;
        }
        if (PwdCheckUtil.containSpace(pwd)) {
            ToastUtil.show("密码中不能包含空格");
            return;
        }
        // Both length bounds are inclusive: 8 and 12 characters pass, while 7 and 13 are refused.
        if (pwd.length() < 8 || pwd.length() > 12) {
            ToastUtil.show("请输入8~12位密码");
            return;
        }
        if (!PwdCheckUtil.isLetterDigit3(pwd)) {
            ToastUtil.show("密码至少包含数字、字母、符号中的两种");
            return;
        }
        commit(pwd);
    }

    /**
     * 与修改密码同一接口，不带原密码
     */
    private void commit(final String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        params.put("newPassword", pwd);
        String url = "https://api.learning.example/api/user/updatePassword";
        // Parent accounts post to a different endpoint with the same token and newPassword
        // parameters.
        if (MyApplication.isParent()) {
            url = "https://api.learning.example/api/parent/update";
        }
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "密码设置失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("密码设置失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response with no body returns without any toast or navigation.
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "密码设置======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // code and desc are read on the callback thread and captured as finals so the
                    // Runnable can use them on the UI thread. A missing code field reads as 0.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 counts as success, and the password is stored locally
                            // only then. Every other code, including 0, goes to
                            // LoginUtil.respError together with 281 and 288.
                            if (code == 1000) {
                                ToastUtil.show("密码设置成功");
                                SpUtil.setUserPwd(pwd);
                                goOn();
                            } else {
                                LoginUtil.respError(code, desc, 281, 288);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is handled like a network failure and shows
                    // the same failure toast.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * 从登录页进入时按登录成功继续（同 PhoneLoginActivity），然后关闭登录页和本页
     */
    private void goOn() {
        if (isLogin) {
            // Only a parent arriving with intentCode 1006 restarts at OverallActivity in a new
            // task, which clears the activities below it. Every other login posts event 7 instead.
            if (MyApplication.isParent() && intentCode == 1006) {
                Intent intent = new Intent(this, OverallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                EventBusUtil.sendEvent(new EventBean(7));
            }
            LoginUtil.readMsgs();
            // 新用户送了优惠券时，主页弹出新人券
            if (couponCount > 0) {
                EventBusUtil.sendEvent(new EventBean(22));
            }
            // Event 16 is posted on every isLogin exit, after the optional event 22.
            EventBusUtil.sendEvent(new EventBean(16));
        }
        // finish runs whether or not isLogin is set, so outside the login flow this page simply
        // closes.
        finish();
    }

    @Override
    protected void receiveEvent(EventBean userEvent) {
        switch (userEvent.getCode()) {
            // 288 is one of the two numbers passed to respError above. An event with this code
            // opens PhoneLoginActivity, and every other code goes to the base handler.
            case 288:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            default:
                super.receiveEvent(userEvent);
                break;
        }
    }

    @Override
    protected void leftClick() {
        goOn();
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the page. It runs goOn, so with isLogin set it posts the same
        // events as a successful save.
        goOn();
    }

    private void setPwdEt(EditText et, ImageView pwdShow, boolean isShow) {
        if (isShow) {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdShow.setImageResource(R.mipmap.login_ic_password_close);
        } else {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdShow.setImageResource(R.mipmap.login_ic_password_open);
        }
        // Puts the cursor after the last character once the transformation has been swapped.
        et.setSelection(et.getText().length());
    }
}
