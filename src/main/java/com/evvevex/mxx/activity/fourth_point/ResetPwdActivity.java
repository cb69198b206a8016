/*
 * Drives one phone-number screen that serves three flows chosen by the intentType extra: password
 * reset (2), third-party account binding (3) and otherwise plain registration. The user types a
 * phone number that the text watcher groups as 3-4-4, then requests an SMS code through
 * getVerCode. The shared Handler counts down on the code button using the time field until the
 * button can be pressed again. On commit, onClick validates the inputs and calls resetPwd or
 * regUser, whose network callbacks post their view work back with runOnUiThread. A successful
 * register or bind stores the returned account in SpUtil and opens OverallActivity in a cleared
 * task.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityResetPwdBinding;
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

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity2<ActivityResetPwdBinding> implements View.OnClickListener{
    private String TAG = "ResetPwdActivity";
    private String mPhone;
    /**
     * Seconds left on the code-button countdown. 60 means idle: the phone watcher only re-enables
     * the button when this is 60, and tvEnable(true) puts it back to 60.
     */
    private int time = 60;
    private String mRegPwd;
    private boolean isShowPwd;
    private boolean isThirdLogin=false;//判断是否第三方登录进入快速绑定的
    private String nickname, headImg, userId;
    private int thirdType,userType;
    /**
     * Set from the "intentType" extra in initView. 3 switches the screen to binding and 2 to
     * reset; it also picks the code type in getVerCode and the request made on commit.
     */
    private int intentType = 0;//通过intentType区分跳转类别

    /**
     * Becomes true only after a successful code request in binding mode whose data is not 1.
     * Commit then skips every password check and calls regUser.
     */
    private boolean isNotNeedPwd = false; //第三方登录进入后，如果检查该账号是否存在用户绑定时，无需输入密码，默认必须输密码

    /**
     * Each message 1 shows the remaining seconds and reposts itself one second later. Starting
     * from 60, the button reads "60 s" down to "1 s"; after about sixty seconds time reaches 0 and
     * tvEnable(true) unlocks it.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time > 0) {
                    bindingView.tvGetCode.setText(time + " s");
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tvEnable(true);
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        initView();
        //userType 为 1 时是家长
        userType = getIntent().getIntExtra("userType", 0);
        // setText here also runs the phone watcher, so a stored 11-digit number enables the commit
        // and code buttons at once.
        if(!SpUtil.getUserMobile().isEmpty()){
            bindingView.etPhone.setText(PwdCheckUtil.setPhoneFormat(SpUtil.getUserMobile()));
        }
    }

    private void initView() {
        bindingView.tvGetCode.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);
        bindingView.ivPwdShow.setOnClickListener(this);
        bindingView.ivClearPhone.setOnClickListener(this);
        bindingView.ivClearCode.setOnClickListener(this);
        bindingView.ivClearPwd.setOnClickListener(this);
        bindingView.ivPwdShow.setOnClickListener(this);
        bindingView.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    bindingView.ivClearPhone.setVisibility(View.VISIBLE);
                }else{
                    bindingView.ivClearPhone.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    bindingView.ivClearPwd.setVisibility(View.VISIBLE);
                }else{
                    bindingView.ivClearPwd.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    bindingView.ivClearCode.setVisibility(View.VISIBLE);
                }else{
                    bindingView.ivClearCode.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 按 3-4-4 的格式自动插入空格
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Digits are counted without spaces, so "138 1234 5678" counts as 11. The code
                // button is re-enabled only when no countdown is running (time still 60). Any
                // other length disables both buttons.
                if (PwdCheckUtil.clearSpace(s.toString()).length() == 11) {
                    if (time == 60) {
                        tvEnable(true);
                    }
                    bindingView.tvCommit.setAlpha(1);
                    bindingView.tvCommit.setEnabled(true);
                } else {
                    tvEnable(false);
                    bindingView.tvCommit.setAlpha(0.5f);
                    bindingView.tvCommit.setEnabled(false);
                }
                // count is 1 only for a single typed character. The setText calls below re-enter
                // this method with count equal to the whole new text length, so they do not format
                // again. For example, typing the fourth digit of "1381" gives "138 1", and the
                // eighth digit of "13812345" gives "138 1234 5". The cursor is then moved to the
                // end.
                if(count==1){
                    String temp = s.toString().replace(" ", "");
                    int editStart = temp.length();
                    if (editStart ==4){
                        bindingView.etPhone.setText(temp.substring(0,3) + " " + temp.substring(3));
                        bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
                    }
                    if (editStart == 8){
                        bindingView.etPhone.setText(temp.substring(0,3) + " " + temp.substring(3,7) + " " + temp.substring(7));
                        bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
                    }
                }
            }

            /**
             * 去掉末尾多余的空格
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Deleting back over a group, e.g. "138 1" to "138 ", leaves a trailing space. It
                // is trimmed to "138" so that the next typed digit is regrouped by onTextChanged.
                String temp = bindingView.etPhone.getText().toString();
                if (temp.length()>0 && temp.substring(temp.length()-1).equals(" ")){
                    bindingView.etPhone.setText(temp.substring(0,temp.length()-1));
                    bindingView.etPhone.setSelection(bindingView.etPhone.getText().toString().length());
                }
            }
        });

        intentType = getIntent().getIntExtra("intentType", 0);
        switch (intentType) {
            case 3:
                userId = getIntent().getStringExtra("userId");
                // Without a userId the binding setup is skipped, leaving the screen in its default
                // state.
                if (null == userId)  return;
                nickname = getIntent().getStringExtra("nickname");
                headImg = getIntent().getStringExtra("headImg");
                thirdType = getIntent().getIntExtra("platform", 0);
                setTitle("快速绑定");
                bindingView.tvCommit.setText("确认绑定");
                isThirdLogin = true;
                // Hidden rather than gone. onClick tests this visibility to decide whether to
                // validate the password, and parseData may reveal the row.
                bindingView.llSetPwd.setVisibility(View.INVISIBLE);//【绑定】界面无需设置密码，默认该界面是隐藏的
                break;
            case 2:
                setTitle("重置密码");
                break;
        }
    }

    /**
     * 控制获取验证码按钮的可操作性
     */
    private void tvEnable(boolean isEnable) {
        // Enabling also resets time to 60, which the phone watcher and the Handler treat as no
        // countdown. Disabling keeps the current label, so the Handler's seconds text stays
        // visible.
        bindingView.tvGetCode.setEnabled(isEnable);
        //倒计时时按钮不可用，逻辑走完就是可用的
        if (isEnable) {
            time = 60;
            bindingView.tvGetCode.setBackgroundResource(R.drawable.shape_orange_gradient);
            bindingView.tvGetCode.setText("获取验证码");
            bindingView.tvGetCode.setTextColor(getResources().getColor(R.color.text_color_ff));
        } else {
            bindingView.tvGetCode.setBackgroundResource(R.drawable.shape_get_code_btn);
            bindingView.tvGetCode.setTextColor(getResources().getColor(R.color.text_color_33));
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the Handler does not update views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                bindingView.etPhone.getText().clear();
                break;
            case R.id.iv_clear_code:
                bindingView.etCode.getText().clear();
                break;
            case R.id.iv_clear_pwd:
                bindingView.etPwd.getText().clear();
                break;
            case R.id.iv_pwd_show:
                if (isShowPwd) {  //隐藏密码
                    isShowPwd = false;
                    bindingView.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    bindingView.ivPwdShow.setImageResource(R.mipmap.login_ic_password_close);
                } else { //显示密码
                    isShowPwd = true;
                    bindingView.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    bindingView.ivPwdShow.setImageResource(R.mipmap.login_ic_password_open);
                }
                //切换后将EditText光标置于末尾
                bindingView.etPwd.setSelection(bindingView.etPwd.getText().length());
                break;
            case R.id.tv_commit://提交，密码为8-12位
                // Checks run in this order. The phone must have 11 digits and pass isPhone, then
                // the trimmed code must have at least 4 characters. Password rules apply only when
                // the password row is visible: 8 to 12 characters, no spaces, and passing
                // isLetterDigit3.
                mRegPwd = bindingView.etPwd.getText().toString();
                mPhone = PwdCheckUtil.clearSpace(bindingView.etPhone.getText().toString());
                if (!(mPhone.length() == 11) || !PwdCheckUtil.isPhone(mPhone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if(bindingView.etCode.getText().toString().trim().length()<4){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                //从第三方进入【绑定】且无需密码时，直接提交【绑定】
                if(isNotNeedPwd){
                    regUser();
                    return;
                }
                if(bindingView.llSetPwd.getVisibility()==View.VISIBLE){//需输入密码
                    if (mRegPwd.length() < 8 || mRegPwd.length() > 12) {
                        ToastUtil.show("请输入8~12位密码");
                        return;
                    }
                    if (PwdCheckUtil.containSpace(mRegPwd)) {
                        ToastUtil.show("密码中不能包含空格");
                        return;
                    }
                    if (!PwdCheckUtil.isLetterDigit3(mRegPwd)) {
                        ToastUtil.show("密码至少包含数字、字母、符号中的两种");
                        return;
                    }
                }
                // Reset mode posts to the reset endpoint. Register and binding both go through
                // regUser, which picks its URL from isThirdLogin.
                if (intentType == 2) {
                    resetPwd();
                } else {
                    regUser();
                }
                break;
            case R.id.tv_getCode:
                mPhone = PwdCheckUtil.clearSpace(bindingView.etPhone.getText().toString());
                if (!(mPhone.length() == 11) || !PwdCheckUtil.isPhone(mPhone)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // The button is disabled before the request so it cannot be pressed twice. The
                // countdown starts only in parseData after the server accepts the request, and a
                // network failure re-enables the button.
                tvEnable(false);
                bindingView.etCode.requestFocus();
                getVerCode();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPwd() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mPhone);
        map.put("password", bindingView.etPwd.getText().toString());
        map.put("verifyCode", bindingView.etCode.getText().toString());
        String url = "https://api.service.example/api/user/resetPassword";
        // userType 1 (parent) switches to the parent reset endpoint.
        if (userType == 1)
            url = "https://api.service.example/api/parent/resetPassword";
        L.e(TAG, "resetPwd url = " + url);
        HttpUtils.doPost(url, map, new Callback() {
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
                // The body is read in the callback itself; only the toasts and finish are posted
                // with runOnUiThread.
                String json = response.body().string();
                L.e(TAG, "resetPwd成功======" + json);
                JSONObject jo = null;
                try {
                    jo = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A body that is not valid JSON leaves jo null and ends in the generic failure
                // toast.
                if(jo == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("密码重置失败");
                        }
                    });
                    return;
                }
                int code = jo.optInt("code");
                String desc = jo.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 1000 is the success code. Any other code shows the server's desc and
                        // re-enables the code button so a new code can be requested.
                        if (code == 1000) {
                            ToastUtil.show("密码重置成功");
                            finish();
                        } else {
                            ToastUtil.show(desc);
                            tvEnable(true);
                            time = 0;
                        }
                    }
                });
            }
        });
    }

    /**
     * 用户注册接口
     */
    String url = "https://api.service.example/api/user/register";

    private void regUser() {
        HashMap<String, Object> map = new HashMap<>();
        // In binding mode the third-party uid, name, avatar and platform are sent, and the url
        // field is switched to a bindingMobile endpoint. Stored user types 2 and 23 use the parent
        // field name and endpoint. The field keeps that value for later calls.
        if (isThirdLogin) {
            map.put("uid", userId);
            if((SpUtil.getUserType() == 2) || (SpUtil.getUserType() == 23)){
                map.put("name", nickname);
            }else{
                map.put("nickname", nickname);
            }
            map.put("headImg", headImg);
            map.put("platform", thirdType);
            if((SpUtil.getUserType() == 2) || (SpUtil.getUserType() == 23)) {
                url = "https://api.service.example/api/parent/bindingMobile";
            }else {
                url = "https://api.service.example/api/user/bindingMobile";
            }
        }
        map.put("mobile", mPhone);
        // The password is sent only when one was typed, which covers binding without a password.
        if(!bindingView.etPwd.getText().toString().isEmpty())
            map.put("password", bindingView.etPwd.getText().toString());
        map.put("verifyCode", bindingView.etCode.getText().toString());
        L.e(TAG, "url = " + url);
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "注册失败======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String info = isThirdLogin ? "绑定失败" : "注册失败";
                        ToastUtil.show(info);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // Whether the server accepted the request is decided in regSucc; info here only
                // labels the log line.
                String info = isThirdLogin ? "绑定成功" : "注册成功";
                L.e(TAG, info + "======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        regSucc(json);
                    }
                });
            }
        });
    }

    /**
     * 注册或绑定的结果处理
     */
    private void regSucc(String json) {
        // Any JSONException, such as a missing code or desc, ends in the failure toast for the
        // current flow.
        try {
            JSONObject jo = new JSONObject(json);
            // The new stored type combines the earlier stored type with the flow. A parent type (2
            // or 23) becomes 23 when binding and 2 when registering; anything else becomes 3 when
            // binding and 0 when registering. Types 0 and 3 then take name and avatar from
            // data.user, and types 2 and 23 from data.parent.
            if (jo.getInt("code") == 1000) {
                SpUtil.setUserInfo(json);
                int type ;
                if((SpUtil.getUserType() == 2) || (SpUtil.getUserType() == 23)){
                    type = isThirdLogin ? 23 : 2;
                }else {
                    type = isThirdLogin ? 3 : 0;
                }
                SpUtil.setUserType(type);
                SpUtil.setUserPwd(mRegPwd);
                Gson gson = new Gson();
                _User mRegStu = gson.fromJson(json, _User.class);
                if((type == 0) || (type == 3)){
                    if(mRegStu.getData().getUser() !=null) {
                        SpUtil.setUserName(mRegStu.getData().getUser().getNickname());
                        SpUtil.setUserHead(mRegStu.getData().getUser().getHeadImg());
                    }
                }else{
                    if(mRegStu.getData().getParent() !=null) {
                        SpUtil.setUserName(mRegStu.getData().getParent().getName());
                        SpUtil.setUserHead(mRegStu.getData().getParent().getHeadImg());
                    }
                }
                Intent intent = new Intent(this, OverallActivity.class);
                intent.putExtra("tabPos",4);
                // Clearing the task makes OverallActivity, opened at tab 4, the only screen left.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
            // Runs for success and failure alike, so the server's desc is always shown.
            ToastUtil.showToast(this, jo.getString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(isThirdLogin ? "绑定失败" : "注册失败");
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        L.e(TAG, "开始获取");
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mPhone);
        // Code type sent to the server: 0 for register, 1 for reset (intentType 2), 3 for binding
        // (intentType 3).
        int type = 0;//普通注册
        switch (intentType) {
            case 2:
                type = 1;//找回密码
                break;
            case 3:
                type = 3; //第三方注册和绑定时用的同一个
                break;
        }
        map.put("type", type);
        // Binding requests also send the platform and uid, and parents (userType 1) add yParent=1.
        if (isThirdLogin) {
            map.put("platform", thirdType);
            map.put("uid", userId);
        }
        if(userType == 1){
            map.put("yParent", 1);
        }
        L.e(TAG, "param = " + map);
        HttpUtils.doPost("http://api.service.example/api/verifyCode/send", map, new Callback() {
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

    /**
     * 获取验证码的json返回结果
     */
    private void parseData(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt("code") == 1000) {
                // The countdown message is queued and handled after this method returns, so the
                // button stays disabled by tvEnable(false) while the Handler shows the seconds.
                handler.sendEmptyMessage(1);
                tvEnable(false);
                // In binding mode, data equal to 1 requires a password: the row is shown and
                // commit validates it. Any other value marks the binding as password-free.
                if(isThirdLogin && jo.get("data") != null){
                    if(jo.getInt("data") == 1){
                        isNotNeedPwd = false;
                        bindingView.llSetPwd.setVisibility(View.VISIBLE);
                    }else{
                        isNotNeedPwd = true;
                    }
                }
            } else {
                tvEnable(true);
                ToastUtil.show(jo.getString("desc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
