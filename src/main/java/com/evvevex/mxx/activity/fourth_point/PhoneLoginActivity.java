/*
 * Drives a login screen where a student or a parent signs in with phone and password, with phone
 * and SMS verification code, or through QQ, WeChat or Weibo via LoginApi. A tap on the login
 * button gathers the fields into httpPostLogin, which posts to a role-specific endpoint and hands
 * the JSON reply to initLoginJson on the UI thread. Third-party results arrive as event-bus events
 * in receiveEvent and go through thirdLoginSucc. The role is held both in the userType field and
 * in SpUtil's stored user type; it is written before each request and put back to orginUserType
 * when a password or code login fails. A Handler ticks the 60-second resend countdown of the code
 * button.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityPhoneLoginBinding;
import com.evvevex.mxx.thirdLogin.LoginApi;
import com.evvevex.mxx.thirdLogin.OnLoginListener;
import com.evvevex.mxx.thirdLogin.UserInfo;
import com.evvevex.mxx.utils.BitmapUtil;
import com.evvevex.mxx.utils.ButtonUtils;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.PwdCheckUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginActivity extends BaseActivity2<ActivityPhoneLoginBinding> {
    private String TAG = "PhoneLoginActivity";
    /**
     * Seconds left in the resend countdown. The handler decrements it, tvEnable(true) resets it to
     * 60, and failure paths set it to 0 so the next tick ends the countdown.
     */
    private int time = 60;
    private String mobile;//用户联系方式
    /**
     * Read from the launching intent in initView; the value 1 forces the student role.
     */
    private int intentType = 0;
    private String mPhone;
    private Context mContext;
    private String mPwd;
    private String name;
    private String head;
    /**
     * Only 0 or 2 are ever assigned here. It is copied into SpUtil on a login tap and at the start
     * of a third-party login.
     */
    private int userType = 0; //0-学生 2-家长
    private boolean isShowPwd = false;
    private LoadingDialog dialog;
    /**
     * Flipped by the login-method toggle. It decides which fields httpPostLogin validates and
     * which endpoint it calls.
     */
    private boolean isPwdLogin = false;//true-密码登陆 false-快捷登录
    /**
     * Refreshed from et_ver_code on each login tap; an empty value blocks a code login.
     */
    private String mVerifyCode = "";
    /**
     * Taken from the launching intent and forwarded unchanged to SetPwdActivity.
     */
    private boolean isLogin = true;
    /**
     * Forwarded to SetPwdActivity. In initLoginJson, the value 1006 combined with a parent account
     * restarts OverallActivity instead of sending event 7.
     */
    private int intentCode;
    /**
     * Stored user type captured in onCreate before anything changes it. Failed logins write it
     * back so the stored role is not left pointing at the role just tried.
     */
    private int orginUserType;
    /**
     * Set only when the screen is opened with the changeUserType extra. A successful login then
     * first logs out the session held in originToken.
     */
    private boolean isChangeUserType = false;
    /**
     * Token of the session that was active when a role switch began. It is saved in onCreate,
     * before a new login overwrites the stored user info.
     */
    private String originToken = "";

    @BindView(R.id.iv_clear_code)
    ImageView iv_clear_code;
    @BindView(R.id.et_ver_code)
    EditText et_ver_code;
    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin;
    @BindView(R.id.tv_getVerCode)
    TextView tv_getVerCode;
    @BindView(R.id.rl_get_code)
    RelativeLayout rlGetCode;
    @BindView(R.id.tv_change_login_method)
    TextView tvChangeLoginMethod;
    @BindView(R.id.tv_forgot_pwd)
    TextView tv_forgot_pwd;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.view_fg_pwd)
    View view_fg_pwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.iv_st)
    ImageView ivSt;
    @BindView(R.id.iv_parent)
    ImageView ivParent;
    @BindView(R.id.phone_login_input_phone_num_et)
    EditText etPhone;
    @BindView(R.id.phone_login_input_password_et)
    EditText etPwd;
    @BindView(R.id.phone_login_back_rl)
    RelativeLayout phoneLoginBackRl;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.iv_clear_pwd)
    ImageView iv_clear_pwd;
    @BindView(R.id.iv_pwd_show)
    ImageView iv_pwd_show;
    @BindView(R.id.rl_qq)
    ImageView rl_qq;
    @BindView(R.id.rl_wb)
    ImageView rl_wb;
    @BindView(R.id.rl_wx)
    ImageView rl_wx;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.rl_login)
    LinearLayout rl_login;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected void receiveEvent(EventBean event) {
        // Event codes: 24 carries a UserInfo to finish a third-party login, 25 carries a platform
        // name to start one, 16 closes the screen, and 32 hides the loading dialog. Any other code
        // is ignored.
        switch (event.getCode()) {
            case 24://第三方登录获取用户信息回调
                UserInfo userInfo = (UserInfo) event.getData();
                thirdLoginSucc(userInfo);
                break;
            case 16:
                finish();
                break;
            case 25://第三方登录
                String userInfo2 = (String) event.getData();
                thirdLogin(userInfo2);
                break;
            case 32:
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a third-party identity to the server. Either it links to an existing account, or
     * RegisterActivity opens to create one. Runs on the UI thread, but the callbacks run on
     * OkHttp's worker thread.
     */
    private void thirdLoginSucc(UserInfo res) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", res.getUserId());
        params.put("nickname", res.getUserName());
        params.put("headImg", res.getUserIcon());
        int plat;
        String p = res.getPlatformName();
        // Platform index sent to the server and stored: QQ maps to 0, WeChat to 1, and any other
        // name (Weibo) to 2.
        if (p.equals(QQ.NAME)) {//qq标记
            plat = 0;
        } else if (p.equals(Wechat.NAME)) {//微信标记
            plat = 1;
        } else {  //微博
            plat = 2;
        }
        params.put("platform", plat);
        SpUtil.setUserPlatType(plat);
        String url = "https://api.learning.example/api/user/thirdLogin";
        // A stored type of 2 or 23 counts as parent here; 23 is the value written after a parent
        // third-party login.
        if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
            url = "https://api.learning.example/api/parent/thirdLogin";
        }
        L.e(TAG, "thirdLogin param======" + params + ", url = " + url);
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "thirdLoginSucc失败======" + e.getMessage());
                dismissLoadingDialog();
                ToastUtil.show("登录失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on the network thread. UI work below therefore goes through
                // runOnUiThread or showThirdLoginFail.
                final String json = response.body().string();
                L.e(TAG, "thirdLoginSucc成功======" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An unparseable body and a code other than 1000 both end in the same failure
                // toast.
                if (jsonObject == null) {
                    showThirdLoginFail();
                    return;
                }
                int code = jsonObject.optInt("code");
                if (code != 1000) {
                    showThirdLoginFail();
                    return;
                }
                final _User user = new Gson().fromJson(json, _User.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        boolean registerFlag;
                        // The stored type is rewritten to 23 for a parent or 3 for anyone else. A
                        // missing parent or user object in the reply sets registerFlag, meaning
                        // the identity has no account yet.
                        if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                            SpUtil.setUserType(23);
                            registerFlag = user.getData().getParent() == null;
                        } else {
                            SpUtil.setUserType(3);
                            registerFlag = user.getData().getUser() == null;
                        }
                        if (registerFlag) {
                            // Without a uid, registration is skipped. The dialog is already
                            // dismissed, so the screen just stays as it is.
                            if (res.getUserId() == null) return;
                            L.e(TAG, "userId = " + res.getUserId() + ", userName = " + res.getUserName());
                            Intent intent = new Intent(mContext, RegisterActivity.class);
                            intent.putExtra("intentType", 3);
                            intent.putExtra("userId", res.getUserId());
                            intent.putExtra("nickname", res.getUserName());
                            userName = res.getUserName();
                            intent.putExtra("headImg", res.getUserIcon());
                            intent.putExtra("platform", plat);
                            // RegisterActivity gets 1 for the parent role and 0 otherwise.
                            intent.putExtra("userType", userType == 2 ? 1 : 0);
                            startActivity(intent);
                        } else {
                            // Linked accounts are handled exactly like a phone login reply.
                            initLoginJson(json);
                        }
                    }
                });
            }
        });
    }

    private String userName;

    /**
     * Called from the OkHttp callback thread, so the dismiss and toast are posted to the UI
     * thread.
     */
    private void showThirdLoginFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                ToastUtil.show("登录失败");
            }
        });
    }

    /**
     * The value 2 selects parent; any other value shows the student state. Icons swap so the
     * selected role shows the selected image, and the switch label names the opposite role.
     */
    private void setUserType(int userType) {
        this.userType = userType;
        if (userType == 2) {
            ivSt.setImageResource(R.mipmap.login_ic_switch_nor);
            ivParent.setImageResource(R.mipmap.wrong_ic_selectall_pre);
            bindingView.tvTitle1.setText("家长您好！");
            bindingView.tvMyId.setText("我是学生");
        } else {
            ivParent.setImageResource(R.mipmap.login_ic_switch_nor);
            ivSt.setImageResource(R.mipmap.wrong_ic_selectall_pre);
            bindingView.tvTitle1.setText("同学您好！");
            bindingView.tvMyId.setText("我是家长");
        }
    }

    /**
     * Keeps the login and code buttons in step with the phone field, and formats the number as
     * 3-4-4 digits while typing.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Spaces are stripped first, so only the 11 digits count, not the formatted 13
            // characters.
            int length = PwdCheckUtil.clearSpace(etPhone.getText().toString()).length();
            if (isPwdLogin) {
                if (length == 11) {
                    btnEnable(true);
                } else {
                    btnEnable(false);
                }
            } else {
                if (length == 11) {
                    // The code button is re-enabled only when it shows its idle label. During a
                    // countdown the label reads like "42 s", and tvEnable(true) would otherwise
                    // reset time and the label mid-countdown.
                    if (tv_getVerCode.getText().equals("获取验证码")) {
                        tvEnable(true);
                    }
                    btnEnable(true);
                } else {
                    tvEnable(false);
                    btnEnable(false);
                }
            }

            // Only single-character inserts are formatted. Example: typing the fourth digit turns
            // "1381" into "138 1", and the eighth turns "13812345" into "138 1234 5". The setText
            // call re-enters this watcher with count equal to the whole length, so it does not
            // format twice; setSelection puts the caret back at the end.
            if (count == 1) {
                //手机号码添加空格
                String trim = s.toString().replace(" ", "");
                int length1 = trim.length();
                if (length1 == 4) {
                    etPhone.setText(trim.substring(0, 3) + " " + trim.substring(3));
                    etPhone.setSelection(etPhone.getText().toString().length());
                }
                if (length1 == 8) {
                    etPhone.setText(trim.substring(0, 3) + " " + trim.substring(3, 7) + " " + trim.substring(7));
                    etPhone.setSelection(etPhone.getText().toString().length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removes a trailing separator. Deleting from "138 1" leaves "138 ", which becomes
            // "138", so the user never has to backspace over a space by itself.
            String content = etPhone.getText().toString();
            if (content.length() > 0 && content.substring(content.length() - 1).equals(" ")) {
                etPhone.setText(content.substring(0, content.length() - 1));
                etPhone.setSelection(etPhone.getText().toString().length());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        mContext = this;
        // Captured before setUserType or a login tap can change the stored role.
        orginUserType = SpUtil.getUserType();
        isLogin = getIntent().getBooleanExtra("isLogin", true);
        // On a role switch, the extra names the current role and the screen preselects the other
        // one: 0 leads to parent (2), anything else to student.
        if (getIntent().getBooleanExtra("changeUserType", false)) {
            isChangeUserType = true;
            originToken = SpUtil.getUserToken();
            //登录角色
            int userType = getIntent().getIntExtra("userType", 0);
            //改变角色登录
            if (userType == 0) {
                setUserType(2);
            } else {
                setUserType(0);
            }
        } else {
            //登录角色
            if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                // Without a switch, the stored role is preselected, with 2 or 23 counting as
                // parent.
                setUserType(2);
            } else {
                setUserType(0);
            }
        }
        // Runs after the role is chosen, because initView may override it to student when
        // intentType is 1.
        initView();
    }

    private void initView() {
        //为文本加下划线
        tv_agreement.setText(Html.fromHtml("<u>" + "用户协议" + "</u>"));
        tv_privacy.setText(Html.fromHtml("<u>" + "隐私政策" + "</u>"));

        //创建弹框
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        // A cancelable dialog with no message. showLoadingPop and dismissLoadingDialog only ever
        // show or hide this instance.
        builder.setCancelable(true);
        builder.setShowMessage(false);
        dialog = builder.create();

        //添加手机号码监听
        etPhone.addTextChangedListener(textWatcher);

        //手机号码框监听
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
            }
        });

        //密码框监听
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_clear_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_pwd.setVisibility(View.GONE);
                }
            }
        });

        //验证码监听
        et_ver_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_clear_code.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_code.setVisibility(View.GONE);
                }
            }
        });

        intentType = getIntent().getIntExtra("intentType", 0);
        intentCode = getIntent().getIntExtra("intentCode", 0);
        //如果是注册过来，默认选中学生
        if (intentType == 1) {
            setUserType(0);
        }
        // The stored mobile is shown formatted. An 11-digit value enables the login button at once
        // through the watcher.
        if (!SpUtil.getUserMobile().isEmpty()) {
            etPhone.setText(PwdCheckUtil.setPhoneFormat(SpUtil.getUserMobile()));
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.iv_clear_code, R.id.tv_privacy, R.id.tv_agreement, R.id.tv_change_login, R.id.tv_forgot_pwd, R.id.tv_getVerCode, R.id.iv_clear_phone, R.id.iv_clear_pwd, R.id.iv_pwd_show, R.id.tv_change_login_method, R.id.phone_login_back_rl,
            R.id.rl_qq, R.id.rl_wb, R.id.rl_wx, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The selected role is stored before the request because httpPostLogin picks its
                // endpoint from SpUtil, not from userType.
                SpUtil.setUserType(userType);
                mPwd = etPwd.getText().toString();
                mPhone = PwdCheckUtil.clearSpace(etPhone.getText().toString());
                mVerifyCode = et_ver_code.getText().toString();
                httpPostLogin(mPhone, mPwd);
                break;
            case R.id.tv_privacy:
                //跳转隐私政策
                Intent iPrivacy = new Intent(mContext, WebViewActivity.class);
                iPrivacy.putExtra("type", 1);
                startActivity(iPrivacy);
                break;
            case R.id.tv_agreement:
                //跳转用户协议
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.phone_login_back_rl:
                finish();
                break;
            case R.id.rl_qq:
                thirdLogin(QQ.NAME);
                break;
            case R.id.rl_wb:
                thirdLogin(SinaWeibo.NAME);
                break;
            case R.id.rl_wx:
                thirdLogin(Wechat.NAME);
                break;
            case R.id.iv_clear_code:
                et_ver_code.getText().clear();
                break;
            case R.id.tv_change_login:
                // Toggles between student (0) and parent (2).
                if (userType == 0) {
                    setUserType(2);
                } else {
                    setUserType(0);
                }
                break;
            case R.id.tv_change_login_method:
                //切换登录方式
                if (rlGetCode.getVisibility() == View.VISIBLE) {
                    rlGetCode.setVisibility(View.GONE);
                    rlPwd.setVisibility(View.VISIBLE);
                    tvChangeLoginMethod.setText("快捷登录");
                    tv_forgot_pwd.setVisibility(View.VISIBLE);
                    view_fg_pwd.setVisibility(View.VISIBLE);
                    ll_agreement.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                    et_ver_code.getText().clear();
                    setTips(0);
                    isPwdLogin = true;
                } else {
                    rlGetCode.setVisibility(View.VISIBLE);
                    rlPwd.setVisibility(View.GONE);
                    tvChangeLoginMethod.setText("账号密码登录");
                    view_fg_pwd.setVisibility(View.GONE);
                    tv_forgot_pwd.setVisibility(View.GONE);
                    ll_agreement.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.GONE);
                    etPwd.getText().clear();
                    isPwdLogin = false;
                    mPhone = PwdCheckUtil.clearSpace(etPhone.getText().toString());
                    // The watcher fires only on phone edits, so the buttons are re-evaluated here
                    // for an already-typed 11-digit number. Shorter numbers leave the buttons
                    // unchanged.
                    if (mPhone.length() == 11) {
                        if (tv_getVerCode.getText().equals("获取验证码")) {
                            tvEnable(true);
                        }
                        btnEnable(true);
                    }
                }
                break;
            case R.id.tv_getVerCode:
                //获取验证码
                mPhone = PwdCheckUtil.clearSpace(etPhone.getText().toString());
                // Both the 11-digit length and PwdCheckUtil.isPhone must pass before a code is
                // requested.
                if (mPhone.length() != 11 || !PwdCheckUtil.isPhone(mPhone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                et_ver_code.requestFocus();
                // Focus moves to the code field even on a fast repeat tap, but only a tap that is
                // not a fast double click sends a request.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_getVerCode)) {
                    getVerCode();
                }
                break;
            case R.id.tv_forgot_pwd:
                Intent iForgotPwd = new Intent(mContext, ResetPwdActivity.class);
                iForgotPwd.putExtra("intentType", 2);
                // ResetPwdActivity gets 1 for the parent role and 0 otherwise.
                iForgotPwd.putExtra("userType", userType == 2 ? 1 : 0);
                startActivity(iForgotPwd);
                break;
            case R.id.iv_clear_phone:
                etPhone.getText().clear();
                setTips(0);
                break;
            case R.id.iv_clear_pwd:
                etPwd.getText().clear();
                setTips(0);
                break;
            case R.id.iv_pwd_show:
                if (isShowPwd) {
                    isShowPwd = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_pwd_show.setImageResource(R.mipmap.login_ic_password_close);
                } else {
                    isShowPwd = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_pwd_show.setImageResource(R.mipmap.login_ic_password_open);
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end.
                etPwd.setSelection(etPwd.getText().length());
                break;
        }
    }

    private void setTips(int type) {
        // 0 shows the password rule in grey, 1 shows an image toast, and 2 shows the code hint.
        // Other values do nothing.
        if (type == 0) {
            tvTips.setText("密码8~12位，至少包含数字、字母、符号其中2项");
            tvTips.setTextColor(getResources().getColor(R.color.text_color_99));
        } else if (type == 1) {
            ToastUtil.showImgToast(null, 0);
        } else if (type == 2) {
            tvTips.setText("未注册的手机号验证后自动创建账户");
            tvTips.setTextColor(getResources().getColor(R.color.text_color_99));
        }
    }

    /**
     * 第三方登录
     */
    public void thirdLogin(String platformName) {
        // Stores the role so thirdLoginSucc later picks the parent or user endpoint. The dialog
        // auto-closes after 8 seconds. The listener only logs and returns true; the user details
        // reach thirdLoginSucc through event 24 in receiveEvent.
        SpUtil.setUserType(userType);
        showLoadingPop(false);
        LoginApi api = new LoginApi();
        //设置登录的平台后执行登录的方法
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                L.e(TAG, "it's login:" + platform);
                return true;
            }

            @Override
            public boolean onRegister(UserInfo res) {
                L.e(TAG, "it's onRegister:" + res.getUserName());
                return true;
            }
        });
        api.login(mContext);
    }

    public void showLoadingPop(boolean longT) {
        // Does nothing if the dialog is already showing, so a running timeout is not doubled. With
        // longT false, the dialog is dismissed after 8000 ms unless already closed; with true, it
        // stays until dismissLoadingDialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            if (!longT) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 8000);
            }
        }
    }

    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void btnEnable(boolean isEnable) {
        // Sets the enabled state and the matching background and text colour together, so the look
        // always matches clickability.
        tvLogin.setEnabled(isEnable);
        if (isEnable) {
            tvLogin.setBackgroundResource(R.drawable.shape_orange_gradient);
            tvLogin.setTextColor(getResources().getColor(R.color.text_color_ff));
        } else {
            tvLogin.setBackgroundResource(R.drawable.shape_register_into_app);
            tvLogin.setTextColor(getResources().getColor(R.color.text_color_22));
        }
    }

    /**
     * 用户登录
     */
    public void httpPostLogin(String phone, String pwd) {
        // In password mode both phone and password must be non-empty. In code mode only the code
        // is checked, because the buttons were enabled only for an 11-digit phone.
        if (isPwdLogin) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                ToastUtil.show("请输入账号或密码");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mVerifyCode)) {
                ToastUtil.show("请输入验证码");
                return;
            }
        }
        // Disabled to block repeat submissions. Failure paths and the set-password branch of
        // initLoginJson turn it back on.
        btnEnable(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        String url;
        if (isPwdLogin) {
            params.put("password", pwd);
            // Only a stored type of exactly 2 selects the parent endpoints; every other value uses
            // the user endpoints.
            if (SpUtil.getUserType() == 2) {
                url = "https://api.learning.example/api/parent/login";
            } else {
                url = "https://api.learning.example/api/user/login";
            }
        } else {
            params.put("verifyCode", mVerifyCode);
            if (SpUtil.getUserType() == 2) {
                url = "https://api.learning.example/api/parent/mlogin";
            } else {
                url = "https://api.learning.example/api/user/mlogin";
            }
        }
        L.e(TAG, "userLogin url = " + url);
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "userLogin fail=====" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnEnable(true);
                        ToastUtil.show("用户登录失败");
                        // A network failure restores the role that was stored before the tap.
                        SpUtil.setUserType(orginUserType);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread; parsing and UI work then move to the UI
                // thread.
                final String json = response.body().string();
                L.e(TAG, "userLogin succ======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initLoginJson(json);
                    }
                });
            }
        });
    }

    private void initLoginJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            // Code 1000 means success. On a role switch the old session's logout request is fired
            // first and not awaited. The raw JSON and the typed password, which is empty for a
            // code login, are then stored.
            if (code == 1000) {
                if (isChangeUserType) {
                    loginOutOriginUser();
                }
                SpUtil.setUserInfo(json);
                SpUtil.setUserPwd(mPwd);
                _User user = new Gson().fromJson(json, _User.class);
                // Parents (2 or 23) read name, avatar and mobile from the parent object. Everyone
                // else reads them from the user object and also signs into JMessage.
                if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                    name = user.getData().getParent().getName();
                    head = user.getData().getParent().getHeadImg();
                    mobile = user.getData().getParent().getMobile();
                } else {
                    name = user.getData().getUser().getNickname();
                    head = user.getData().getUser().getHeadImg();
                    mobile = user.getData().getUser().getMobile();
                    loginJM();
                }
                SpUtil.setUserName(name);
                SpUtil.setUserHead(head);
                SpUtil.setUserMobile(mobile);

                // An account returned without a password is sent to SetPwdActivity. This screen
                // stays open with the button re-enabled, and the steps below are skipped.
                if ((user.getData().getUser() != null && user.getData().getUser().getPassword() == null) ||
                        (user.getData().getParent() != null && user.getData().getParent().getPassword() == null)) {
                    Intent intent = new Intent(this, SetPwdActivity.class);
                    intent.putExtra("couponCount", user.getData().getCouponCount());
                    intent.putExtra("isLogin", isLogin);
                    intent.putExtra("intentCode", intentCode);
                    startActivity(intent);
                    btnEnable(true);
                } else {
                    // A parent arriving with intentCode 1006 gets OverallActivity as a fresh task,
                    // clearing the back stack. Otherwise event 7 is broadcast. Either way, unread
                    // messages are fetched and this screen closes.
                    if (MyApplication.isParent() && intentCode == 1006) {
                        Intent intent = new Intent(this, OverallActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        EventBusUtil.sendEvent(new EventBean(7));
                    }
                    //获取未读消息
                    LoginUtil.readMsgs();
                    finish();
                }
            } else {
                //失败的操作
                SpUtil.setUserType(orginUserType);
                btnEnable(true);
                if (code == 1016) {
                    ToastUtil.show(object.getString("desc"));
                } else {
                    setTips(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable reply is treated like a network failure: the role is restored and the
            // button re-enabled.
            SpUtil.setUserType(orginUserType);
            dismissLoadingDialog();
            btnEnable(true);
            ToastUtil.show("用户登录失败");
        }
    }

    private void loginJM() {
        // Signs into the JMessage client with the stored user id. Any result dismisses the loading
        // dialog.
        JMessageClient.login(SpUtil.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(final int i, String s) {
                dismissLoadingDialog();
                // 0 is success and pushes the profile. 801003 triggers regJM, which registers and
                // then calls this method again. Any other code is only logged.
                if (i == 0) {
                    //登录成功
                    ToastUtil.show("登录成功");
                    updateJmUserInfo();
                } else if (i == 801003) {
                    regJM();
                } else {
                    L.e(TAG, "登陆失败" + i + "," + s);
                }
            }
        });
    }

    /**
     * Pushes the display name and avatar to the JMessage profile, using the name and head fields
     * that initLoginJson has just set.
     */
    private void updateJmUserInfo() {
        cn.jpush.im.android.api.model.UserInfo myInfo = JMessageClient.getMyInfo();
        myInfo.setNickname(name);
        JMessageClient.updateMyInfo(cn.jpush.im.android.api.model.UserInfo.Field.nickname, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, final String s) {
                if (i == 0) {
                    L.e(TAG, "JmUserInfo更新成功");
                } else {
                    L.e(TAG, "JmUserInfo更新失败,请正确输入");
                }
            }
        });

        // Glide loads the avatar URL as a bitmap. It is compressed into headImg.jpg under
        // FileUtils.bmpDir and uploaded. The catch only covers errors thrown while setting up the
        // load, not failures inside the asynchronous callback.
        try {
            //加载头像后压缩并上传为极光头像
            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    JMessageClient.updateUserAvatar(BitmapUtil.compressImage(resource, FileUtils.bmpDir + "headImg.jpg"), new BasicCallback() {
                        @Override
                        public void gotResult(int i, final String s) {
                            if (i == 0) {
                                L.e(TAG, "updateJMHead更新成功");
                            } else {
                                L.e(TAG, "updateJMHead更新失败" + s);
                            }
                        }
                    });
                }
            };
            Glide.with(getApplicationContext())
                    .load(head)
                    .asBitmap()
                    .into(simpleTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void regJM() {
        // Registers the stored user id with the same password that loginJM uses.
        JMessageClient.register(SpUtil.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(final int i, String s) {
                // 0 and 898001 both lead to another loginJM call; other codes are only logged.
                if (i == 0) {
                    ToastUtil.show("注册成功");
                    loginJM();
                } else if (i == 898001) {
                    loginJM();
                } else {
                    L.e(TAG, "regJM失败" + i + "," + s);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so the handler does not touch views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each message 1 shows the seconds left and schedules the next tick 1000 ms later. Starting
     * from 60, the label runs "60 s" down to "1 s"; the tick that finds 0 re-enables the button.
     * Setting time to 0 elsewhere ends the countdown at the next tick.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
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

    private void tvEnable(boolean isEnable) {
        // Enabling also resets time to 60 and restores the idle label, which the text watcher and
        // the method toggle compare against to tell idle from counting.
        tv_getVerCode.setEnabled(isEnable);
        if (isEnable) {
            time = 60;
            tv_getVerCode.setText("获取验证码");
            tv_getVerCode.setBackgroundResource(R.drawable.shape_orange_gradient);
            tv_getVerCode.setTextColor(getResources().getColor(R.color.text_color_ff));
        } else {
            tv_getVerCode.setBackgroundResource(R.drawable.shape_get_code_btn);
            tv_getVerCode.setTextColor(getResources().getColor(R.color.text_color_33));
        }
    }

    private void getVerCode() {
        // The first tick is sent right away, so "60 s" shows before the request completes. The
        // countdown runs even if the send later fails, but failure zeroes time.
        handler.sendEmptyMessage(1);
        tvEnable(false);
        L.e(TAG, "开始获取验证码");
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mPhone);
        // The parameter yParent is added only for the parent role (2); students send just mobile
        // and type 4.
        params.put("type", 4);//发送验证码类型
        if (userType == 2)
            params.put("yParent", 1);//用户角色
        L.e(TAG, "param = " + params);
        HttpUtils.doPost("http://api.learning.example/api/verifyCode/send", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取验证码失败======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the countdown at its next tick so the user can retry.
                        time = 0;
                        ToastUtil.show("获取验证码失败");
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
            JSONObject jsonObject = new JSONObject(json);
            // Any code other than 1000, or a reply without a readable code, zeroes time and shows
            // a toast. A success leaves the countdown running.
            int code = jsonObject.getInt("code");
            if (code != 1000) {
                time = 0;
                ToastUtil.show(jsonObject.getString("desc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            time = 0;
            ToastUtil.show("获取验证码失败");
        }
    }

    /**
     * 用户登出
     */
    private void loginOutOriginUser() {
        // Ends the session that was active before the role switch, using originToken. It runs
        // alongside the rest of initLoginJson, which does not wait for it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", originToken);
        HttpUtils.doPost("https://api.learning.example/api/user/logout", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "用户登出失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("用户登出失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "loginOut====" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // A code other than 1000 shows the server's desc text on the UI thread.
                    if (code != 1000) {
                        L.e(TAG, "原身份用户登出成功");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(jsonObject.optString("desc"));
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is routed into onFailure, so it shows the
                    // same logout-failure toast as a network error.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }
}
