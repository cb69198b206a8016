/*
 * Shows the signed-in account's balance and lets the user share an invitation link to social
 * platforms. On init it wires the back and share buttons and starts one balance request; the HTTP
 * callback parses the reply and posts the view update to the main thread. Tapping share builds a
 * fresh popup and dims the screen; the popup's item listener builds the share payload, hands it to
 * the chosen ShareSDK platform and dismisses the popup, which restores brightness. The popup
 * reference is the only state kept between these calls.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean.UserCommInfo;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityBankBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;
import com.evvevex.mxx.widget.view.MyScrollView;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BankActivity extends BaseActivity2<ActivityBankBinding>{
    private static final String TAG = "BankActivity";
    /**
     * Assigned in showSharePop before the popup is shown; popListener reads it to dismiss the
     * popup, which works because that listener is attached only to popups created in showSharePop.
     */
    private SharePopupWindow mPop;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_bank);

        // The base toolbar is hidden; back and share are handled by rlBack and ivShare in this
        // layout instead.
        hideToolBar(View.GONE);
        bindingView.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindingView.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePop();
            }
        });

        getBalance();
    }

    /**
     * 获取余额数据
     */
    private void getBalance() {
        // The only parameter sent is the stored login token.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        String url = "https://api.example/api/user/getUserInfo";
        // Parents use the parent-info endpoint; other accounts use the user-info endpoint unless
        // their stored type is 1, in which case no request is made and the balance text keeps its
        // layout default.
        if(MyApplication.isParent()){
            url = "https://api.example/api/parent/getParentInfo";
        }else {
            int type = SpUtil.getUserType();
            if (type == 1) {//教师
                return;
            }
        }
        // onFailure handles network errors and, through the catch below, unparseable replies, so
        // both end in the same toast.
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getBalance失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("数据获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A reply with no body is dropped silently: no toast and no update.
                if(response.body()==null){
                    return;
                }
               // An OkHttp body can be read only once, so its text is kept in json for both the
               // code check and the later Gson parse.
               final String json = response.body().string();
                L.e(TAG, "getBalance成功======" + json);

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // optInt gives 0 when code is missing or not numeric, which falls into the
                    // error branch.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    // Views may only be touched on the main thread, so the result is posted to it.
                    // A JSON parse failure below shows the failure toast; the balance is unchanged.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 1000 marks success and the whole reply is mapped to UserCommInfo;
                            // any other code, including 0 from a missing field, goes to
                            // LoginUtil.respError with the server's desc.
                            if (code == 1000) {
                                UserCommInfo bean = new Gson().fromJson(json,UserCommInfo.class);
                                // A success reply without data leaves the previous text unchanged.
                                if(bean.getData()==null){
                                    return;
                                }
                                // The server amount is divided by 100 for display: 1234 becomes
                                // 12.34, and 500 shows as 5.0 because a float is concatenated.
                                float balance = bean.getData().getBalance()/100f;

                                bindingView.tvValue.setText(balance+"");
                            }else {
                                LoginUtil.respError(code,desc,281,288);
                            }

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }

            }
        });
    }


    private void showSharePop() {
        // A new popup is built on every tap, replacing any earlier one held in mPop.
        SharePopupWindow.Builder build = new SharePopupWindow.Builder(this);
        build.setOnItemClickListener(popListener);
        mPop = build.create();
        // The dismiss listener is set before showing, so any way of closing the popup, including
        // popListener's dismiss, undoes the dimming done by lightoff below.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(BankActivity.this);
            }
        });
        ScreenUtil.lightoff(this);
        // Anchored to rlMain at the bottom of the window with no offset.
        mPop.showAtLocation(bindingView.rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds one web-page share payload for every item, then picks the platform by the clicked
     * view's id; an id not listed shares nothing but still closes the popup.
     */
    SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View v) {
            // 初始化分享参数
            final Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            // The app icon bitmap is attached as image data for every platform; the QQ case also
            // sets a remote image URL.
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            // Without stored user info the link carries no uid parameter.
            String url="http://api.example/api/share/register";
            // With stored info, the id comes from the teacher record when the stored type is 1,
            // otherwise from the parent or student record depending on MyApplication.isParent();
            // if that record is null the id stays 0, so the link ends in uid=0.
            if(SpUtil.getUserInfo()!=null&&!SpUtil.getUserInfo().isEmpty()){
                int id=0;
                if (SpUtil.getUserType() == 1) {
                    TeacherInfoBean infoBean = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    id=infoBean.getData().getTeacher().getId();
                } else {
                    _User userBean = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                    if (MyApplication.isParent()) {
                        if(userBean.getData().getParent()!=null){
                            id = userBean.getData().getParent().getId();
                        }
                    } else {
                        if(userBean.getData().getUser()!=null) {
                            id = userBean.getData().getUser().getId();
                        }
                    }
                }
                 url = "http://api.example/api/share/register?uid=" + id;
            }
            // The same link serves as both the title link and the page URL.
            sp.setTitleUrl(url);
            sp.setTitle("邀请你来喵想学一起学数理化");
            sp.setText("喵想学APP，让学习更高效。针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            sp.setUrl(url);

            switch (v.getId()) {
                case R.id.iv_qq:
                    sp.setImageUrl("https://media.example/images/logo/logo.png");
                    // 选择平台
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    // The QQ, WeChat and Moments listeners only log the outcome; the user gets no
                    // feedback from them.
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
                    // 执行图文分享
                    qq.share(sp);
                    break;
                case R.id.iv_wb:
                    // Weibo gets no action listener, so its result is not logged.
                    Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
                    // 执行图文分享
                    wb.share(sp);
                    break;
                case R.id.iv_wx:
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
                    // 执行图文分享
                    wx.share(sp);
                    break;
                case R.id.iv_wxm:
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
                    // 执行图文分享
                    wxm.share(sp);
                    break;
                default:
                    break;
            }
            // Dismissal runs right after share is requested, not after the platform reports back;
            // the dismiss listener then restores brightness.
            mPop.dismiss();
        }
    };

    MyScrollView.OnScrollChangedListener scrollListener = new MyScrollView.OnScrollChangedListener() {
        int mAlpha;
        @Override
        public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
            if (scrollView.getScrollY() <= 0) {
                mAlpha = 0;
            } else if (scrollView.getScrollY() > 200) {
                mAlpha = 255;
            } else {
                int temp = scrollView.getScrollY() - 0;
                mAlpha = (temp * 255) / 200;
            }
            if(mAlpha<=0){
                bindingView.rlBanner.getBackground().mutate().setAlpha(0);
            }else if(mAlpha>=255){
                bindingView.rlBanner.getBackground().mutate().setAlpha(255);
            }else {
                bindingView.rlBanner.getBackground().mutate().setAlpha(mAlpha);
            }
        }
    };
}
