package com.evvevex.mxx.activity.first_point;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityMsgDetailBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one message from the "content" and "time" extras that MsgActivity puts in. That list marks
 * the message read before opening this screen.
 */
public class MsgDetailActivity extends BaseActivity2<ActivityMsgDetailBinding> {
    private static final String TAG = "MsgDetailActivity";

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_msg_detail);
        setTitle("消息详情");

        // A missing extra gives null, which the TextView shows as empty text.
        String content = getIntent().getStringExtra("content");
        bindingView.tvContent.setText(content);
        String time = getIntent().getStringExtra("time");
        bindingView.tvTime.setText(time);
        getIntent().getIntExtra("msgId", 0);
    }

    /**
     * 阅读消息
     */
    private void readMsg(final int messageId) {
        HashMap<String, Object> m = new HashMap<>();
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            m.put("token", SpUtil.getUserToken());
        }
        m.put("messageId", messageId);
        m.put("type", MyApplication.isParent() ? 1 : 0);
        HttpUtils.doPost("https://api.edu-app.example/api/message/read", m, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "readMsg Fail=======" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                String json = response.body().string();
                L.e(TAG, "readMsg Succ======" + json);

                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object == null) {
                    return;
                }
                final int code = object.optInt("code");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) // 将阅读过的消息id加入本地字符串中，以便下次加载消息时按照消息id判断是否已阅读
                        {
                            if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                                SpUtil.setAlreadyMsg(SpUtil.getAlreadyMsg() + "," + messageId);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
