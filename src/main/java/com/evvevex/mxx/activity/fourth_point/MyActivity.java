/*
 * Shows the "mine" profile screen for teacher, parent and student accounts. It parses the cached
 * user JSON from SpUtil to fill in the name and avatar, and it fetches VIP records to show either
 * a days-left label or an expired label. Taps are routed to other screens, and most of those
 * routes go through a login check. EventBean codes arriving in receiveEvent refresh the view after
 * login, logout or a role switch, toggle the eye-protection overlay, or re-query VIP data. HTTP
 * callbacks parse code and desc off the UI thread and return through runOnUiThread before touching
 * views. For parents, checkUser fetches the id that the share popup later puts into the invite
 * link.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.MyVipBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.LoadingDialog;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 我的界面
 */

public class MyActivity extends BaseActivity {

    @BindView(R.id.mine_icon_img)
    ImageView mineIconImg;
    @BindView(R.id.mine_login_tv)
    TextView mineLoginTv;
    @BindView(R.id.mine_get_vip_ll)
    RelativeLayout mineGetVipLl;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_qr_code)
    LinearLayout tv_qr_code;
    @BindView(R.id.tv_feedback)
    RelativeLayout tv_feedback;
    @BindView(R.id.tv_faq)
    RelativeLayout tv_faq;
    @BindView(R.id.tv_service)
    RelativeLayout tv_service;
    /**
     * The three views with a "2" suffix are bound to separate targets from tv_feedback, tv_faq and
     * tv_service: a hot-issue list, a feedback form and a web page.
     */
    @BindView(R.id.tv_feedback2)
    LinearLayout tv_feedback2;
    @BindView(R.id.tv_faq2)
    LinearLayout tv_faq2;
    @BindView(R.id.tv_service2)
    LinearLayout tv_service2;
    @BindView(R.id.tv_bank)
    RelativeLayout tv_bank;
    @BindView(R.id.tv_setting)
    RelativeLayout tv_setting;
    @BindView(R.id.tv_change_user_type)
    RelativeLayout tvChangeUserType;
    @BindView(R.id.tv_my_vip)
    RelativeLayout tv_my_vip;
    @BindView(R.id.tv_my_vip2)
    LinearLayout tv_my_vip2;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.ll_p)
    LinearLayout ll_pLayout;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.fl_eye)
    FrameLayout fl_eye;
    @BindView(R.id.ll_topup)
    LinearLayout ll_topup;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    private QBadgeView badgeView;
    private Context mContext;
    private Gson mGson;
    /**
     * Holds the last teacher profile parsed from SpUtil.getUserInfo(). It is reparsed each time
     * initUserView runs for type 1 and each time the share listener runs.
     */
    private TeacherInfoBean mTeacher;
    /**
     * Holds the last parent or student profile parsed from the same cached JSON as mTeacher.
     */
    private _User mUser;
    private SharePopupWindow mPop;
    /**
     * Stores the parent's user id returned by checkUser. It stays 0 until that request succeeds,
     * and the share link then uses it as uid for parent accounts.
     */
    private int pShareId;
    /**
     * Only read by disDialog and the five-second timeout in queryMyVip. Both act only when the
     * dialog is non-null and showing.
     */
    private LoadingDialog dialog;
    private String TAG = "MyActivity";

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Binding must happen before the next line, because ImmersedStatusbarUtils receives the
        // bound viewBg.
        ButterKnife.bind(this);
        ImmersedStatusbarUtils.initAfterSetContentView(this, viewBg);
        mContext = this;
        // initEvent creates mGson before initUserView parses with it, so mContext must already be
        // set here for the avatar load.
        initEvent();
        // Parents trigger checkUser so that pShareId is ready before sharing. The order and FAQ
        // entries are hidden for parents here and again on event 7.
        if (MyApplication.isParent()) {
            checkUser();
            tv_feedback.setVisibility(View.GONE);
            tv_faq.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        mGson = new Gson();
        // Passes the stored user type, where 1 selects the teacher branch in initUserView.
        initUserView(SpUtil.getUserType());
        // Starts the asynchronous VIP request. tvVipDesc is updated later in parseCurVipData, and
        // only when the server answers with code 1000.
        loadCurVipData();
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        switch (bean.getCode()) {
            case 7://登录 刷新头像名字
                // After a login, the whole screen is rebuilt from the newly cached user JSON. The
                // feedback and FAQ visibility is re-derived because the role may have changed.
                initUserView(SpUtil.getUserType());
                if (MyApplication.isParent()) {
                    checkUser();
                    tv_feedback.setVisibility(View.GONE);
                    tv_faq.setVisibility(View.GONE);
                } else {
                    tv_feedback.setVisibility(View.VISIBLE);
                    tv_faq.setVisibility(View.VISIBLE);
                }
                loadCurVipData();

                break;
            case 8://退出登录
                initUserView(SpUtil.getUserType());
                // On logout, the VIP label is reset directly because no VIP request is made for a
                // logged-out user.
                tvVipDesc.setText("开通VIP，享受更多特权");
                tv_feedback.setVisibility(View.VISIBLE);
                tv_faq.setVisibility(View.VISIBLE);
                break;
            case 9://身份切换
                // Forces the teacher branch of initUserView, whatever the stored type is.
                initUserView(1);
                break;

            case 65://开起护眼
                L.e(TAG, "收到开启护眼");
                Util.openEye(fl_eye);
                break;
            case 66://关闭护眼
                Util.closeEye(fl_eye);
                break;
            // Re-runs the VIP lookup. The same code 279 is passed to LoginUtil.respError by
            // queryMyVip and loadCurVipData.
            case 279:
                queryMyVip();
                break;
            // Opens phone login. Code 280 is the second code that both VIP requests pass to
            // LoginUtil.respError.
            case 280:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;


        }
    }

    /**
     * 初始化资料，已经登陆，未登录，切换身份用到的方法
     */
    private void initUserView(int type) {

        String name;
        // A null or empty cached JSON means logged out and falls to the default-avatar branch
        // below.
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            // The teacher branch reads the name from getData().getTeacher(). The other branches
            // pick parent or student by MyApplication.isParent(), and each uses a different name
            // field.
            if (type == 1) {//老师
                mTeacher = mGson.fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                if (mTeacher == null) {//防止检宕
                    L.e(TAG, "teacher info = " + mTeacher);
                    return;
                }
                name = mTeacher.getData().getTeacher().getName();
            } else {//学生或家长
                if (MyApplication.isParent()) {//家长
                    mUser = mGson.fromJson(SpUtil.getUserInfo(), _User.class);
                    // Each missing level of the parsed parent object returns early, which leaves
                    // the label and avatar as they were.
                    if (mUser == null || mUser.getData() == null || mUser.getData().getParent() == null || mUser.getData().getParent().getName() == null) {//防止检宕
                        L.e(TAG, "mUser info = " + mUser);
                        return;
                    }
                    name = mUser.getData().getParent().getName();
                } else {//学生
                    mUser = mGson.fromJson(SpUtil.getUserInfo(), _User.class);
                    if (mUser == null || mUser.getData() == null || mUser.getData().getUser() == null) {//防止检宕
                        L.e(TAG, "mUser info = " + mUser);
                        return;
                    }
                    name = mUser.getData().getUser().getNickname();
                }
            }
            mineLoginTv.setText(name);
            // Caches the resolved name, which onResume shows later without reparsing the JSON.
            SpUtil.setUserName(name);
            // The avatar always comes from the separately cached head URL, not from the parsed
            // profile.
            GlideUtils.glideLoader(mContext, SpUtil.getUserHead(), mineIconImg, 0);
        } else {
            // The same placeholder resource is passed in three image slots of this overload, so
            // the logged-out avatar is the default head whatever the load outcome.
            GlideUtils.glideLoader(mContext, R.mipmap.personal_icon_head_nor, R.mipmap.personal_icon_head_nor, R.mipmap.personal_icon_head_nor, mineIconImg);
            mineLoginTv.setText("登录/注册");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the cached name and head URL on each resume. An empty head URL falls back
        // to the default resource.
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            mineLoginTv.setText(SpUtil.getUserName());
            if (SpUtil.getUserHead() != null && !SpUtil.getUserHead().isEmpty()) {
                GlideUtils.glideLoader(mContext, SpUtil.getUserHead(), mineIconImg, 0);
            } else {
                mineIconImg.setImageResource(R.mipmap.personal_icon_head_nor);
            }
        } else {
            mineIconImg.setImageResource(R.mipmap.personal_icon_head_nor);
            mineLoginTv.setText("登录/注册");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts only the back key. Returning true consumes it, so the activity stays open
        // unless the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("你确定要退出吗？");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Confirming cancels the dialog, finishes the activity and then ends
                            // the whole process with System.exit(0).
                            dialog.cancel();
                            finish();
                            System.exit(0);
                        }
                    }).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mine_icon_img, R.id.mine_login_tv, R.id.tv_change_user_type, R.id.tv_my_vip,
            R.id.tv_my_vip2, R.id.tv_qr_code, R.id.tv_feedback, R.id.tv_faq, R.id.tv_service,
            R.id.tv_faq2, R.id.tv_feedback2, R.id.tv_service2, R.id.tv_bank, R.id.tv_setting, R.id.mine_get_vip_ll
    , R.id.ll_topup, R.id.ll_share})

    public void onViewClicked(View view) {
        // Targets opened through intentCls require cached user info and otherwise go to
        // PhoneLoginActivity. The service, setting and three "2" entries open their screens
        // directly.
        switch (view.getId()) {
            case R.id.mine_icon_img:
            case R.id.mine_login_tv:
                // Tapping the avatar or the name opens SettingActivity, behind the login gate. The
                // return ends the method just as break would, since nothing follows the switch.
                intentCls(SettingActivity.class);
                return;
            case R.id.tv_qr_code: //二维码
                intentCls(MyQrCodeActivity.class);
                break;
            case R.id.tv_faq:
                // The id tv_faq opens MyCardActivity. The id tv_feedback opens MyOrderActivity.
                intentCls(MyCardActivity.class);
                break;
            case R.id.tv_service://联系客服
                startActivity(new Intent(mContext, CustomerServiceActivity.class));
                break;
            case R.id.tv_feedback://订单记录
                intentCls(MyOrderActivity.class);
                break;

            case R.id.tv_change_user_type://切换身份
                intentCls(ChangeUserTypeActivity.class);
                break;
            case R.id.tv_bank://题型网校
                intentCls(BankActivity.class);
                break;
            case R.id.tv_setting://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_my_vip://我的会员
            case R.id.tv_my_vip2://我的会员
            // All three VIP entries open VIPInfoActivity through the login gate.
            case R.id.mine_get_vip_ll:
                intentCls(VIPInfoActivity.class);
                break;
            case R.id.ll_topup://充值
                intentCls(MyVipActivity.class);
                break;

            case R.id.ll_share://推荐好友
                // Sharing opens the popup without a login check. The link then simply omits the
                // uid parameter.
                showSharePop();
                break;
            case R.id.tv_faq2:
                startActivity(new Intent(this, HotIssueActivity.class));
                break;
            case R.id.tv_feedback2:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_service2:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // WebViewActivity receives the integer extra "type" set to 4.
                intent.putExtra("type", 4);
                startActivity(intent);

                break;
        }
    }

    /**
     * Acts as the login gate for a target activity. Any non-empty cached user JSON counts as
     * logged in, and no token check is made here.
     */
    private void intentCls(Class<?> cls) {
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, cls));
        } else {
            startActivity(new Intent(this, PhoneLoginActivity.class));
        }
    }

    /**
     * Allows a null dialog, so it can be called from any result path.
     */
    private void disDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void queryMyVip() {
        // Sets up a five-second timeout on a new Handler. If the loading dialog is still showing
        // when the timeout fires, the dialog is dismissed and a failure toast appears, whatever
        // the request did.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    ToastUtil.show("获取数据失败");
                }
            }
        }, 5 * 1000);
        String url = "https://api.app.example/api/user/vips/my";
        final HashMap<String, Object> map = new HashMap<>();
        // Sends only the cached token. loadCurVipData posts to the same student URL but also adds
        // type 1.
        map.put("token", SpUtil.getUserToken());
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "queryMyVip失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        ToastUtil.show("获取数据失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismisses the dialog before the body is read, so an empty body still clears it.
                disDialog();
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "queryMyVip成功======" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    // optInt returns 0 when "code" is absent, so such a response goes to the
                    // LoginUtil.respError branch.
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 279, 280);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is wrapped as an IOException and sent through onFailure, so
                    // the user sees the same failure toast as for a network error.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Routes on the VIP list. A null or empty data list opens MyVipActivity. Otherwise
     * VIPInfoActivity opens with the raw response JSON in the "data" extra, so the parsing happens
     * there.
     */
    private void parseData(String json) {
        MyVipBean bean = new Gson().fromJson(json, MyVipBean.class);
        if (bean.getData() == null || bean.getData().size() < 1) {
            startActivity(new Intent(this, MyVipActivity.class));
        } else {
            Intent intent = new Intent(this, VIPInfoActivity.class);
            intent.putExtra("data", json);
            startActivity(intent);
        }
    }

    /**
     * Fetches the parent account's linked user record only to read its id into pShareId. No view
     * changes on success.
     */
    private void checkUser() {
        String url = "https://api.app.example/api/parent/checkUser";
        final HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "checkUser失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取数据失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "checkUser成功======" + json);
                if (json == null) return;
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error, onFailure shows a toast, object stays null, and the next
                    // check stops processing.
                    onFailure(call, new IOException(e));
                }
                if (object == null) return;
                final int code = object.optInt("code");
                final String desc = object.optString("desc");
                // optString returns an empty string when "data" is missing, never null, so an
                // absent data field reaches the JSONObject parse and stops at the dataObject null
                // check.
                final String data = object.optString("data");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) {
                            if (data == null) return;
                            JSONObject dataObject = null;
                            try {
                                dataObject = new JSONObject(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (dataObject == null) return;
                            String userJson = dataObject.optString("user");
                            // Parses the "user" member with the student bean type. Its id becomes
                            // the uid in the parent's share link.
                            _User.DataBean.UserBean userBean = new Gson().fromJson(userJson, _User.DataBean.UserBean.class);
                            if (userBean != null) {
                                pShareId = userBean.getId();
                            }
                        } else {
                            // Passes 257 and 258 to LoginUtil.respError, unlike the VIP requests,
                            // which pass 279 and 280.
                            LoginUtil.respError(code, desc, 257, 258);
                        }
                    }
                });
            }
        });
    }

    //加载vip会员数据 先去判断身份
    private void loadCurVipData() {
        String url;

        if (MyApplication.isParent()) {//家长
            // Parents and students query different endpoints. The student endpoint is the one
            // queryMyVip also uses, and both responses are parsed as MyVipBean.
            url = "https://api.app.example/api/parent/vipList";
        } else {//学生
            url = "https://api.app.example/api/user/vips/my";
        }

        final HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        // Adds type 1 to the request. queryMyVip does not send this field.
        map.put("type", 1);
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "loadCurVipData=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "loadCurVipData onResponse======" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                parseCurVipData(json);
                            } else {
                                LoginUtil.respError(code, desc, 279, 280);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // On unparseable JSON, only the stack trace is printed, and the label is left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseCurVipData(String json) {
        MyVipBean bean = new Gson().fromJson(json, MyVipBean.class);
        // Copies the data into a fresh list so a null data field becomes an empty list and reaches
        // the "open VIP" branch.
        List<MyVipBean.DataBean> data = new ArrayList<>();
        if (bean.getData() != null) {
            data.addAll(bean.getData());
        }
        //1.有没有过期的VIP
        if (data.size() > 0) {
            boolean haveExpire = false;
            // Starts at 10000 as the ceiling for the running minimum of days left over non-expired
            // entries.
            int minDays = 10000;
            for (int i = 0; i < data.size(); i++) {
                String expireTime = data.get(i).getExpireTime();
                Date date = DateUtils.str2Date2(expireTime);
                // Any entry flagged expired == 1 makes the expired message win. The days-left
                // minimum only counts entries that are not flagged.
                if (data.get(i).getExpired() == 1) {//过期
                    haveExpire = true;
                } else {
                    // Computes the days from now until each non-expired expire date and keeps the
                    // smallest. For example, entries with 30 and 12 days left give "还剩12天". If one
                    // of them were flagged expired, the expired text would show instead.
                    int days = DateUtils.differentDaysByMillisecond(new Date(), date);
                    if (days < minDays) {
                        minDays = days;
                    }
                }
            }
            if (haveExpire) {
                tvVipDesc.setText("会员已到期，重新升级");
            } else {
                tvVipDesc.setText("距离会员到期还剩" + minDays + "天");
            }
        } else {//没有data
            tvVipDesc.setText("开通VIP，享受更多特权");
        }
    }


    //弹出分享窗口
    private void showSharePop() {
        SharePopupWindow.Builder mPopup = new SharePopupWindow.Builder(this);
        mPopup.setOnItemClickListener(popListener);
        // A new popup is built on every tap and stored in mPop. The listener dismisses it there
        // after a pick, and onDestroy dismisses it too.
        mPop = mPopup.create();
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dimming and brightening act on getParent(), the embedding activity, not on this
                // activity's own window.
                ScreenUtil.lighton(getParent());
            }
        });

        // Dims before the popup is shown. The dismiss listener above undoes the dimming however
        // the popup closes.
        ScreenUtil.lightoff(getParent());
        mPop.showAtLocation(rl_main, Gravity.BOTTOM, 0, 0);
    }

    SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View v) {

            Platform.ShareParams sp = new Platform.ShareParams();
            // All platforms share one ShareParams with share type 4, the bundled app_icon bitmap
            // as image data, and the same title, text and URL.
            sp.setShareType(4);
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));


            String shareUrl = "http://api.app.example/api/share/register";
            // The user id comes from the cached profile by role. A teacher gives the teacher id, a
            // parent gives pShareId, and a student gives the user id. A missing parent or user
            // record leaves 0. For example, a student with id 123 gets "...register?uid=123".
            int userId = 0;
            if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                if (SpUtil.getUserType() == 1) {//老师
                    mTeacher = mGson.fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    userId = mTeacher.getData().getTeacher().getId();
                } else {//学生
                    mUser = mGson.fromJson(SpUtil.getUserInfo(), _User.class);
                    if (MyApplication.isParent()) {//家长
                        if (mUser.getData().getParent() != null) {
                            userId = pShareId;
                        }
                    } else {
                        if (mUser.getData().getUser() != null) {
                            userId = mUser.getData().getUser().getId();
                        }
                    }
                }
                // The uid query is appended only when cached user info exists. Logged-out shares
                // carry the bare register link.
                shareUrl += "?uid=" + userId;
            }

            // The same link is set as both the title URL and the page URL.
            sp.setTitleUrl(shareUrl);//我的新邀请码
            sp.setTitle("邀请你来喵想学一起学数理化");
            sp.setText("喵想学APP，让学习更高效。针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            sp.setUrl(shareUrl);
            switch (v.getId()) {
                case R.id.iv_wx://微信
                    Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                    wx.setPlatformActionListener(new PlatformActionListener() {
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
                    wx.share(sp);
                    break;
                case R.id.iv_wxm://朋友圈
                    Platform wxm = ShareSDK.getPlatform(WechatMoments.NAME);
                    wxm.setPlatformActionListener(new PlatformActionListener() {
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
                    wxm.share(sp);
                    break;
                case R.id.iv_qq://qq
                    // Only the QQ share also sets an image URL, in addition to the image data set
                    // above.
                    sp.setImageUrl("https://cdn.app.example/images/logo/logo.png");
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(new PlatformActionListener() {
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
                    qq.share(sp);
                    break;
                case R.id.iv_wb://微博
                    // The Weibo share sets no action listener, so its result is not logged.
                    Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
                    wb.share(sp);
                    break;
            }
            // Runs after every click, including ids that match no case, so any pick closes the
            // popup.
            mPop.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open when the activity is destroyed, then drops the
        // reference.
        if (mPop != null) {
            mPop.dismiss();
            mPop = null;
        }
    }

    //一键分享
    private void showShare() {
        // Builds a one-key share with fixed sample title, text, image path and URL, and opens the
        // library's share UI on this activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setImagePath("/sdcard/test.jpg");// 确保SDcard下面存在此张图片
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        // 启动分享GUI
        oks.show(MyActivity.this);
    }
}
