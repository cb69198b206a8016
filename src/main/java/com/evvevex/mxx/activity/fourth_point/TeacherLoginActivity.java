/*
 * Teacher login form: it posts the mobile and password and, on code 1000, stores the raw response,
 * user type 1 and the password, posts an event with code 9 and opens TeacherLiveActivity with
 * intentCode 1. The network callback hands the response to the UI thread before initLoginJson
 * parses it. Empty fields show a toast without a request.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityTeacherLoginBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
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
 * 老师登录界面
 */
public class TeacherLoginActivity extends BaseActivity2<ActivityTeacherLoginBinding> {
    private static final String TAG = "TeacherLoginActivity";
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_teacher_login);
        setTitle("教师登录");

        bindingView.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpPostLogin();
            }
        });


    }

    /**
     * 教师切换到学生登录界面
     */
    public void btnStudentLogin(View view) {
        // Closing this screen is how the user switches back to student login.
        finish();
    }

    @Override
    protected void leftClick() {
        finish();
    }

    /**
     * 教师登录
     */
    private void httpPostLogin() {
        final String mobile = bindingView.etPhone.getText().toString();
        final String password = bindingView.etPwd.getText().toString();
        // Both fields must be non-empty before any request is made.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("password", password);

            HttpUtils.doPost("https://api.edu-live.example/api/teacher/login", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.e(TAG, "onFailure=====" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("教师登录失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the callback thread, and parsing is posted to the UI
                    // thread because it shows toasts and starts an activity.
                    final String json = response.body().string();
                    L.e(TAG, "教师登录响应成功====" + json);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initLoginJson(json, password);
                        }
                    });
                }
            });
        } else {
            ToastUtil.show("请输入账号或密码");
        }
    }

    private void initLoginJson(String json, String password) {
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            if (code == 1000) {
                // The whole response is stored; TeacherLiveActivity later parses it into
                // TeacherInfoBean for the teacher's mobile.
                SpUtil.setUserInfo(json);
                SpUtil.setUserType(1);
                SpUtil.setUserPwd(password);

                EventBusUtil.sendEvent(new EventBean<>(9));

                Intent intent = new Intent(TeacherLoginActivity.this, TeacherLiveActivity.class);
                // intentCode 1 makes TeacherLiveActivity's logout post an event rather than open
                // OverallActivity.
                intent.putExtra("intentCode", 1);
                startActivity(intent);
            }else {
                // Other codes show the server's desc and leave the form filled.
                ToastUtil.show(object.optString("desc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable response gets the same generic failure toast as a network error.
            ToastUtil.show("教师登录失败");
        }
    }
}
