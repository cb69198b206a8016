/*
 * Full-screen landscape screen that previews the camera on a SurfaceView and streams it to the
 * push URL passed in by TeacherLiveActivity. init sets window flags and orientation, then
 * initAlivc builds the push config, attaches both listeners, initializes the pusher and registers
 * the surface callback. Preview starts from surfaceChanged, and pushing starts only in
 * onPreviewStarted, so the stream always follows a running preview. onPause and onResume pause and
 * resume the pusher, and onDestroy stops preview, push and camera before destroying it.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityTeacherLiveRoomBinding;
import com.evvevex.mxx.utils.L;

import java.io.File;

/**
 * 老师直播页面
 */
public class TeacherLiveRoomActivity extends BaseActivity2<ActivityTeacherLiveRoomBinding> {
    private static final String TAG = "TeacherLiveRoomActivity";

    private AlivcLivePushConfig mPushConfig = null; // 推流配置信息
    /**
     * Created in initAlivc and used by the surface callback, the info listener and every lifecycle
     * method below.
     */
    private AlivcLivePusher mPusher = null;

    @Override
    public void init() {
        super.init();
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏显示
        // Keeps the screen on so the display does not lock during a broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止锁屏

        setContentView(R.layout.activity_teacher_live_room);

        hideToolBar(View.GONE);
        // 初始化阿里云相关状态
        initAlivc();
    }

    private void initAlivc() {
        //发布配置
        mPushConfig = new AlivcLivePushConfig();
        mPushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT);
        // The orientation was just set to landscape-home-right, so this branch picks the landscape
        // images.
        if(mPushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()
                || mPushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            // Paths under external storage for the image pushed when the network is poor and the
            // one pushed while paused.
            mPushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");
            mPushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        } else {
            mPushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
            mPushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }
        // 初始化阿里云推流
        mPusher = new AlivcLivePusher();
        // Listeners are attached before init so callbacks from preview and push reach them.
        mPusher.setLivePushInfoListener(pushInfoListener);
        mPusher.setLivePushErrorListener(pushErrorListener);
        try { // 初始化推流器
            // Init failures are only printed; initSurface still runs, and later pusher calls may
            // then throw IllegalStateException, which the lifecycle methods catch.
            mPusher.init(getApplicationContext(), mPushConfig);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        initSurface();
    }

    /**
     * 画面的添加
     */
    private void initSurface() {
        bindingView.surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                L.e(TAG,"surfaceCreated");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                L.e(TAG,"surfaceChanged");
                // Preview starts each time the surface reports a size, and its start triggers
                // onPreviewStarted, which begins the push.
                mPusher.startPreviewAysnc(bindingView.surface);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * 错误监听
     */
    AlivcLivePushErrorListener pushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
            // SDK and system errors are only logged; the push is not stopped or retried here.
            L.e(TAG, "onSystemError = " + error.getMsg());
        }

        @Override
        public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
            L.e(TAG, "onSDKError = " + error.getMsg());
        }
    };


    /**
     * 回调监听
     */
    AlivcLivePushInfoListener pushInfoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {
            // 预览开始后使用传入的推流地址开始推流
            String pushUrl = getIntent().getStringExtra("pushUrl");
            if (pushUrl != null) {
                mPusher.startPush(pushUrl);
            } else {
                L.e(TAG, "pushURL = null");
            }
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {

        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {

        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {

        }

        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
        }

        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {
        }

        @Override
        public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int targetBr) {
        }

        @Override
        public void onAdjustFps(AlivcLivePusher pusher, int curFps, int targetFps) {

        }
    };

    /**
     *
     *返回按钮
     */
    @Override
    public void backBtnClick(View view) {
        super.backBtnClick(view);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Going to the background pauses the pusher; an IllegalStateException, such as from a
            // pusher in the wrong state, is only printed.
            mPusher.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Also runs on the first onResume right after init, with any IllegalStateException
            // only printed.
            mPusher.resume();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Each teardown step has its own try block, so a failure in one still lets the later
            // steps run, ending with destroy.
            mPusher.stopPreview();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        try {
            mPusher.stopPush();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        try {
            mPusher.stopCamera();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        try {
            mPusher.destroy();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
