/*
 * Runs a third-party login through ShareSDK. login asks the platform for user info with this
 * object as its listener. The three platform callbacks forward their results as messages to a
 * main-looper Handler. handleMessage then builds a UserInfo and posts EventBus event 24 on
 * success, or event 32 on error, on cancel, or when the listener refuses. login must be called
 * before any callback arrives, because it creates the handler the callbacks post to.
 */
package com.evvevex.mxx.thirdLogin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.ToastUtil;

import java.util.HashMap;

/**
 * 第三方登录：通过 ShareSDK 获取平台用户信息。成功时以事件 24 把 UserInfo 交给登录页，
 * 失败或取消时发送事件 32 结束登录页的等待
 */
public class LoginApi implements PlatformActionListener, Handler.Callback {
    private static final String TAG = "LoginApi";
    private static final int MSG_COMPLETE = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_CANCEL = 3;

    /**
     * Platform name passed to ShareSDK.getPlatform; it also appears in the error log.
     */
    private String platform;
    private OnLoginListener loginListener;
    private Handler handler;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Context context) {
        // 平台的回调可能不在主线程，统一转到主线程处理
        handler = new Handler(context.getMainLooper(), this);
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(this);
        // Starts fetching the platform user's info; the outcome arrives through one of the three
        // callbacks below.
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // The platform and the result map travel together in one Object[] and are unpacked in the
        // same order in handleMessage.
        handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, new Object[]{plat, res}));
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        handler.sendMessage(handler.obtainMessage(MSG_ERROR, t));
    }

    @Override
    public void onCancel(Platform plat, int action) {
        handler.sendEmptyMessage(MSG_CANCEL);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_COMPLETE:
                Object[] objs = (Object[]) msg.obj;
                Platform plat = (Platform) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                PlatformDb db = plat.getDb();
                UserInfo info = new UserInfo(db.getUserId(), db.getUserName(), db.getUserIcon(), plat.getName());
                // Precedence makes this "null listener OR (onLogin AND onRegister)". With no
                // listener the login succeeds, and onRegister is asked only when onLogin returned
                // true.
                if (loginListener == null || loginListener.onLogin(plat.getName(), res) && loginListener.onRegister(info)) {
                    EventBusUtil.sendEvent(new EventBean<>(24, info));
                } else {
                    EventBusUtil.sendEvent(new EventBean<>(32));
                }
                break;
            case MSG_ERROR:
                L.e(TAG, platform + " 授权失败：" + msg.obj);
                ToastUtil.show("授权失败");
                EventBusUtil.sendEvent(new EventBean<>(32));
                break;
            case MSG_CANCEL:
                ToastUtil.show("已取消授权");
                EventBusUtil.sendEvent(new EventBean<>(32));
                break;
        }
        // Returning true marks every message as handled.
        return true;
    }
}
