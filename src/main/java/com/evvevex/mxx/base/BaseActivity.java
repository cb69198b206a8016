/*
 * Base activity that wraps every layout set through setContentView(int) in a new RelativeLayout
 * with a transparent full-size FrameLayout stacked above it, and switches that overlay through
 * Util.openEye or Util.closeEye. The switch follows the saved eye-mode preference when the layout
 * is set, and EventBus codes 65 and 66 afterwards. It registers itself with EventBus in onCreate
 * and unregisters in onDestroy, both gated by isRegisterEventBus, and reports resume and pause to
 * the Umeng MobclickAgent. The overlay field is assigned only inside initEye, so the event
 * handling assumes setContentView(int) has already run.
 */
package com.evvevex.mxx.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.evvevex.mxx.R;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.StatusBarUtils;
import com.evvevex.mxx.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    private View contentView;
    /**
     * Overlay frame created by initEye; it stays null until a layout has been set.
     */
    private FrameLayout view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    //使用umeng测量页面停留时间
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Does not call super. The layout is inflated for a RelativeLayout parent, unattached, so it
     * keeps its root's size when initEye wraps it; the window content is always the wrapper and
     * never the layout itself.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        contentView = LayoutInflater.from(this).inflate(layoutResId, new RelativeLayout(this), false);
        initEye();
    }

    /**
     * 全局添加护眼模式
     */
    protected void initEye() {
        RelativeLayout actRoot = new RelativeLayout(this);
        actRoot.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The content is added first and the overlay second, so the overlay is drawn above the
        // content in child order.
        actRoot.addView(contentView);
        view = new FrameLayout(this);
        view.setId(R.id.fl_eye);
        view.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the overlay cover the whole root, and the content
        // stays visible beneath because the overlay's background is transparent.
        actRoot.addView(view, params);
        getWindow().setContentView(actRoot);

        StatusBarUtils.setStatusBar(this, true, false);//状态栏透明并且字体为黑色
        // The stored eye mode is applied each time a layout is set, so a new screen starts in the
        // current mode before any toggle event arrives.
        if (SpUtil.getEyeMode()) {
            Util.openEye(view);
        } else {
            Util.closeEye(view);
        }
    }


    //****************************** 事件处理  ，为更好处理事件，规定一个EventBusCome入口 ，里面再具体处理 开始******************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBean eventBean) {
        // Null posts are dropped here, so receiveEvent overrides never see null.
        if (eventBean != null) {
            receiveEvent(eventBean);
        }
    }

    /**
     * Sticky EventBean posts are also delivered at registration, so a subclass can receive the
     * latest one straight from onCreate; this base class does nothing with them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveStickyEvent(eventBean);
        }
    }

    protected void receiveEvent(EventBean eventBean) {
        // Codes other than 65 and 66 fall through untouched, so a subclass that overrides this
        // should call super to keep the eye-mode toggles working.
        switch (eventBean.getCode()) {
            case 65://开启护眼
                L.e("b1","收到开启护眼");
                Util.openEye(view);
                break;
            case 66://关闭护眼
                Util.closeEye(view);
                break;
        }
    }

    protected void receiveStickyEvent(EventBean eventBean) {

    }

    //****************************** 事件处理  ，为更好处理事件，规定一个EventBusCome入口 ，里面再具体处理 结束******************************


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value both times or
     * registration and unregistration will not pair up.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }
}
