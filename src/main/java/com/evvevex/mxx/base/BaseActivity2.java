/*
 * Base data-binding activity: setContentView(int) inflates the shared activity_base layout and the
 * subclass layout as SV, nests the latter in the container view, fixes portrait orientation and
 * adds a transparent eye-mode overlay inside rl_content. onCreate registers with EventBus and then
 * calls the init and loadData hooks, in that order. The title, toolbar and navigation helpers all
 * work through mBaseBinding, so they need setContentView(int) to have run first. Event code 6
 * drives a forced-offline popup whose state lives in two static fields shared by every live
 * instance, so the popup is shown once, and dismissing it finishes the activity that showed it.
 */
package com.evvevex.mxx.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.evvevex.mxx.R;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityBaseBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.StatusBarUtils;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.CustomTips2PopView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity2<SV extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Binding of activity_base; it is null until setContentView(int) runs.
     */
    protected ActivityBaseBinding mBaseBinding;
    /**
     * Binding of the subclass layout, whose root is nested inside the base container.
     */
    protected SV bindingView;
    /**
     * Set to this in onCreate; used by the popup listeners and the ScreenUtil calls that need the
     * activity.
     */
    private Activity mActivity;
    private FrameLayout view;
    /**
     * Static, so it is shared across all instances: it is set when code 6 reaches an activity
     * without focus, and whichever BaseActivity2 next gains focus shows the popup.
     */
    private static boolean sForceOfflinePending;
    /**
     * Static: holds the event instance last shown, compared by reference, so other instances
     * receiving that same object do not queue a second popup.
     */
    private static EventBean sForceOfflineShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Registration comes before init and loadData, so a pending sticky EventBean reaches
        // receiveStickyEvent before either hook runs.
        init();
        loadData();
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before showing, so a different activity that gains focus afterwards
        // does not show the popup again.
        if (hasFocus && sForceOfflinePending) {
            sForceOfflinePending = false;
            showForceOfflinePop();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both layouts are inflated without a parent, so no root layout params are produced; that
        // is why the subclass root gets explicit MATCH_PARENT RelativeLayout params below.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResId, null, false);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(rlp);
        mBaseBinding.getRoot()
                .<RelativeLayout>findViewById(R.id.container)
                .addView(bindingView.getRoot());
        // The base root is set on the window directly instead of calling super.setContentView.
        getWindow().setContentView(mBaseBinding.getRoot());
        ImmersedStatusbarUtils.initAfterSetContentView(this, mBaseBinding.toolBar);
        mBaseBinding.toolBar.setBackgroundColor(getResources().getColor(R.color.text_color_ff));
        StatusBarUtils.setStatusBar(this, true, false);
        // initEye looks up rl_content through mBaseBinding, so it must run after the binding above
        // has been built.
        initEye();
    }

    /**
     * 全局添加护眼模式
     */
    protected void initEye() {
        // Unlike BaseActivity, the overlay goes into the existing rl_content view of the base
        // layout instead of a new root.
        RelativeLayout actRoot = mBaseBinding.getRoot().findViewById(R.id.rl_content);
        view = new FrameLayout(this);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setId(R.id.fl_eye);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        actRoot.addView(view, params);
        if (SpUtil.getEyeMode()) {
            Util.openEye(view);
        } else {
            Util.closeEye(view);
        }
    }


    /**
     * Hands the toolbar to AppCompat as its action bar, with the built-in title and up arrow
     * hidden, because setTitle writes to tvTitle instead.
     */
    protected void setToolBar() {

        setSupportActionBar(mBaseBinding.toolBar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);

            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    public void init() {
    }

    public void loadData() {

    }

    //****************************** 事件处理  ，为更好处理事件，规定一个EventBusCome入口 ，里面再具体处理 开始******************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveEvent(eventBean);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveStickyEvent(eventBean);
        }
    }

    protected void receiveEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 6://强制下线
                // Every live activity built on this class receives code 6, but only the one with
                // window focus shows the popup, so it appears once. Without focus, it is shown
                // when an activity next gains focus.
                if (mActivity.hasWindowFocus()) {
                    // Example: two live activities, A focused and B not. If B gets the event
                    // first, it sets the pending flag, then A clears it and records the event, so
                    // B's later focus gain shows nothing. If A gets it first, B finds the same
                    // instance in sForceOfflineShown and leaves the flag unset.
                    sForceOfflinePending = false;
                    sForceOfflineShown = eventBean;
                    showForceOfflinePop();
                } else if (sForceOfflineShown != eventBean) {
                    sForceOfflinePending = true;
                }
                break;
            case 65://开启护眼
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

    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * *显示强制下线pop
     */
    public void showForceOfflinePop() {
        CustomTips2PopView.Builder builder = new CustomTips2PopView.Builder(this);
        final CustomTips2PopView mPop = builder.create();
        builder.setOnItemClickListener(new CustomTips2PopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        mPop.dismiss();
                        break;
                }
            }
        });
        mPop.setFocusable(true);
        // This runs on every dismissal, not only the confirm button: it undoes the
        // ScreenUtil.lightoff call below and finishes this activity.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(mActivity);
                finish();
            }
        });
        mPop.showAtLocation(mBaseBinding.llRoot, Gravity.CENTER, 0, 0);
        // lightoff runs after the popup is shown, and the dismiss listener pairs it with lighton.
        ScreenUtil.lightoff(mActivity);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The toolbar's own title is blanked so that only tvTitle shows text; setToolbarTitle does
        // the reverse.
        mBaseBinding.toolBar.setTitle("");
        mBaseBinding.tvTitle.setText(title);
    }

    /**
     * 设置toolbar的背景
     *
     * @param colorId
     */
    public void setTitleBgColor(@ColorRes int colorId) {
        mBaseBinding.toolBar.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * 设置标题栏右边的内容
     *
     * @param title
     */
    public void setRightTitle(CharSequence title) {
        mBaseBinding.titlebarRightTv.setText(title);
    }

    public void setRightTxtColor(@ColorRes int colorId) {
        mBaseBinding.titlebarRightTv.setTextColor(getResources().getColor(colorId));
    }

    public void setRightTxtSize(int size) {
        mBaseBinding.titlebarRightTv.setTextSize(size);
    }

    public String getRightTitle() {
        return mBaseBinding.titlebarRightTv.getText().toString();
    }

    /**
     * 获取标题栏（toolbar）
     *
     * @return
     */
    public View getTitleBar() {
        return mBaseBinding.toolBar;
    }

    /**
     * 设置标题栏左边的内容
     *
     * @param title
     */
    public void setLeftTitle(CharSequence title) {
        mBaseBinding.leftTitleTv.setText(title);
    }

    /**
     * 全屏显示，标题显示在toolbar上
     *
     * @param toolbarTitle
     */
    public void setToolbarTitle(CharSequence toolbarTitle) {
        // This also switches the window to fullscreen, and nothing in this class clears that flag
        // again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBaseBinding.toolBar.setTitle(toolbarTitle);
        mBaseBinding.tvTitle.setText("");
    }

    protected void hideBackBtn() {
        mBaseBinding.backBtn.setVisibility(View.GONE);
    }

    protected void hideRightBtn() {
        mBaseBinding.titlebarRightTv.setVisibility(View.GONE);
        mBaseBinding.titlebarRightIb.setVisibility(View.GONE);
    }

    protected void hideToolBar(int visible) {
        // Passes a View visibility constant through unchanged, so View.VISIBLE shows the toolbar
        // again.
        mBaseBinding.toolBar.setVisibility(visible);
    }

    protected void hideBack(SV binding) {
        // Only replaces the stored binding; no view or title-bar state is changed.
        bindingView = binding;
    }

    public void setRightBtn(int id) {
        // Hides the text button and sets the drawable on the image button without changing that
        // button's visibility, so after hideRightBtn the image stays gone.
        mBaseBinding.titlebarRightTv.setVisibility(View.GONE);
        mBaseBinding.titlebarRightIb.setImageResource(id);
    }


    public void titleRightClick(View view) {
        rightClick();
    }


    public void titleLeftClick(View view) {
        // titleLeftClick and backBtnClick both route to leftClick, so one override covers both.
        leftClick();
    }


    public void backBtnClick(View view) {
        leftClick();
    }


    /**
     * Empty by default, so the back button does nothing unless a subclass overrides this.
     */
    protected void leftClick() {
    }

    protected void rightClick() {

    }

    public void startActivity2(Intent intent) {
        // The transition is applied right after the start; plain startActivity(Intent), as used by
        // the helpers below, keeps the default animation.
        startActivity(intent, R.anim.in_animation, R.anim.out_animation);

    }

    public void startActivity(Intent intent, int inAni, int outAni) {
        super.startActivity(intent);
        overridePendingTransition(inAni, outAni);
    }


    public void intentActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);

        intent.putExtras(bundle);

        // Calls the single-argument startActivity, so no custom transition is applied.
        startActivity(intent);
    }

    public void intentActivity2(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);

        intent.putExtras(bundle);

        startActivity(intent);

        // Finishing after the start drops this activity from the back stack, as EnterActivity does
        // without extras.
        finish();
    }

    protected void EnterActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);//启动新的activity
        finish();//关闭当前activity,finish()如果不调用，从新的activity按返回键时，会跳到之前关闭的activity
    }


    /**
     * 跳转不finish(或者finish另外处理)
     *
     * @param clazz
     */
    protected void goActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);//启动新的activity
    }
}
