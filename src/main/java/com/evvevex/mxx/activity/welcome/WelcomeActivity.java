/*
 * Runs as the launch screen: it requests any missing runtime permissions, then routes the user
 * after a fixed delay. On API 23 or higher, missing permissions from a fixed list are requested
 * with code 101. Whatever the answer, the result callback continues into checkNetConnect; when
 * nothing is missing, or on older APIs, checkNetConnect runs at once. That schedules a 2500 ms
 * task that opens GuideActivity on first install, TeacherLiveActivity when stored user info is
 * non-empty and the stored user type is 1, and OverallActivity otherwise. onDestroy drops the
 * pending task.
 */
package com.evvevex.mxx.activity.welcome;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import butterknife.ButterKnife;

import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.TeacherLiveActivity;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.base.BaseActivity;
import com.evvevex.mxx.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    private Context mContext;

    private String TAG = "WelcomeActivity";

    /**
     * Created with no looper argument while the activity is constructed on the main thread, so the
     * delayed routing runs on the UI thread.
     */
    private Handler mWelcomeHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // When the launcher brings an existing task to the front, this new instance closes at once
        // instead of running permission checks and routing again over the running task.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        //注入View
        ButterKnife.bind(this);

        mContext = this;
        initEvent();
    }

    private void welcomeInit() {
        mWelcomeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // First install takes priority over any stored user info or user type.
                if (SpUtil.isFirstInstall()) {
                    Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //判断是否存在用户鉴权信息
                    if (SpUtil.getUserInfo() != null
                            && !SpUtil.getUserInfo().isEmpty()
                            && SpUtil.getUserType() == 1) {
                        //启动教师端
                        Intent intent = new Intent(WelcomeActivity.this, TeacherLiveActivity.class);
                        intent.putExtra("intentCode", 0);
                        startActivity(intent);
                    } else {
                        //跳转到首页
                        startActivity(new Intent(WelcomeActivity.this, OverallActivity.class));
                    }
                    // Both branches after first install finish the welcome screen, so back does
                    // not return to it.
                    finish();
                }
            }
        }, 2500);
    }

    private void initEvent() {
        //获取动态权限
       needPermissions();
    }

    private void needPermissions() {
        // Runtime permission requests exist only from API 23 on; below that, routing starts
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> lackedPermission = getPermissionList(mContext);
            if (lackedPermission.size() > 0) {
                // 申请权限
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                // Request code 101 is the value that onRequestPermissionsResult matches on.
                requestPermissions(requestPermissions, 101);
            } else {
                checkNetConnect();
            }
        } else {
            checkNetConnect();
        }
    }

    /**
     * Goes straight to welcomeInit; no network state is read on this path.
     */
    private void checkNetConnect() {
        welcomeInit();
    }

    /**
     * 当前网络未连接，弹窗动态加载网络
     */
    private void showNoNetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("当前网络未连接，需要去设置吗？");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (android.os.Build.VERSION.SDK_INT > 10) {
                    // 3.0以上打开设置界面，也可以直接用ACTION_WIRELESS_SETTINGS打开到wifi界面
                    mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    mContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
                showNoNetDialog();
            }
        }).setNegativeButton("设置好了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //再次检测网络是否打开
                checkNetConnect();
            }
        });
        builder.create().show();
    }

    // 收集尚未授予的权限
    public List<String> getPermissionList(Context mContext) {
        // Checks ten permissions in a fixed order and collects each one that is not granted. An
        // empty result means nothing needs requesting.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_WIFI_STATE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.INTERNET);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CHANGE_WIFI_STATE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CHANGE_WIFI_STATE);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        }
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return lackedPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any result for request 101, granted or denied, continues to routing; grantResults is not
        // inspected.
        switch (requestCode) {
            case 101:
                checkNetConnect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the 2500 ms routing task, so
        // leaving early does not launch another screen.
        mWelcomeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
