/*
 * Checks and submits a password change for the logged-in account. Three password fields share one
 * space-stripping helper through their text watchers, and each field shows its clear icon only
 * while focused. Each eye icon flips its own flag, and that flag decides whether its field shows
 * plain or masked text. Submitting runs local checks against the stored password before posting to
 * a user or parent endpoint. On success the new password is written back to SpUtil. Error codes
 * are passed on with event codes 281 and 288, which receiveEvent handles when they come back over
 * the event bus.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityUpdatePwdBinding;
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
 * 修改密码页面
 */
public class UpdatePwdActivity extends BaseActivity2<ActivityUpdatePwdBinding> implements View.OnClickListener {

    private static final String TAG = "UpdatePwdActivity";
    /**
     * Each flag is true while its field shows plain text. They start false, so the first tap on an
     * eye icon reveals the text.
     */
    private boolean isShowPwd1;
    private boolean isShowPwd2;
    private boolean isShowPwd3;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_update_pwd);
        setTitle("修改密码");

        // Each field gets its own watcher, so dontEmpty can rewrite the field that actually
        // changed.
        bindingView.etNowPwd.addTextChangedListener(watcher);
        bindingView.etConfirmPwd.addTextChangedListener(watcherConfirm);
        bindingView.etSetPwd.addTextChangedListener(watcherSet);
        bindingView.ivPwdShow1.setOnClickListener(this);
        bindingView.ivPwdShow2.setOnClickListener(this);
        bindingView.ivPwdShow3.setOnClickListener(this);

        bindingView.ivClearPwd1.setOnClickListener(this);
        bindingView.ivClearPwd2.setOnClickListener(this);
        bindingView.ivClearPwd3.setOnClickListener(this);

        // The clear icon for a field is visible only while that field has focus, so a tap on it
        // can only clear the field being edited.
        bindingView.etNowPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bindingView.ivClearPwd1.setVisibility(View.VISIBLE);
                } else {
                    bindingView.ivClearPwd1.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etSetPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bindingView.ivClearPwd2.setVisibility(View.VISIBLE);
                } else {
                    bindingView.ivClearPwd2.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bindingView.ivClearPwd3.setVisibility(View.VISIBLE);
                } else {
                    bindingView.ivClearPwd3.setVisibility(View.GONE);
                }
            }
        });
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only onTextChanged does any work. The before and after callbacks are required by the
            // interface but left empty.
            dontEmpty(s, start, bindingView.etNowPwd);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher watcherSet = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dontEmpty(s, start, bindingView.etSetPwd);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    TextWatcher watcherConfirm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dontEmpty(s, start, bindingView.etConfirmPwd);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Removes every space from the field and keeps the cursor where the edit began. For example,
     * typing a space after "ab" gives s = "ab " and start = 2; the text becomes "ab" and the
     * cursor goes back to 2. setText fires the watcher again, but the new text has no space, so
     * that second call does nothing.
     */
    private void dontEmpty(CharSequence s, int start, EditText et) {
        if (s.toString().contains(" ")) {
            // split(" ") turns runs of spaces into empty pieces, so joining the pieces drops every
            // space without adding anything.
            String[] strings = s.toString().split(" ");
            String str = "";
            for (int i = 0; i < strings.length; i++) {
                str += strings[i];
            }
            et.setText(str);
            et.setSelection(start);
            ToastUtil.show("密码不能输入空格哦~");
        }
    }

    /**
     * Checks stop at the first failure and show its toast, in this order: empty fields, wrong
     * current password, confirmation mismatch, new password equal to the old one, spaces, length
     * outside 8 to 12, then the PwdCheckUtil rule. The request is sent only if every check passes.
     */
    public void btnCommitPwd(View view) {
        String nowPwd = bindingView.etNowPwd.getText().toString();
        String newPwd = bindingView.etSetPwd.getText().toString();
        String rePwd = bindingView.etConfirmPwd.getText().toString();

        if (nowPwd.isEmpty() || newPwd.isEmpty() || rePwd.isEmpty()) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // The current password is compared with the locally stored copy, so a wrong value is
        // rejected before any network call.
        String userPwd = SpUtil.getUserPwd();
        if (!userPwd.equals(nowPwd)) {
            ToastUtil.show("原密码错误");
            return;
        }
        if (!newPwd.equals(rePwd)) {
            ToastUtil.show("两次密码不同");
            return;
        }
        if (newPwd.equals(nowPwd)) {
            ToastUtil.show("原密码于新密码相同");
            return;
        }
        if (PwdCheckUtil.containSpace(newPwd)) {
            ToastUtil.show("密码中不能包含空格");
            return;
        }
        // Both bounds are inclusive. For example, "abc12345" (8 characters) passes, while a
        // 13-character password is rejected.
        if (newPwd.length() < 8 || newPwd.length() > 12) {
            ToastUtil.show("请输入8~12位密码");
            return;
        }
        if (!PwdCheckUtil.isLetterDigit3(newPwd)) {
            ToastUtil.show("密码至少包含数字、字母、符号中的两种");
            return;
        }

        commit(nowPwd, newPwd);
    }

    /**
     * newPwd is final because the response callback uses it to update the stored password after
     * the server accepts it.
     */
    private void commit(String nowPwd, final String newPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        params.put("password", nowPwd);
        params.put("newPassword", newPwd);

        String url = "https://api.learning.example/api/user/updatePassword";
        // Parent accounts post the same parameters to a different endpoint.
        if (MyApplication.isParent()) {
            url = "https://api.learning.example/api/parent/update";
        }

        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "密码修改失败=======" + e.getMessage());
                // Toasts are posted through runOnUiThread because this callback is not guaranteed
                // to run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("密码修改失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response with no body returns without any toast or change on screen.
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "密码修改成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 counts as success. It stores the new password, so
                            // later local checks use it, and then closes the screen.
                            if (code == 1000) {
                                SpUtil.setUserPwd(newPwd);
                                ToastUtil.show("密码修改成功");
                                finish();
                            } else {
                                // Any other code is passed on with 281 and 288, which are the
                                // event codes handled in receiveEvent.
                                LoginUtil.respError(code, desc, 281, 288);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is treated as a network failure, so the user sees the same
                    // failure toast.
                    onFailure(call, new IOException(e));
                }


            }
        });
    }

    @Override
    protected void receiveEvent(EventBean userEvent) {
        int code = userEvent.getCode();
        switch (code) {
            case 281:
                loadData();
                break;
            case 288:
                Intent intent = new Intent(MyApplication.getContext(), PhoneLoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this screen to the event bus, which is needed for receiveEvent
        // to see codes 281 and 288.
        return true;
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pwd_show1:
                // setPwdEt gets the flag before it is flipped. It acts on the current state, and
                // then the flag records the new one.
                setPwdEt(bindingView.etNowPwd, bindingView.ivPwdShow1, isShowPwd1);
                if (isShowPwd1) {
                    isShowPwd1 = false;
                } else {
                    isShowPwd1 = true;
                }
                break;
            case R.id.iv_pwd_show2:
                setPwdEt(bindingView.etSetPwd, bindingView.ivPwdShow2, isShowPwd2);
                if (isShowPwd2) {
                    isShowPwd2 = false;
                } else {
                    isShowPwd2 = true;
                }
                break;
            case R.id.iv_pwd_show3:
                setPwdEt(bindingView.etConfirmPwd, bindingView.ivPwdShow3, isShowPwd3);
                if (isShowPwd3) {
                    isShowPwd3 = false;
                } else {
                    isShowPwd3 = true;
                }
                break;
            case R.id.iv_clear_pwd1:
                bindingView.etNowPwd.getText().clear();
                break;
            case R.id.iv_clear_pwd2:
                bindingView.etSetPwd.getText().clear();
                break;
            case R.id.iv_clear_pwd3:
                bindingView.etConfirmPwd.getText().clear();
                break;
        }
    }

    /**
     * When isShow is true the field is masked again and gets the closed-eye icon; otherwise it
     * shows plain text and gets the open-eye icon. Either way the cursor then moves to the end of
     * the text.
     */
    private void setPwdEt(EditText et, ImageView pwdShow, boolean isShow) {
        if (isShow) {    //当前是显示的，则变成隐藏
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdShow.setImageResource(R.mipmap.login_ic_password_close);
        } else {    //当前是隐藏的，则变成显示
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdShow.setImageResource(R.mipmap.login_ic_password_open);
        }
        et.setSelection(et.getText().length());
    }
}
