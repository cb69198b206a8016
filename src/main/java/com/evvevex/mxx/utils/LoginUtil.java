package com.evvevex.mxx.utils;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.MsgBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtil {
    private static final String TAG = "LoginUtil";
    private static long LAST_LOGIN_TIME;

    public static void autoLogin(final int loginCode, final int autoFailCode) {
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            EventBusUtil.sendEvent(new EventBean(autoFailCode));
            return;
        }

        String mobile = "";
        int userType = SpUtil.getUserType();
        if (userType == 0){
            _User _user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
            if (_user == null || _user.getData() == null || _user.getData().getUser() == null){
                EventBusUtil.sendEvent(new EventBean(autoFailCode));
                return;
            }
            mobile = _user.getData().getUser().getMobile();
        } else if (userType == 1) {
            TeacherInfoBean teacher = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
            mobile = teacher.getData().getTeacher().getMobile();
        } else if (userType == 3 || userType == 23 ){ //如果是第三方登录用户 手机号为空，单独走第三方自动登录
            thirdAutoLogin(loginCode,autoFailCode);
            return;
        } else if (userType == 2) {
            _User _user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
            if (_user.getData() == null || _user.getData().getParent() == null){
                EventBusUtil.sendEvent(new EventBean(autoFailCode));
                return;
            }
            mobile = _user.getData().getParent().getMobile();
        }
        String password = SpUtil.getUserPwd();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("password", password);

        String url;
        if (userType == 1) {
            url = "https://api.learning.example/api/teacher/login";
        } else if (userType == 2) {
            url = "https://api.learning.example/api/parent/login";
        } else {
            url = "https://api.learning.example/api/user/login";
        }
        L.e(TAG, "后台登录url = " + url);
        HttpUtils.doPost(url, paramMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "用户后台登录失败=====" + e.getMessage());
                EventBusUtil.sendEvent(new EventBean(autoFailCode));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG, "用户后台登录成功======" + json);
                initLoginJson(json,loginCode,autoFailCode,userType);
            }
        });
    }

    private static void thirdAutoLogin(final int loginCode,final int autoFailCode) {
        HashMap<String, Object> paramMap = new HashMap<>();
        _User _user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
        paramMap.put("uid", _user.getData().getUser().getId());
        paramMap.put("nickname", _user.getData().getUser().getNickname());
        paramMap.put("headImg", _user.getData().getUser().getHeadImg());
        paramMap.put("platform", SpUtil.getUserPlatType());
        String url = MyApplication.isParent() ? "https://api.learning.example/api/parent/thirdLogin"
                : "https://api.learning.example/api/user/thirdLogin";

        HttpUtils.doPost(url, paramMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "第三方自动登录失败======" + e.getMessage());
                EventBusUtil.sendEvent(new EventBean(autoFailCode));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                String json = response.body().string();
                L.e(TAG, "第三方自动登录成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    _User _user = new Gson().fromJson(json, _User.class);
                    if (jsonObject.optInt("code") == 1000 && _user.getData().getUser() != null) {
                        int userType = MyApplication.isParent() ? 23 : 3;
                        initLoginJson(json, loginCode, autoFailCode,userType);
                    } else {
                        EventBusUtil.sendEvent(new EventBean(autoFailCode));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBusUtil.sendEvent(new EventBean(autoFailCode));
                }
            }
        });
    }

    public static void initLoginJson(String json, int loginCode, int autoFailCode,int type) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            if (code == 1000) {
                SpUtil.setUserInfo(json);
                SpUtil.setUserType(type);
                EventBusUtil.sendEvent(new EventBean(loginCode));
                EventBusUtil.sendEvent(new EventBean(7));
            } else {
                EventBusUtil.sendEvent(new EventBean(autoFailCode));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EventBusUtil.sendEvent(new EventBean(autoFailCode));
        }
    }


    public static void forceOffline(final Context context) {
        SpUtil.cleanUserInfo();
        JMessageClient.logout();
        ToastUtil.show("您的账号已在另一设备登录过，请重新登录");
        Intent intent = new Intent();
        intent.setClass(context, PhoneLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 处理 1003 token失效（自动登录）
     * 1026 账号异地登录（强制下线）
     * 其余提示错误信息，1秒内的重复调用不做处理
     *
     * @param num 返回的error_code
     */
    public static void respError(int num, String msg, int loginCode, int autoFailCode) {
        if (System.currentTimeMillis() - LAST_LOGIN_TIME < 1000) {
            LAST_LOGIN_TIME = System.currentTimeMillis();
            L.e(TAG,"1秒内重复登录");
            return;
        }
        LAST_LOGIN_TIME = System.currentTimeMillis();
        if (num == 1003) {
            autoLogin(loginCode,autoFailCode);
        } else if (num == 1026) {
            Context context = MyApplication.getContext();
            forceOffline(context);
        } else {
            String toastMsg = msg == null || msg.isEmpty() ? "网络连接异常" : msg;
            ToastUtil.show(toastMsg);
        }
    }

    public static void loadMsgList(){
        HashMap<String,Object>map = new HashMap<>();
        if (null != SpUtil.getUserInfo()&& !SpUtil.getUserInfo().isEmpty()){
            map.put("token",SpUtil.getUserToken());
        }
        map.put("pageNo",1);
        map.put("type",MyApplication.isParent()?1:0);
        L.e(TAG,"get msgList map ======"+map);
        HttpUtils.doPost("https://api.learning.example/api/message/list", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"loadMsgList Fail======="+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                if (null == res.body())return;
                String json = res.body().string();
                L.e(TAG,"loadMsgList Succ======"+json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null)return;
                int code = jsonObject.optInt("code");
                if(code == 1000){
                    parseData(json);
                }
            }
        });
    }

    private static void parseData(String json){
        MsgBean msgBean = new Gson().fromJson(json,MsgBean.class);
        String[] ids = msgBean.getData().getIds();
        int msgNum = 0;
        String msgString = SpUtil.getAlreadyMsg();
        List<String> msgList = Arrays.asList(msgString.split(","));
        if (ids != null){
            for (int i = 0; i < ids.length; i++) {
                if (!msgList.contains(""+ids[i])){
                    msgNum ++;
                }
            }
        }else {
            msgNum = msgBean.getData().getNotRead();
            List<MsgBean.DataBeanX.DataBean>list = msgBean.getData().getData();
            for (int i = 0; i < list.size(); i++) {
                if (msgList.contains(""+list.get(i).getMessageId()) && list.get(i).getStatus() == 0){
                    list.get(i).setStatus(1);
                    readMsg(list.get(i).getMessageId());
                    if (msgNum > 0){
                        msgNum --;
                    }
                }
            }
        }
        SpUtil.setMsgNum(msgNum);
        EventBusUtil.sendEvent(new EventBean(50));
    }

    private static void readMsg(final int msgId){
        HashMap<String,Object>map = new HashMap<>();
        if (null != SpUtil.getUserInfo() && !SpUtil.getUserInfo().isEmpty()){
            map.put("token",SpUtil.getUserToken());
        }
        map.put("messageId",msgId);
        map.put("type",MyApplication.isParent()?1:0);
        HttpUtils.doPost("https://api.learning.example/api/message/read", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"readMsg Fail======="+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                if (null == res.body())return;
                String json = res.body().string();
                L.e(TAG,"readMsg Succ======"+json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null)return;
                int code = jsonObject.optInt("code");
                if(code == 1000){
                   String msgString = SpUtil.getAlreadyMsg();
                   List<String> msgList = Arrays.asList(msgString.split(","));
                   if (!msgList.contains(""+msgId)){
                       SpUtil.setAlreadyMsg(SpUtil.getAlreadyMsg().isEmpty()?""+msgId:SpUtil.getAlreadyMsg()+","+msgId);
                   }

                }
            }
        });
    }

    public static void readMsgs(){
        if (SpUtil.getAlreadyMsg()==null || SpUtil.getAlreadyMsg().isEmpty())return;
        HashMap<String,Object>map = new HashMap<>();
            if (null != SpUtil.getUserInfo()&& !SpUtil.getUserInfo().isEmpty()){
            map.put("token",SpUtil.getUserToken());
        }
        map.put("messageId",SpUtil.getAlreadyMsg());
        map.put("type",MyApplication.isParent()?1:0);
        L.e(TAG,"readMsgs map======"+map);
        HttpUtils.doPost("https://api.learning.example/api/message/read", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"readMsgs Fail======="+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                if (null == res.body())return;
                String json = res.body().string();
                L.e(TAG,"readMsgs Succ======"+json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null)return;
                jsonObject.optInt("code");
            }
        });
    }
}
