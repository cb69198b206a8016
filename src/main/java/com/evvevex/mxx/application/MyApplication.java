/*
 * Sets up the process and holds state shared across it. onCreate stores the application context in
 * a static field. It then starts, in a fixed order, the share SDK, the media player, push, a
 * request for textbook versions, upgrade checks, the IM client, analytics and the X5 web core.
 * Static helpers expose the context, the cached textbook version list and the login and parent
 * checks, and the checks read stored user info through SpUtil. An IM login-state event triggers
 * loginOut, which notifies the UI over the event bus and asks the server to end the session.
 */
package com.evvevex.mxx.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.api.BasicCallback;

import com.alivc.player.AliVcMediaPlayer;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.UpgradeActivity;
import com.evvevex.mxx.bean.BookVersionBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.service.GetuiIntentService;
import com.evvevex.mxx.service.GetuiPushService;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate before any SDK starts, and null until then.
     */
    private static Context context;
    /**
     * Written only by isParent(), which recomputes it on every call, so it holds the last result
     * rather than a separate truth.
     */
    private static boolean isParent = false;// 用于记录当前用户视角类型是否为家长视角

    /**
     * A single list instance for the whole process. setVerData replaces its contents, not the
     * reference, so a list obtained from getVerData stays current.
     */
    private static List<BookVersionBean.DataBean> verData = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes split into secondary dex files can be loaded when the
        // SDK setup runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MobSDK.init(this);
        AliVcMediaPlayer.init(getApplicationContext());//使用阿里播放器
        initGetuiPush();
        // The request is asynchronous: verData keeps its previous contents until a response
        // arrives, and keeps them if the request fails.
        loadBookVersionData();
        initUpgrade();
        initJM();
        initUMeng();

        // The boolean is only logged, and nothing here branches on whether the X5 core loaded.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                L.e(TAG, " onViewInitFinished is " + arg0);
            }
        });
    }

    private void initUMeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }


    //获取所有教材的版本
    public void loadBookVersionData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkey", "textbook");
        String url = "https://api.app.example/api/dic/pkey";
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = e.getMessage();
                L.e(TAG, "获取教材版本失败=======" + msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string feeds both the JSON code
                // check and the Gson parse.
                String string = response.body().string();
                L.e(TAG, "获取教材版本成功=======" + string);
                if (string == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) return;
                int code = jsonObject.optInt("code");
                // Only code 1000 leads to parsing. Any other code, a body that is not valid JSON,
                // or a bean without data leaves the list untouched.
                if (code == 1000) {
                    Gson gson = new Gson();
                    BookVersionBean bookVersionBean = gson.fromJson(string, BookVersionBean.class);
                    if (bookVersionBean == null || bookVersionBean.getData() == null) return;
                    MyApplication.setVerData(bookVersionBean.getData());
                }
            }
        });
    }

    private void initJM() {
        JMessageClient.init(this);
        // The IM login runs only for a stored, non-empty user who is not in the parent view.
        // Calling isParent() here also refreshes the static isParent field.
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty() && !isParent()) {
            String defaultPsw = "YOUR_JMESSAGE_PASSWORD";// 统一的默认密码
            // The stored user id is used as the IM user name, with the same fixed password for
            // every login made here. A result code of 0 means success, and either outcome is only
            // logged.
            JMessageClient.login(SpUtil.getUserId(), defaultPsw, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        L.e(TAG, "JMessageClient登陆成功");
                    } else {
                        L.e(TAG, "JMessageClient登陆失败" + s);
                    }
                }
            });
        }

        //监听账号登陆状态
        JMessageClient.registerEventReceiver(this);
    }


    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        // Every case is empty, so any reason, including logout or a password change, falls through
        // to loginOut.
        switch (reason) {
            case user_logout:
                break;
            case user_password_change:
                break;
            default:
                break;
        }
        loginOut();
    }

    private void loginOut() {
        // The toast and event 6 go out before the server call, so the UI reacts even if the logout
        // request fails.
        ToastUtil.show("账号已在其他设备登录");
        EventBusUtil.sendEvent(new EventBean<>(6));
        String token = SpUtil.getUserToken();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        String url = "https://api.app.example/api/user/logout";
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = e.getMessage();
                L.e(TAG, "用户登出失败=======" + msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.e(TAG, "用户登出成功====" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    // Stored user info and the IM session are cleared, and event 8 is sent, only
                    // when the server answers with code 1000. On a failure or any other code the
                    // local login stays in place.
                    if (code == 1000) {
                        //清空数据
                        SpUtil.cleanUserInfo();
                        JMessageClient.logout();//登出极光IM
                        EventBusUtil.sendEvent(new EventBean<>(8));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initUpgrade() {
        // Set before Bugly.init because the upgrade settings are read when it initializes.
        Beta.upgradeDialogLayoutId = R.layout.activity_upgrade;
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

        //设置更新监听
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy,
                                  boolean isManual, boolean isSilence) {
                // A non-null strategy means a newer version is on offer. The screen is started
                // from the application context, which Android allows only with
                // FLAG_ACTIVITY_NEW_TASK.
                if (strategy != null) {
                    //有更新
                    L.e(TAG, "检测到更新");
                    Intent newIntent = new Intent();
                    newIntent.setClass(getApplicationContext(), UpgradeActivity.class);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(newIntent);
                } else {
                    //没有更新
                    L.e(TAG, "没有更新");
                }
            }
        };

        //设置更新状态回调接口
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
                L.e(TAG, "UPGRADE_FAILED");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                L.e(TAG, "UPGRADE_SUCCESS");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                L.e(TAG, "UPGRADE_NO_VERSION");
            }

            @Override
            public void onUpgrading(boolean b) {
                L.e(TAG, "UPGRADE_CHECKING");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
            }
        };

    }

    public static boolean isParent() {
        boolean isUserExist = SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty();// 判断用户登录信息是否存在
        boolean isBabyExist = false;
        if (isUserExist) {
            // Parsed only when stored info exists, so Gson is never handed a null string here.
            _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
            isBabyExist = user.getData() != null && user.getData().getParent() != null;// 判断是否有宝贝信息
        }
        // Example: user type 2 or 23 with stored info whose data has a non-null parent gives true.
        // Type 23 without parent data gives false, and any other type gives false even when parent
        // data exists.
        isParent = SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23 ? (isUserExist && isBabyExist) : false;// 判断用户身份是否为家长，且存在宝贝信息
        return isParent;
    }

    public static boolean isUserOnline() {
        // Online means only that stored user info is non-empty; the token is not checked.
        return SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty();
    }

    /**
     * 个推的配置
     */
    public void initGetuiPush(){
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
    }


    public static Context getContext() {
        return context;
    }

    public static List<BookVersionBean.DataBean> getVerData() {
        return verData;
    }

    public static void setVerData(List<BookVersionBean.DataBean> verData) {
        // A null or empty list is ignored, so an empty response never wipes a list loaded earlier.
        // Otherwise the contents are replaced in place.
        if (verData == null || verData.size() <= 0) return;
        MyApplication.verData.clear();
        MyApplication.verData.addAll(verData);
    }
}
