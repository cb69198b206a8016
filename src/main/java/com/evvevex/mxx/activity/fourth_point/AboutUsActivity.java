/*
 * Shows the installed version name, opens the dialer for a fixed customer-service number, and
 * checks a remote endpoint for a newer release. Tapping the upgrade row calls checkAppUpgrade,
 * which posts to the version endpoint. Its callback parses the JSON and switches to the UI thread
 * with runOnUiThread. There it compares version strings segment by segment, then either toasts
 * that the app is current or opens the upgrade popup. Confirming in the popup runs
 * checkPermission, which on API 26+ may detour through the unknown-sources settings screen and
 * come back through onActivityResult before installApk starts the download.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityAboutUsBinding;
import com.evvevex.mxx.utils.AppDownloadManager;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.PackageUtils;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.UpgradePopView;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity2<ActivityAboutUsBinding>{
    private final static String TAG = "AboutUsActivity";
    private UpgradePopView mPop;
    /**
     * Current version name, read once in onCreate and compared against the server's version
     * string.
     */
    private String verCode;
    /**
     * Empty until showUpgradePop stores the server's version, description and download url;
     * installApk reads them from here because the permission round trip loses the local variables.
     */
    private String ver,des,url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");

        // The comparison below splits on dots and parses each segment as an int, so this is
        // expected in a dotted numeric form such as "1.2.3".
        verCode = PackageUtils.getVersionName();
        String s = "版本号：" + verCode ;
        bindingView.tvVersion.setText(s);

        bindingView.tvCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("tel:4000000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });

        bindingView.tvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAppUpgrade();
            }
        });
    }

    private void checkAppUpgrade() {
        HttpUtils.doPost("https://api.app.example/api/version/lasted", new HashMap<>(), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"checkAppUpgrade failure======" + e.getMessage());
                AboutUsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取版本信息失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response with no body ends the check silently, without a toast.
                if(response.body() == null) return;
                String s = response.body().string();
                L.e(TAG,"checkAppUpgrade success======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Kept as a string and re-parsed below; optString gives an empty string for a
                    // missing key.
                    String data = jsonObject.optString("data");
                    final String desc = jsonObject.optString("desc");
                    int code = jsonObject.optInt("code");
                    // Any code other than 1000 is treated as an error, and the server's desc is
                    // shown as the message.
                    if(code !=1000){
                        AboutUsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(desc);
                            }
                        });
                        return;
                    }
                    // A null data field means the server has no newer release.
                    if(jsonObject.isNull("data")){
                        AboutUsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("当前已是最新版本");
                            }
                        });
                        return;
                    }

                    JSONObject jsonData = new JSONObject(data);

                    final String ver = jsonData.optString("ver");
                    final String des = jsonData.optString("des");
                    final String url = jsonData.optString("url");

                    AboutUsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // optString never returns null here, but a missing "ver" key yields an
                            // empty string, which counts as up to date.
                            if(ver == null || ver.isEmpty()){
                                ToastUtil.show("当前已是最新版本");
                                return;
                            }
                            L.e(TAG,"ver = " + ver + ",curVer = " + verCode);

                            // Segments are compared major, minor, then patch: a lower server
                            // segment means current, an equal one moves to the next, and a higher
                            // one falls through to the popup. For example, server "1.3" against
                            // local "1.2.5" has equal majors and minor 3 > 2, so the popup shows.
                            // Server "1.2" against "1.2.1" is treated as current, while server
                            // "1.2.1" against local "1.2" reaches the popup.
                            String[] split1 = ver.split("\\.");
                            String[] split2 = verCode.split("\\.");
                            if(ver.equals(verCode)) {
                                ToastUtil.show("当前已是最新版本");
                                return;
                            }
                            if(Integer.parseInt(split1[0]) < Integer.parseInt(split2[0])){
                                ToastUtil.show("当前已是最新版本");
                                return;
                            }
                            if(Integer.parseInt(split1[0]) == Integer.parseInt(split2[0])){
                                if(Integer.parseInt(split1[1]) < Integer.parseInt(split2[1])){
                                    ToastUtil.show("当前已是最新版本");
                                    return;
                                }
                                if(Integer.parseInt(split1[1]) == Integer.parseInt(split2[1])){
                                    // The server version has no patch segment but the local one
                                    // does, so the local build is taken as the same or newer.
                                    if(split1.length < 3 && split2.length >= 3){
                                        ToastUtil.show("当前已是最新版本");
                                        return;
                                    }
                                    if(split1.length >= 3 && split2.length >= 3){
                                        if(Integer.parseInt(split1[2]) < Integer.parseInt(split2[2])){
                                            ToastUtil.show("当前已是最新版本");
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached only when no rule above found the server version equal or
                            // older.
                            showUpgradePop(ver, des, url);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body goes through the same path as a network failure, so the
                    // user sees the same failure toast.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    private void showUpgradePop(String ver, String des, String url) {
        this.ver = ver;
        this.des = des;
        this.url = url;
        // Content and version come from the server response; the listener's tv_commit branch
        // starts the permission check and install.
        UpgradePopView.Builder builder = new UpgradePopView.Builder(this);
        builder.setContent(des);
        builder.setVersion(ver);
        mPop = builder.create();
        builder.setOnItemClickListener(new UpgradePopView.Builder.OnItemClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void setOnItemClick(View view) {
                int id = view.getId();
                if(id ==  R.id.tv_commit){
                    checkPermission();
                }
            }
        });
        // The popup takes focus and ignores outside touches, so it closes only through its own
        // controls or installApk's dismiss.
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(false);
        // Restores the screen dimming applied by lightoff below, whichever way the popup is
        // closed.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(AboutUsActivity.this);
            }
        });
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER,0,0);
        ScreenUtil.lightoff(AboutUsActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the settings request in checkPermission; only a RESULT_OK
        // return starts the install.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            installApk();
        }
    }

    public void checkPermission() {
        // From API 26 each app must be allowed to install unknown apps; older versions go straight
        // to installApk.
        if(Build.VERSION.SDK_INT >= 26){
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if(!haveInstallPermission){
                ToastUtil.show("安装权限被禁止，请在手机设置中开启权限");
                L.e(TAG,"权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                // 申请安装权限
                Uri packageURI1 = Uri.parse("package:" + getPackageName());
                // Opens this package's unknown-sources settings page; the result comes back to
                // onActivityResult with request code 100.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI1), 100);
            }else{
                installApk();
            }
        }else {
            installApk();
        }
    }

    private void installApk() {
        // A new manager is created on each call and downloads using the url, version and
        // description stored by showUpgradePop.
        AppDownloadManager appDownloadManager = new AppDownloadManager(AboutUsActivity.this);
        appDownloadManager.downloadApk(url, ver, des);
        appDownloadManager.resume();
        // Progress updates are received but ignored, so the only feedback is the toast below.
        appDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int progress, int totalProgress) {
            }
        });
        // Dismissing also triggers the popup's dismiss listener, which undoes the screen dimming.
        if(mPop != null){
            mPop.dismiss();
        }
        ToastUtil.show("正在后台下载...");
    }


    @Override
    protected void leftClick() {
        // The title bar's left button closes the screen.
        finish();
    }

}
