/*
 * Fetches a live room's detail by posting the saved user token and the room id to one fixed
 * endpoint through HttpUtils. The response body is passed as a string to the listener, and a
 * transport failure goes to onLoadError.
 */
package com.evvevex.mxx.mvp.model;

import com.evvevex.mxx.mvp.view.activity.LiveDetailActivity;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LiveDetailModel implements ILiveDetailModel{
    @Override
    public void loadLiveDetail(long liveRoomId, final onLoadComplListener listener) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("token", SpUtil.getUserToken());//用户标识
        params.put("liveRoomId",liveRoomId);//直播id

        HttpUtils.doPost("https://api.example/api/liveRoom/d", params,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport-level failures reach this branch; the listener gets no exception
                // details.
                listener.onLoadError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With no body the method returns without calling either listener method, so the
                // caller hears nothing back.
                if (response.body()==null)
                {
                    return;
                }
                // The body is read in full here, and the text is passed on without checking the
                // HTTP status.
                String string = response.body().string();
                listener.onLoadSucc(string);
                // This log line runs only after onLoadSucc has returned.
                L.e(LiveDetailActivity.TAG,"直播详情获取成功");
            }
        });
    }
}
