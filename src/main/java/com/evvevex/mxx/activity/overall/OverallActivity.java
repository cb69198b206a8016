/*
 * Main screen that hosts four child activities in a TabHost under a custom tab bar, and reacts to
 * EventBus events with overlays, tab rebuilds and pop-ups. onCreate binds the views, registers for
 * events, builds the tabs with initView and adds an eye-care overlay. After that, event codes
 * drive initView again, the forced-offline notice, the coupon and share pop-ups and the
 * textbook-version fetch. The tab layout depends on MyApplication.isParent(): parents get an
 * article tab and others a live tab, and tabPos is remapped when the layout changes. The coupon
 * pop-ups, the share pop-up and loadNoUseCoupon all share the isGetCouponUnclaimed flag, which
 * picks the request URL and the pop-up mode, and their dismiss listeners flip it.
 */
package com.evvevex.mxx.activity.overall;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.five_point.LearnActivity;
import com.evvevex.mxx.activity.fourth_point.MyActivity;
import com.evvevex.mxx.activity.second_point.LiveActivity;
import com.evvevex.mxx.activity.third_point.ArticleActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.bean.BookVersionBean;
import com.evvevex.mxx.bean.CouponsBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.mvp.view.activity.HomeActivity;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.StatusBarUtils;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.CustomTips2PopView;
import com.evvevex.mxx.widget.dialog.GetCouponPop;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OverallActivity extends TabActivity {

    public static final String TAG = OverallActivity.class.getSimpleName();
    /**
     * Held per instance; initView clears whatever tabs the previous call left on it before
     * fetching the host again.
     */
    private TabHost tabHost = null;

    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.rl_study)
    RelativeLayout rl_study;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.img_study)
    ImageView imgStudy;
    @BindView(R.id.img_live)
    ImageView imgLive;
    @BindView(R.id.img_article)
    ImageView imgArticle;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.main_tab_first_rl)
    RelativeLayout mainTabFirstRl;
    @BindView(R.id.main_tab_my_rl)
    RelativeLayout mainTabMyRl;
    @BindView(R.id.main_tab_article_rl)
    RelativeLayout tabArticle;
    @BindView(R.id.main_tab_live_rl)
    RelativeLayout tabLive;
    @BindView(R.id.tv_my_textview)
    TextView tvMyTextview;
    @BindView(R.id.tv_decorate_textview)
    TextView tvDecorateTextview;
    @BindView(R.id.tv_live_textview)
    TextView tvLiveTextview;
    @BindView(R.id.tv_home_textview)
    TextView tvHomeTextview;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Scratch values reused by initView for each tab as it is added; afterwards they hold only the
     * last tab's intent and spec.
     */
    private Intent mIntent;
    private TabHost.TabSpec spec;
    private Context mContext;
    /**
     * Selected item in the tab bar's own numbering, as set by setFragmentPosition: 0 home ("ONE"),
     * 1 live ("TWO"), 2 study ("THREE"), 3 article ("FOUR"), 4 my ("FIVE"). This is not the
     * TabHost index, which runs from 0 to 3.
     */
    private int tabPos = 0;
    /**
     * True only while event 8 runs initView, so that initView keeps the current tabPos instead of
     * reading the "tabPos" intent extra again.
     */
    private boolean isUserLogout = false;
    /**
     * Set when event 6 arrives while the window lacks focus; onWindowFocusChanged clears it and
     * shows the notice.
     */
    private boolean isForceOfflinePending = false;
    /**
     * When false, loadNoUseCoupon asks noUselist and showCouponPop shows the new-user pop with
     * flag 0. When true, it asks unClaimed, the pop gets flag 1, and its receive button calls
     * getCard. The coupon and share pop handlers flip it.
     */
    private boolean isGetCouponUnclaimed = false;
    @BindView(R.id.over_all_ll)
    LinearLayout overAllLl;
    @BindView(R.id.view_light_off)
    View view_light_off;
    @BindView(R.id.ll_tab)
    RelativeLayout ll_tab;
    /**
     * Eye-care overlay made by initEye; events 65 and 66 hand it to Util.openEye and
     * Util.closeEye. The view parameters of onViewClicked and popListener shadow this field.
     */
    private FrameLayout view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overall);
        // Binding must come right after setContentView, because the status bar setup, initView and
        // initEye all use bound views.
        ButterKnife.bind(this);
        ImmersedStatusbarUtils.initAfterSetContentView(this, viewBg);
        viewBg.setBackgroundColor(getResources().getColor(R.color.app_theme));
        StatusBarUtils.setStatusBar(this, true, false);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);//注册eventbus
        }
        initView();
        LoginUtil.loadMsgList();
        initEye();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be called in pairs, so changes to
        // one should be matched in the other.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化护眼
     */
    protected void initEye(){
        // Starts fully transparent. Util.openEye and Util.closeEye change how it looks, and the
        // saved SpUtil eye mode picks the starting state below.
        view = new FrameLayout(OverallActivity.this);
        view.setBackgroundColor(0x00000000);
        // WindowManager.LayoutParams extends ViewGroup.LayoutParams, so ll_tab.addView accepts it;
        // the MATCH_PARENT width and height make the overlay cover ll_tab.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ll_tab.addView(view, params);
        if(SpUtil.getEyeMode()){
            Util.openEye(view);
        }else{
            Util.closeEye(view);
        }
    }


    /**
     * 获取教材版本
     */
    public void loadBookVersionData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pkey", "textbook");
        // A failed request only logs and toasts, so the version data stored in MyApplication keeps
        // its old value.
        HttpUtils.doPost("http://api.app.example/api/dic/pkey", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "获取教材版本失败=======" + e.getMessage());
                // The toast goes through runOnUiThread so that it is shown on the main thread,
                // whatever thread runs this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("教材版本获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.e(TAG, "获取教材版本成功=======" + res);
                // Only a body with code 1000 that parses to non-null data updates the stored
                // versions; a body that is not JSON shows the failure toast, and every other
                // response is dropped without a message.
                if (res == null) return;
                JSONObject object = null;
                try {
                    object = new JSONObject(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("教材版本获取失败");
                        }
                    });
                }
                if (object == null) return;
                int code = object.optInt("code");
                if (code == 1000) {
                    // Gson parses the whole body again; the JSONObject above was used only to read
                    // code.
                    final BookVersionBean bookVersionBean = new Gson().fromJson(res, BookVersionBean.class);
                    if (bookVersionBean == null || bookVersionBean.getData() == null)
                        return;
                    MyApplication.setVerData(bookVersionBean.getData());
                }
            }
        });
    }

    /**
     * Both subscribers take EventBean. The sticky one also gets the last sticky EventBean when
     * this activity registers, and it passes events to the empty receiveStickyEvent hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBean event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventBean event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * Empty hook that subclasses can override. Normal EventBean posts also reach the sticky
     * subscriber, so an override sees those as well.
     */
    protected void receiveStickyEvent(EventBean event) {

    }

    /**
     * Runs on the main thread and switches on the event code; codes with no case are ignored.
     */
    protected void receiveEvent(EventBean event) {
        switch (event.getCode()) {
            case 1:
                cannotClickShardow.setVisibility(View.VISIBLE);
                break;
            case 2:
                cannotClickShardow.setVisibility(View.GONE);
                break;
            case 6:
                // The offline pop is only shown while this window has focus; otherwise it is shown
                // when the window next gains focus.
                if (hasWindowFocus()) {
                    showForceOfflinePop();
                } else {
                    isForceOfflinePending = true;
                }
                break;
            // Rebuilds the tabs with tabPos read again from the intent, then reloads the message
            // list.
            case 7:
                initView();
                LoginUtil.loadMsgList();
                break;
            // Only user types 2 and 23 rebuild. Example: a parent on the article tab (tabPos 3)
            // becomes non-parent; initView still sees tabArticle visible and turns 3 into 2, so
            // setFragmentPosition(2) selects "THREE".
            case 8://切换tab
                if (SpUtil.getUserType() == 2 || SpUtil.getUserType() == 23) {
                    isUserLogout = true;
                    initView();
                    isUserLogout = false;
                }
                break;
            case 22://获取优惠券是否未领取
                loadNoUseCoupon();
                break;
            case 40://遮罩
                // A tap on this layer sends event 48 and hides it again, through onViewClicked.
                view_light_off.setVisibility(View.VISIBLE);
                break;
            case 41://解除遮罩
                view_light_off.setVisibility(View.GONE);
                break;
            case 65://护眼
                Util.openEye(view);
                break;
            case 66://护眼
                Util.closeEye(view);
                break;
            case 52://获取教材版本
                loadBookVersionData();
                break;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Completes an event 6 that arrived without focus. The flag is cleared first, so each
        // pending event shows the notice once.
        if (hasFocus && isForceOfflinePending) {
            isForceOfflinePending = false;
            showForceOfflinePop();
        }
    }

    //强制下线提示pop
    private void showForceOfflinePop() {
        // Shows the notice in the centre of overAllLl and dims the screen. The item listener
        // dismisses it only for tv_confirm, and the dismiss listener restores the brightness.
        CustomTips2PopView.Builder builder = new CustomTips2PopView.Builder(this);
        final CustomTips2PopView mPop = builder.create();
        // The listener is set on the builder after create(); mPop is final so the listener can
        // dismiss it.
        builder.setOnItemClickListener(new CustomTips2PopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                if (v.getId() == R.id.tv_confirm) {
                    mPop.dismiss();
                }
            }
        });
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(OverallActivity.this);
            }
        });
        mPop.showAtLocation(overAllLl, Gravity.CENTER, 0, 0);
        ScreenUtil.lightoff(OverallActivity.this);
    }

    private void initView() {
        // Clearing the old host matters because addTab appends: each repeat call from events 7 and
        // 8 would otherwise stack four more tabs. Afterwards the TabHost indices are 0 "ONE", 1
        // "THREE", 2 "FOUR" or "TWO", 3 "FIVE".
        if (tabHost != null) tabHost.clearAllTabs();
        tabHost = getTabHost();
        mIntent = new Intent().setClass(this, HomeActivity.class);
        spec = tabHost.newTabSpec("ONE").setIndicator("首页").setContent(mIntent);
        tabHost.addTab(spec);
        mIntent = new Intent().setClass(this, LearnActivity.class);
        spec = tabHost.newTabSpec("THREE").setIndicator("学习").setContent(mIntent);
        tabHost.addTab(spec);
        if (!isUserLogout) {
            tabPos = getIntent().getIntExtra("tabPos", 0);
        }
        // Parent layout: an extra of 1 becomes 2 and an extra of 2 becomes 3. For example, extra 2
        // ends as tabPos 3, and setFragmentPosition(3) selects "FOUR".
        if (MyApplication.isParent()) {
            // A tabPos kept by event 8 from a parent layout is already in parent positions.
            boolean converted = isUserLogout && tabArticle.getVisibility() == View.VISIBLE;
            if (!converted && tabPos == 1) {
                tabPos = 2;
            } else if (!converted && tabPos == 2) {
                tabPos = 3;
            }
        } else {
            // In the non-parent branch, a visible tabArticle means the previous call built the
            // parent layout, so its positions 2 and 3 shift down to 1 and 2. This check reads the
            // visibility before the code below changes it.
            if (tabArticle.getVisibility() == View.VISIBLE) {
                if (tabPos == 2) {
                    tabPos = 1;
                } else if (tabPos == 3) {
                    tabPos = 2;
                }
            }
        }
        // Visibility is set only after the remap above, since the remap reads the old state of
        // tabArticle. Both branches leave tabLive hidden.
        if (MyApplication.isParent()) {
            tabArticle.setVisibility(View.VISIBLE);
            tabLive.setVisibility(View.GONE);
            mIntent = new Intent().setClass(this, ArticleActivity.class);
            spec = tabHost.newTabSpec("FOUR").setIndicator("文章中心").setContent(mIntent);
        } else {
            tabLive.setVisibility(View.GONE);
            tabArticle.setVisibility(View.GONE);
            mIntent = new Intent().setClass(this, LiveActivity.class);
            spec = tabHost.newTabSpec("TWO").setIndicator("直播").setContent(mIntent);
        }
        tabHost.addTab(spec);
        mIntent = new Intent().setClass(this, MyActivity.class);
        spec = tabHost.newTabSpec("FIVE").setIndicator("我的").setContent(mIntent);
        tabHost.addTab(spec);
        // Selection goes by tab-bar position, not by TabHost index; see setFragmentPosition.
        setFragmentPosition(tabPos);
    }

    /**
     * Posts the stored token. For code 1000 it shows showCouponPop on the main thread with the raw
     * body. Failed requests and bodies that are not JSON are only logged.
     */
    public void loadNoUseCoupon() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        // Example: the first run, with the flag false, asks noUselist; once a handler sets the
        // flag, the next call asks unClaimed.
        final String url = isGetCouponUnclaimed ? "https://api.app.example/api/coupon/unClaimed" : "https://api.app.example/api/coupon/noUselist";
        HttpUtils.doPost(url, param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "loadNoUseCoupon failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body() is checked before string(), and the body is read once into resStr because
                // an OkHttp body can be consumed only once.
                if (response.body() == null) return;
                final String resStr = response.body().string();
                L.e(TAG, "loadNoUseCoupon onResponse========" + resStr);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(resStr);
                    final int code = jsonObj.optInt("code");
                    final String desc = jsonObj.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                showCouponPop(resStr);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 优惠券
     */
    private void showCouponPop(final String resStr) {
        CouponsBean couponsBean = new Gson().fromJson(resStr, CouponsBean.class);
        // An empty coupon list returns before any pop or dimming, and the flag is left unchanged.
        if(couponsBean.getData().size()<1)  return;
        GetCouponPop.Builder builder = new GetCouponPop.Builder(this);
        // flag is 1 for the unclaimed list and 0 for the first list, which is also marked as a
        // new-user pop.
        int flag = 0;
        if(isGetCouponUnclaimed){
            flag =1;
        }
        if(flag == 0){
            builder.setNewUser(true);
        }
        builder.setData(resStr, flag );
        final GetCouponPop pop = builder.create();
        builder.setOnItemClickListener(new GetCouponPop.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                if (v.getId() == R.id.tv_receive) {// 点击领取
                    // First list: set the flag, close this pop and open the share pop. Unclaimed
                    // list: close it and claim with the key and value from builder.getParam().
                    if(!isGetCouponUnclaimed){
                        isGetCouponUnclaimed = true;
                        pop.dismiss();
                        showSharePop();
                    }else{
                        pop.dismiss();
                        getCard(builder.getParam());
                    }
                }
            }
        });
        // When the first list closes with the flag still false, the flag is set and the unclaimed
        // list is loaded. When the flag is true, as after a receive tap, it is reset to false,
        // which ends the cycle.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(OverallActivity.this);
                if(!isGetCouponUnclaimed){
                    isGetCouponUnclaimed = true;
                    loadNoUseCoupon();
                }else{
                    isGetCouponUnclaimed = false;
                }
            }
        });
        // Dims before showing; the dismiss listener above restores the brightness.
        ScreenUtil.lightoff(OverallActivity.this);
        pop.showAtLocation(overAllLl, Gravity.CENTER, 0, 0);
    }


    /**
     * param[0] is used as the request key and param[1] as its value, so the array from getParam()
     * needs at least two entries. Code 1000 shows nothing, any other code toasts the server desc,
     * and a body that is not JSON shows the failure toast.
     */
    private void getCard(String[] param) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SpUtil.getUserToken());
        hashMap.put(param[0], param[1]);
        L.e(TAG, "getCard param = " + param[0] + "=" + param[1]);
        HttpUtils.doPost("https://api.app.example/api/coupon/receive", hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getCard failed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("优惠券领取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                String resStr = response.body().string();
                L.e(TAG, "getCard onResponse========" + resStr);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(resStr);
                    final int code = jsonObj.optInt("code");
                    final String desc = jsonObj.optString("desc");
                    if (code != 1000) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(desc);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Routing a bad body through onFailure gives it the same log and toast as a
                    // failed request.
                    onFailure(call, new IOException(e));
                }

            }
        });

    }

    /**
     * Paints the chosen item in text_color_00 with its selected icon and all others in
     * text_color_66 with normal icons. setCurrentTabByTag runs last, so the tag decides the shown
     * tab. For positions 1 to 4, setCurrentTab(position) treats the bar position as an index,
     * which is not where that tag sits. Positions outside 0 to 4 only update tabPos.
     */
    private void setFragmentPosition(int position) {
        tabPos = position;
        switch (position) {
            case 0:
                tabHost.setCurrentTab(position);
                tabHost.setCurrentTabByTag("ONE");
                tvHomeTextview.setTextColor(getResources().getColor(R.color.text_color_00));
                tvLiveTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tv_study.setTextColor(getResources().getColor(R.color.text_color_66));
                tvDecorateTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvMyTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                imgHome.setImageResource(R.mipmap.tab_icon_home_selected);
                imgStudy.setImageResource(R.mipmap.tab_icon_learn_nor);
                imgArticle.setImageResource(R.mipmap.tab_icon_information_nor);
                imgLive.setImageResource(R.mipmap.ipad_tab_icon_iive_nor);
                imgMy.setImageResource(R.mipmap.tab_icon_personal_nor);
                break;
            case 1:
                tabHost.setCurrentTab(position);
                tabHost.setCurrentTabByTag("TWO");
                tvHomeTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvLiveTextview.setTextColor(getResources().getColor(R.color.text_color_00));
                tv_study.setTextColor(getResources().getColor(R.color.text_color_66));
                tvDecorateTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvMyTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                imgHome.setImageResource(R.mipmap.tab_icon_home_nor);
                imgLive.setImageResource(R.mipmap.ipad_tab_icon_iive_selected);
                imgStudy.setImageResource(R.mipmap.tab_icon_learn_nor);
                imgArticle.setImageResource(R.mipmap.tab_icon_information_nor);
                imgMy.setImageResource(R.mipmap.tab_icon_personal_nor);
                break;
            case 2:
                tabHost.setCurrentTab(position);
                tabHost.setCurrentTabByTag("THREE");
                tvHomeTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvDecorateTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tv_study.setTextColor(getResources().getColor(R.color.text_color_00));
                tvLiveTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvMyTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                imgHome.setImageResource(R.mipmap.tab_icon_home_nor);
                imgLive.setImageResource(R.mipmap.ipad_tab_icon_iive_nor);
                imgStudy.setImageResource(R.mipmap.tab_icon_learn_selected);
                imgArticle.setImageResource(R.mipmap.tab_icon_information_nor);
                imgMy.setImageResource(R.mipmap.tab_icon_personal_nor);

                break;
            case 3:
                tabHost.setCurrentTab(position);
                tabHost.setCurrentTabByTag("FOUR");
                tvHomeTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tv_study.setTextColor(getResources().getColor(R.color.text_color_66));
                tvLiveTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvDecorateTextview.setTextColor(getResources().getColor(R.color.text_color_00));
                tvMyTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                imgHome.setImageResource(R.mipmap.tab_icon_home_nor);
                imgStudy.setImageResource(R.mipmap.tab_icon_learn_nor);
                imgLive.setImageResource(R.mipmap.ipad_tab_icon_iive_nor);
                imgArticle.setImageResource(R.mipmap.tab_icon_information_selected);
                imgMy.setImageResource(R.mipmap.tab_icon_personal_nor);
                break;
            case 4:
                tabHost.setCurrentTab(position);
                tabHost.setCurrentTabByTag("FIVE");
                tvHomeTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tv_study.setTextColor(getResources().getColor(R.color.text_color_66));
                tvDecorateTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvLiveTextview.setTextColor(getResources().getColor(R.color.text_color_66));
                tvMyTextview.setTextColor(getResources().getColor(R.color.text_color_00));
                imgHome.setImageResource(R.mipmap.tab_icon_home_nor);
                imgStudy.setImageResource(R.mipmap.tab_icon_learn_nor);
                imgLive.setImageResource(R.mipmap.ipad_tab_icon_iive_nor);
                imgArticle.setImageResource(R.mipmap.tab_icon_information_nor);
                imgMy.setImageResource(R.mipmap.tab_icon_personal_selected);
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.main_tab_first_rl, R.id.main_tab_my_rl, R.id.rl_study,
            R.id.main_tab_article_rl, R.id.main_tab_live_rl, R.id.cannot_click_shardow,R.id.view_light_off})
    public void onViewClicked(View view) {
        // Each tab item selects its tag here, and setFragmentPosition then selects the same tag
        // again and repaints. cannot_click_shardow is bound but has no case, so taps on it do
        // nothing.
        switch (view.getId()) {
            case R.id.main_tab_first_rl:
                tabHost.setCurrentTabByTag("ONE");
                setFragmentPosition(0);
                break;
            case R.id.main_tab_my_rl:
                tabHost.setCurrentTabByTag("FIVE");
                setFragmentPosition(4);
                break;
            case R.id.rl_study:
                tabHost.setCurrentTabByTag("THREE");
                setFragmentPosition(2);
                break;
            case R.id.main_tab_article_rl:
                tabHost.setCurrentTabByTag("FOUR");
                setFragmentPosition(3);
                break;
            case R.id.main_tab_live_rl:
                tabHost.setCurrentTabByTag("TWO");
                setFragmentPosition(1);
                break;
            // Tapping the dim layer sends event 48 and hides it. Event 41 hides it as well.
            case R.id.view_light_off:
                EventBusUtil.sendEvent(new EventBean(48));
                view_light_off.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shown by event 1 and hidden by event 2 in receiveEvent.
     */
    @BindView(R.id.cannot_click_shardow)
    View cannotClickShardow;


    /**
     * Kept so popListener can dismiss it after sharing and onDestroy can close it.
     */
    private SharePopupWindow mSharePop;

    /**
     * Opened only from the first coupon pop's receive button. Its dismiss listener loads the
     * unclaimed list only while the flag is false, and the coupon pop's dismiss listener resets it
     * to false after that tap.
     */
    private void showSharePop() {
        SharePopupWindow.Builder builder = new SharePopupWindow.Builder(this);
        builder.setOnItemClickListener(popListener);
        mSharePop = builder.create();
        mSharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(OverallActivity.this);
                if(!isGetCouponUnclaimed){
                    isGetCouponUnclaimed = true;
                    loadNoUseCoupon();
                }

            }
        });
        ScreenUtil.lightoff(OverallActivity.this);
        mSharePop.showAtLocation(overAllLl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享item点击
     */
    SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View view) {
            // One set of share params is built for every platform, and the tapped item's id picks
            // the platform. Any tap, matched or not, then dismisses mSharePop.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(4);
            Bitmap resource = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
            sp.setImageData(resource);

            // ?uid= is appended only when the stored user info is non-empty. Teachers (user type
            // 1) use the teacher id; others use the parent or student id from _User. Example: a
            // student with id 57 shares register?uid=57, and a parent with no parent data shares
            // uid=0.
            String titleurl = "http://api.app.example/api/share/register";
            int uid = 0;
            if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                if (SpUtil.getUserType() == 1) {//老师
                    TeacherInfoBean userInfo = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    uid =  userInfo.getData().getTeacher().getId();
                } else {
                    _User userInfo = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                    if (MyApplication.isParent()) {//家长
                        if (userInfo.getData().getParent()!=null){
                            uid = userInfo.getData().getParent().getId();
                        }
                    } else {//学生
                        if (userInfo.getData().getUser()!=null){
                            uid = userInfo.getData().getUser().getId();
                        }

                    }
                }
                titleurl +="?uid=" + uid;
            }
            sp.setTitleUrl(titleurl); // 标题的超链接
            sp.setTitle("邀请你来喵想学一起学数理化");
            sp.setText("喵想学APP，让学习更高效。针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            // The same link serves as both the title URL and the page URL.
            sp.setUrl(titleurl);
            Platform platform = null;
            switch (view.getId()) {
                case R.id.iv_wx:
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            L.e(TAG, "微信onComplete");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            L.e(TAG, "微信onError" + throwable);
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            L.e(TAG, "微信onCancel");
                        }
                    });
                    platform.share(sp);
                    break;
                case R.id.iv_wb:
                    // Weibo is shared with no action listener set, so its result is not logged.
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    platform.share(sp);
                    break;
                case R.id.iv_qq:
                    // Only QQ gets a remote image URL in addition to the bitmap.
                    sp.setImageUrl("https://cdn.app.example/images/logo/logo.png");
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            L.e(TAG, "qq onComplete");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            L.e(TAG, "qq onError" + throwable);
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            L.e(TAG, "qq onCancel");
                        }
                    });
                    platform.share(sp);
                    break;
                case R.id.iv_wxm:
                    platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            L.e(TAG, "朋友圈 onComplete");

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            L.e(TAG, "朋友圈 onError" + throwable);
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            L.e(TAG, "朋友圈 onCancel");
                        }
                    });
                    platform.share(sp);
                    break;
                default:
                    break;
            }
            mSharePop.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);//注销eventbus
        }
        RichText.recycle();
        // The dismiss listener is removed before dismiss(), so closing the share pop here cannot
        // start loadNoUseCoupon for an activity that is being destroyed.
        if(mSharePop != null){
            mSharePop.setOnDismissListener(null);
            mSharePop.dismiss();
            mSharePop = null;
        }
    }


    /**
     * Subclasses can override this to skip EventBus. onCreate and onDestroy both check it, so
     * register and unregister stay paired.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }
}
