/*
 * Edits the user's nickname. The field is prefilled from the "name" intent extra, and the right
 * title-bar button posts the trimmed text to the nickname endpoint, or for parent accounts to the
 * parent update endpoint. A 1000 reply stores the name with SpUtil, updates the JMessage IM
 * nickname for non-parent accounts, and returns the name with result code 1003 before finishing.
 * Other codes go to LoginUtil.respError, whose event codes 281 and 288 this activity handles in
 * receiveEvent.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityUpdateNameBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public class UpdateNameActivity extends BaseActivity2<ActivityUpdateNameBinding> {
    private static final String TAG = "UpdateNameActivity";

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_update_name);
        setTitle("更改昵称");
        setRightTitle("保存");
        bindingView.etSetName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // The length is checked after trimming, and the only check here is a minimum of 2. For
        // example, "  a " trims to "a" and is rejected.
        final String name = bindingView.etSetName.getText().toString().trim();
        if (name.length() < 2) {
            ToastUtil.show("请输入2~8个字符");
        } else {
            HashMap<String, Object> myParam = new HashMap<>();
            myParam.put("token", SpUtil.getUserToken());
            myParam.put("nickname", name);
            String url = "https://api.school.example/api/user/updateNickname";
            // Parent accounts send the name under both nickname and name to the parent update
            // endpoint.
            if (MyApplication.isParent()) {
                url = "https://api.school.example/api/parent/update";
                myParam.put("name", name);
            }
            HttpUtils.doPost(url, myParam, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.e(TAG, "昵称修改失败=======" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("昵称修改失败");
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    if (response.body() == null) return;
                    String json = response.body().string();
                    L.e(TAG, "昵称修改获取成功======" + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Missing fields become 0 and an empty string, so a reply without code is
                        // handled as an error code and does not reach the catch.
                        final int code = jsonObject.optInt("code");
                        final String desc = jsonObject.optString("desc");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 1000) {            //成功
                                    ToastUtil.show("昵称修改成功");
                                    // The IM result is only logged, so the local save, the result
                                    // and finish happen whether or not the IM update succeeds.
                                    if (!MyApplication.isParent()) updateJmUserInfo(name);
                                    SpUtil.setUserName(name);
                                    // setResult delivers only the extras. The SettingActivity
                                    // component named in this Intent plays no part in routing the
                                    // result.
                                    Intent intent = new Intent(UpdateNameActivity.this, SettingActivity.class);
                                    intent.putExtra("name", name);
                                    setResult(1003, intent);
                                    finish();
                                } else {
                                    LoginUtil.respError(code, desc, 281, 288);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("昵称修改失败");
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 更新极光IM的UserInfo
     */
    private void updateJmUserInfo(String nickname) {
        // Reads the current IM user, changes its nickname and asks updateMyInfo to update only
        // that field. responseCode 0 counts as success, and any other code is just logged.
        UserInfo userInfo = JMessageClient.getMyInfo();
        userInfo.setNickname(nickname);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String desc) {
                if (responseCode == 0) {
                    L.e(TAG, "JmUserInfo更新成功");
                } else {
                    L.e(TAG, "JmUserInfo更新失败,请正确输入");
                }
            }
        });
    }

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

}
