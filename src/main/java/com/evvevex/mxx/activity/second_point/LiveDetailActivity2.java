/*
 * Shows one live course: its cover, price and enrolment state, a details tab and a catalogue tab,
 * and a video area that plays either a recorded lesson through a play-auth request or a live
 * stream from an rtmp pull address. The course is loaded over HTTP and the two fragments are
 * filled through their ToFragmentListener hooks; the catalogue then sends EventBus events (codes
 * 34, 18, 19) that set the recorded video id, the live pull address or a countdown before play is
 * allowed. Play rotates the screen to landscape, and the player's callbacks drive the progress
 * bar, auto-hiding controls, quality and speed menus. During a live stream the screen joins a
 * JMessage chat room, polls its member count every five seconds and shows or sends chat messages.
 * Leaving landscape through the exit prompt stops playback and leaves the chat room, and onDestroy
 * releases the player, timers, dialogs and listeners.
 */
package com.evvevex.mxx.activity.second_point;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.evvevex.mxx.Interface.ToFragmentListener;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.OrderDetailActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.adapter.ChattingListAdapter;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LiveDetailBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityLiveDetail2Binding;
import com.evvevex.mxx.fragment.LiveDetailFragment;
import com.evvevex.mxx.fragment.LiveDirFragment;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.StatusBarUtils;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.CustomTipsPopView;
import com.evvevex.mxx.widget.dialog.LoadingDialog;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable control registered in initView routes through onClick, which also always
 * forwards the view to clickQuality and clickSpeed so their ids are handled there.
 */
public class LiveDetailActivity2 extends BaseActivity2<ActivityLiveDetail2Binding> implements View.OnClickListener {

    public static final String TAG = "LiveDetailActivity2";
    /**
     * Title and cover URL come from the launching intent and are reused for the share card and,
     * for the title, the order screen extras.
     */
    private String title = "";
    private String imgUrl = "";
    /**
     * Point at the two tab fragments created in initTab; parseData pushes teacher info into the
     * first and the catalogue list into the second.
     */
    private ToFragmentListener detailFragListener;
    private ToFragmentListener dirFragListener;
    private List<Fragment> mFragmentArrayList = new ArrayList<>();
    /**
     * isEnrolled gates btnPlayClick and signUp; isMyLive hides the sign-up bar and counts as
     * already enrolled.
     */
    private boolean isEnrolled = false;
    private boolean isMyLive = false;
    /**
     * isFirstInto means no source has been prepared yet, so play must fetch a play auth (recorded)
     * or shows the "teacher not in room yet" text on a live error; isOnPause stops onPrepared from
     * auto-starting while the activity is paused.
     */
    private boolean isFirstInto = true, isPlaying = false, isPlayComplete = false, isOnPause = false;
    /**
     * Set only by event 34: the lesson id sent to the playback request and the video id handed to
     * the play-auth builder.
     */
    private int mPlaybackId;
    private String mVideoId;
    private AliyunVodPlayer mAliyunVodPlayer;
    private List<String> qualityList = new ArrayList<String>();
    /**
     * Label shown on the quality button after a successful quality switch in landscape.
     */
    private String selectQuality = "标清";
    /**
     * isLiving picks live-stream behaviour over recorded playback in nearly every method;
     * isLivingPause remembers that a live stream was stopped in onPause so the chat views come
     * back when returning to portrait.
     */
    private boolean isLiving, isLivingPause = false;
    private float fee;
    /**
     * Screen size in pixels and the sizes computed in initVideoViewHeight for the portrait video
     * box (videoHeight) and the landscape surface (svWidth x svHeight).
     */
    private int screenW, screenH, svWidth, svHeight, videoHeight;
    /**
     * imgH is added to the details page height in resetViewPagerHeight; mSelectedPage is the
     * current pager page, reused when event 53 asks for a resize.
     */
    private int imgH = 0, mSelectedPage = 0;
    /**
     * mDialog shows a message while quality changes; mLoadingDialog is message-less and used while
     * refreshing a live stream. Both dismiss themselves after 8 seconds.
     */
    private LoadingDialog mDialog, mLoadingDialog;
    private InputMethodManager inputManager;
    /**
     * Listeners notified by the global layout listener whenever the keyboard crosses the
     * one-third-of-screen threshold.
     */
    private ArrayList<OnSoftKeyboardStateChangedListener> mKeyboardStateListeners;
    private boolean mIsSoftKeyboardShowing;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;
    private List<LiveDetailBean.DataBeanX.DataBean> mDirList;
    private Conversation mConv;
    private Timer checkOnlineTimer;
    private ChattingListAdapter mChatAdapter;
    /**
     * mLiveStartTime filters chat messages to those created after the stream start; mSendTime
     * stamps each parseData run so event 53 can be matched to it.
     */
    private String mLivePullUrl, mLiveStartTime;
    private long mLiveChatId, mSendTime, mLiveRoomId;
    private SharePopupWindow mPop;
    private int mLiveId;
    /**
     * Countdown before a scheduled live starts; any new event 34, 18 or 19 cancels the previous
     * one first.
     */
    private TimeCount mTimer;

    @Override
    public void init() {
        // The order matters: the intent is read before the views that show its values are sized,
        // the surface callback and player exist before any play can be requested, and the tabs
        // exist before loadData fills them.
        super.init();
        setContentView(R.layout.activity_live_detail2);

        hideToolBar(View.GONE);
        imgH = 0;
        // Registers this activity for JMessage events so the onEvent and onEventMainThread methods
        // below receive chat, login-state and offline messages.
        JMessageClient.registerEventReceiver(this);
        getIntentInfo();
        initVideoViewHeight();
        initSfv();
        initAlicPlayer();
        initTab();
        setScrollListener();
        initSoftKeyBoard();
        initDialog();
        initView();
    }

    private void initView() {
        bindingView.rlVideo.setOnClickListener(this);
        bindingView.ivBack.setOnClickListener(this);
        bindingView.ivBackLandscape.setOnClickListener(this);
        bindingView.ivShare.setOnClickListener(this);
        bindingView.tvApply.setOnClickListener(this);
        bindingView.tvVideoQuality.setOnClickListener(this);
        bindingView.tvSD.setOnClickListener(this);
        bindingView.tvHD.setOnClickListener(this);
        bindingView.tvLD.setOnClickListener(this);
        bindingView.tvSpeed.setOnClickListener(this);
        bindingView.tvPlaySpeed075.setOnClickListener(this);
        bindingView.tvPlaySpeed1.setOnClickListener(this);
        bindingView.tvPlaySpeed2.setOnClickListener(this);
        bindingView.tvPlaySpeed15.setOnClickListener(this);
        bindingView.tvPlaySpeed125.setOnClickListener(this);
        bindingView.tvCommentSend.setOnClickListener(this);
        bindingView.ivPlay.setOnClickListener(this);
        bindingView.tvRefresh.setOnClickListener(this);
        bindingView.tvService.setOnClickListener(this);
        bindingView.etComment.setOnClickListener(this);
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
    }

    private void getIntentInfo() {
        // The extra is read as an int and widened into the long field; it is sent as liveRoomId to
        // every course request and embedded in the live pull address.
        mLiveRoomId = getIntent().getIntExtra("liveRoomId", 0);
        title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        String expire = getIntent().getStringExtra("expireTime");
        String buy = getIntent().getStringExtra("stCount");
        imgUrl = getIntent().getStringExtra("cover");

        bindingView.tvTitle.setText(title);
        bindingView.tvTime.setText(time);
        bindingView.tvExpiredTime.setText(expire);
        bindingView.tvCount.setText(buy);

        // A course the user already owns hides the sign-up bar and is treated as enrolled;
        // otherwise the fee decides between a numeric price and the free label with its unit
        // hidden.
        if (getIntent().getBooleanExtra("isMyLive", false)) {
            isMyLive = true;
            bindingView.rlBottom.setVisibility(View.GONE);
            isEnrolled = true;
        } else {
            fee = getIntent().getFloatExtra("fee", 0);
            if (fee > 0) {
                bindingView.tvPrice.setText(fee + "");
            } else {
                bindingView.tvPrice.setText("免费");
                bindingView.tvPriceUnit.setVisibility(View.INVISIBLE);
            }
        }
        GlideUtils.glideLoader(getApplicationContext(), imgUrl, bindingView.ivLiveBg);
    }

    private void initChat() {
        // Does nothing when the user is not online in JMessage. Result code 0 opens the room;
        // 851003 leaves and re-enters the room, accepting 0 or 851003 on the second try; 871300
        // logs in to JMessage, whose success calls initChat again; 871201 and any other code only
        // show a toast.
        if (MyApplication.isUserOnline()) {
            ChatRoomManager.enterChatRoom(mLiveChatId, new RequestCallback<Conversation>() {
                @Override
                public void gotResult(int i, String s, Conversation conversation) {
                    L.e(TAG, "enterChatRoom i = " + i);
                    if (i == 0) {
                        enterChatRoom();
                    } else if (i == 851003) {
                        ChatRoomManager.leaveChatRoom(mLiveChatId, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                L.e(TAG, "先退出聊天室再进入leaveChatRoom i = " + i);
                                ChatRoomManager.enterChatRoom(mLiveChatId, new RequestCallback<Conversation>() {
                                    @Override
                                    public void gotResult(int i, String s, Conversation conversation) {
                                        if (i == 0 || i == 851003) {
                                            enterChatRoom();
                                        }
                                    }
                                });
                            }
                        });
                    } else if (i == 871300) {
                        loginJM();
                    } else if (i == 871201) {
                        ToastUtil.show("聊天室响应超时，请稍后再试");
                    } else {
                        ToastUtil.show("会话列表获取失败，请稍后再试");
                    }
                }
            });
        }
    }

    private void enterChatRoom() {
        // Builds the chat adapter over the room conversation, then asks the server for the room's
        // mute-all state and starts the five-second member-count poll.
        mConv = JMessageClient.getChatRoomConversation(mLiveChatId);
        mChatAdapter = new ChattingListAdapter(this, mConv, null);
        bindingView.ddLv.setAdapter(mChatAdapter);
        checkRoomBanStatus();
        startCheckOnlineNumTimer();
    }

    /**
     * 检测房间是否全员禁言
     */
    private void checkRoomBanStatus() {
        // The request is keyed by mLiveId (from event 18), not by the chat room id. Only a
        // response code of 1000 changes the comment box: data 0 enables it with the discussion
        // hint, any other value disables it with the muted text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", mLiveId);
        HttpUtils.doPost("http://api.learning.example/api/message/room/status", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "checkRoomBanStatus onFailure=======" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.e(TAG, "checkRoomBanStatus onResponse=======" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    String desc = jsonObject.optString("desc");

                    // The OkHttp callback runs off the main thread, so view changes are posted
                    // back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                if (jsonObject.optInt("data") == 0) {
                                    bindingView.etComment.setEnabled(true);
                                    bindingView.etComment.setText("参与讨论...");
                                } else {
                                    bindingView.etComment.setEnabled(false);
                                    bindingView.etComment.setText("全员禁言中...");
                                }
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
     * 极光登录
     */
    private void loginJM() {
        // Logs in with the stored user id; success re-runs initChat, code 801003 registers the
        // account first, and any other code is only logged.
        JMessageClient.login(SpUtil.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    L.e(TAG, "登录成功");
                    initChat();
                } else if (i == 801003) {
                    regJM();
                } else {
                    L.e(TAG, "登录失败" + i + "," + s);
                }
            }
        });
    }

    /**
     * 极光注册
     */
    private void regJM() {
        // After a successful register this logs in again, which on success returns to initChat; a
        // failed register stops the chain.
        JMessageClient.register(SpUtil.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    L.e(TAG, "注册成功");
                    loginJM();
                } else {
                    L.e(TAG, "regJM失败" + i + "," + s);
                }
            }
        });
    }

    protected void setScrollListener() {
        // Measures the banner, header and sticky tab with unspecified specs so their heights are
        // known before the first layout pass; topHeight is the header height minus the status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bindingView.rlBanner.measure(widthMeasureSpec, heightMeasureSpec);
        bindingView.rlScroll.measure(widthMeasureSpec, heightMeasureSpec);
        bindingView.tabLiveTop.measure(widthMeasureSpec, heightMeasureSpec);
        int topHeight = bindingView.rlScroll.getMeasuredHeight() - statusBarHeight;
        // Drives the header from the scroll offset: past topHeight the sticky tab appears and the
        // banner is opaque, below it the banner alpha grows with the offset and tracks the icon
        // set.
        bindingView.scrollView.setListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Pull-to-refresh is only enabled in portrait while the scroll view is at its
                    // top, so dragging inside the content does not trigger a reload.
                    bindingView.swipeLayout.setEnabled(y <= 0);
                }
                if (y >= topHeight) {
                    bindingView.tabLiveTop.setVisibility(View.VISIBLE);
                    bindingView.rlBanner.getBackground().mutate().setAlpha(255);
                } else {
                    // Uses the previous offset: with topHeight 500 and oldY 250, alpha = 250 *
                    // 0.51 = 127, which is under 130, so setBtnColor(false) is chosen.
                    int alpha = (int) (oldY * (255 / (topHeight + 0.0f)));
                    bindingView.rlBanner.getBackground().mutate().setAlpha(alpha);
                    bindingView.tabLiveTop.setVisibility(View.GONE);
                    if (alpha < 130) {
                        setBtnColor(false);
                    } else {
                        setBtnColor(true);
                    }
                }

                // At the very top the banner is reset to fully transparent and the white icon set
                // is forced, overriding the alpha branch above.
                if (y <= 0) {
                    setBtnColor(false);
                    bindingView.rlBanner.getBackground().mutate().setAlpha(0);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (bindingView.rlBanner.getBackground().mutate().getAlpha() < 130) {
                            setBtnColor(false);
                        } else {
                            setBtnColor(true);
                        }
                    }
                }
                int rlBannerLeftH = scrollView.getHeight();
                int rlInnerLeftH = scrollView.getChildAt(0).getHeight();
            }
        });
        // Starts with a transparent banner; mutate() keeps the alpha change on this view's
        // drawable rather than on a drawable shared by the resource.
        bindingView.rlBanner.getBackground().mutate().setAlpha(0);
    }

    /**
     * true picks the back icon named black and the video share icon for an opaque banner; false
     * picks the white back icon and the teacher share icon for the transparent one.
     */
    private void setBtnColor(boolean isLight) {
        if (isLight) {
            bindingView.ivBack.setImageResource(R.mipmap.ic_path_black);
            bindingView.ivShare.setImageResource(R.mipmap.video_icon_share);
        } else {
            bindingView.ivBack.setImageResource(R.mipmap.ic_path_white);
            bindingView.ivShare.setImageResource(R.mipmap.teacher_icon_share);
        }
    }

    /**
     * Both TabLayouts are bound to the same ViewPager, so selecting a tab in either one moves the
     * pager and both stay in step; page 0 is details, page 1 is the catalogue.
     */
    private void initTab() {
        LiveDetailFragment detailFragment = LiveDetailFragment.newInstance();
        LiveDirFragment dirFragment = LiveDirFragment.newInstance();
        mFragmentArrayList.add(detailFragment);
        mFragmentArrayList.add(dirFragment);
        detailFragListener = detailFragment;
        dirFragListener = dirFragment;
        MyFragmentPageAdapter myFragmentPageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), mFragmentArrayList);
        // The page listener records the selected page and resizes the pager to that page's content
        // height.
        bindingView.vpLive.addOnPageChangeListener(pageChangeListener);
        bindingView.vpLive.setAdapter(myFragmentPageAdapter);
        bindingView.tabLive.setupWithViewPager(bindingView.vpLive);
        bindingView.tabLive.getTabAt(0).setText("详情");
        bindingView.tabLive.getTabAt(1).setText("目录");
        bindingView.tabLive.getTabAt(0).select();

        bindingView.tabLiveTop.setupWithViewPager(bindingView.vpLive);
        bindingView.tabLiveTop.getTabAt(0).setText("详情");
        bindingView.tabLiveTop.getTabAt(1).setText("目录");
        bindingView.tabLiveTop.getTabAt(0).select();

        bindingView.tabLive.addOnTabSelectedListener(tabSelectListener);
        bindingView.tabLiveTop.addOnTabSelectedListener(tabSelectListener);

        // Each tab gets the custom layout with a text and an indicator image; tab 0 starts bold,
        // dark and with the indicator visible, because setting the custom views does not fire
        // onTabSelected for the already selected tab.
        for (int i = 0; i < mFragmentArrayList.size(); i++) {
            TabLayout.Tab tabLeft = bindingView.tabLive.getTabAt(i);
            TabLayout.Tab tabTop = bindingView.tabLiveTop.getTabAt(i);
            tabLeft.setCustomView(R.layout.custom_tab_layout_text2);
            tabTop.setCustomView(R.layout.custom_tab_layout_text2);
            TextView tvLeft = tabLeft.getCustomView().findViewById(R.id.text1);
            TextView tvTop = tabTop.getCustomView().findViewById(R.id.text1);
            ImageView ivLeft = tabLeft.getCustomView().findViewById(R.id.iv_indicator);
            ImageView ivTop = tabTop.getCustomView().findViewById(R.id.iv_indicator);
            if (0 == i) {
                tabLeft.getCustomView().findViewById(R.id.text1).setSelected(true);//第一个tab被选中
                tvLeft.setText("详情");
                tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTop.setText("详情");
                tvTop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivLeft.setVisibility(View.VISIBLE);
                ivTop.setVisibility(View.VISIBLE);
                tvLeft.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_00));
                tvTop.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_00));
            } else {
                tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvLeft.setText("目录");
                tvTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTop.setText("目录");
            }
        }
    }

    /**
     * Shared by both tab rows. Selecting moves the pager and styles the tab bold with the
     * indicator; unselecting hides the indicator and returns to normal weight and the lighter
     * colour. A missing custom view is created first so findViewById has something to search.
     */
    TabLayout.OnTabSelectedListener tabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            bindingView.vpLive.setCurrentItem(tab.getPosition());
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab_layout_text2);
            }
            TextView tv = tab.getCustomView().findViewById(R.id.text1);
            //选中加粗
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_00));
            ImageView imageView = tab.getCustomView().findViewById(R.id.iv_indicator);
            imageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab_layout_text2);
            }
            ImageView imageView = tab.getCustomView().findViewById(R.id.iv_indicator);
            imageView.setVisibility(View.GONE);
            TextView tv = tab.getCustomView().findViewById(R.id.text1);
            //没选中取消加粗
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_33));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPage = position;
            resetViewPagerHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * A ViewPager does not wrap its content, so its height is set by hand from the measured child.
     * Returns without change when the pager has no child at that index yet.
     */
    public void resetViewPagerHeight(int index) {

        View view = bindingView.vpLive.getChildAt(index);
        if (view == null) {
            return;
        }
        // measure(0, 0) passes unspecified specs, giving the child's natural height.
        view.measure(0, 0);
        int mFragment2Height = view.getMeasuredHeight();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindingView.vpLive.getLayoutParams();
        if (index == 0) {
            // The details page gets its content height plus imgH plus a fixed 400 px of extra
            // room.
            params.height = mFragment2Height + imgH + 400;
        } else {
            // The catalogue page at least fills the screen below the video, tabs and info: with
            // screenH 2000, video 607, 48dp = 144 px and info 300, minHeight is 949, and 787 after
            // taking another 54dp (162 px) for the sign-up bar when it is shown.
            int minHeight = screenH - (bindingView.rlVideo.getMeasuredHeight() + ScreenUtil.dpToPx(48) + bindingView.rlInfo.getMeasuredHeight());
            if (!isMyLive) {
                minHeight -= ScreenUtil.dpToPx(54);
            }
            params.height = mFragment2Height >= minHeight ? mFragment2Height : minHeight;
        }
        bindingView.vpLive.setLayoutParams(params);
    }

    /**
     * Creates the single player used for both recorded video and live streams and wires its
     * callbacks; the surface callback set up in initSfv hands it the display.
     */
    private void initAlicPlayer() {
        L.e(TAG, "initAlicPlayer==>");
        bindingView.sbarLive.setOnSeekBarChangeListener(onSeekBarChangeListener);
        bindingView.sbarLive.getThumb().setColorFilter(getResources().getColor(R.color.app_theme), PorterDuff.Mode.SRC_ATOP);

        mAliyunVodPlayer = new AliyunVodPlayer(this);
        mAliyunVodPlayer.enableNativeLog();
        mAliyunVodPlayer.setCirclePlay(false);
        mAliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // onPrepared starts playback unless the activity is paused. For recorded video it
                // sets up the time and progress bar, reads the available qualities, resets speed
                // to 1x and asks for "LD"; for live it joins the chat, hides the error panel and
                // shows the chat views.
                if (mAliyunVodPlayer == null) {
                    return;
                }
                isFirstInto = false;
                if (!isOnPause) {
                    mAliyunVodPlayer.start();
                    isPlaying = true;
                }
                if (!isLiving) {
                    preparedPlay();
                    qualityList = mAliyunVodPlayer.getMediaInfo().getQualities();
                    mAliyunVodPlayer.setPlaySpeed(1);
                    changeSpeedStatus(bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                    mAliyunVodPlayer.changeQuality("LD");
                    // Highlights the tvSD view, which clickQuality also highlights for its own
                    // quality choice.
                    changeSpeedStatus(bindingView.tvSD, bindingView.tvHD, bindingView.tvLD, bindingView.tvLD, bindingView.tvLD);
                } else {
                    initChat();
                    disLoadingDialog();
                    bindingView.rlLiveError.setVisibility(View.GONE);
                    bindingView.rlConversation.setVisibility(View.VISIBLE);
                    bindingView.rlComment.setVisibility(View.VISIBLE);
                }
            }
        });
        // On completion of a recorded video the bars jump to the final position, isPlayComplete
        // makes the next play call replay() from zero, and progress polling stops.
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (!isLiving) {
                    bindingView.pbBottom.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
                    bindingView.sbarLive.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
                    isPlayComplete = true;
                    bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
                    isPlaying = false;
                    showAllBtn();
                    mHandler.removeCallbacks(progressRunnable);
                }
            }
        });
        // After replay() succeeds the bar maximum and time labels are rebuilt as after a fresh
        // prepare.
        mAliyunVodPlayer.setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                preparedPlay();
            }
        });
        // The buffering label is shown during loads; percentage text is only written for recorded
        // video.
        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                bindingView.tvLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadEnd() {
                bindingView.tvLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int percent) {
                if (!isLiving) {
                    bindingView.tvLoading.setText("正在缓冲中..." + percent + "%");
                }
            }
        });
        // The cover image stays over the surface until the first frame is drawn.
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                bindingView.ivLiveBg.setVisibility(View.GONE);
            }
        });
        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                if (!isLiving) {
                    showAllBtn();
                }
            }
        });
        // Both outcomes close the quality dialog opened by setQuality. Success only updates the
        // label and restarts progress polling for recorded video in landscape; failure shows a
        // toast only in landscape.
        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                disDialog();
                if (!isLiving && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    L.e(TAG, "onChangeQualitySuccess画质：" + mAliyunVodPlayer.getCurrentQuality());
                    bindingView.tvVideoQuality.setText(selectQuality);
                    bindingView.ivPlay.setImageResource(R.mipmap.video_icon_play);
                    updateSeekBar();
                }
            }

            @Override
            public void onChangeQualityFail(int i, String s) {
                disDialog();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return;
                }
                ToastUtil.show("画质切换失败");
            }
        });
        // For live streams the error text depends on isFirstInto: before the first successful
        // prepare it tells the user the teacher has not entered, after it asks them to refresh.
        // Recorded video only gets a toast.
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1, String s) {
                L.e(TAG, "onError");
                bindingView.ivLiveBg.setVisibility(View.VISIBLE);
                if (isLiving) {
                    if (!isFirstInto) {
                        bindingView.tvErrorTips.setText("直播间好像出了点问题，请稍等片刻刷新页面");
                    } else {
                        bindingView.tvErrorTips.setText("教师暂未进入直播间，请耐心等候");
                    }
                    bindingView.ivLiveBg.setVisibility(View.GONE);
                    bindingView.rlLiveError.setVisibility(View.VISIBLE);
                    disLoadingDialog();
                } else {
                    ToastUtil.show("视频播放错误");
                }
            }
        });
    }

    /**
     * Shows the controls; if playing they are hidden again after 3 seconds, otherwise any pending
     * hide is cancelled so they stay up.
     */
    private void showAllBtn() {
        if (mAliyunVodPlayer.isPlaying()) {
            autoCancelBtn();
            showVideoTime();
        } else {
            cancelBtnGone();
        }
        allViewVisible(true);
    }

    /**
     * Sets both bar maxima to the duration in milliseconds, matching the positions that
     * progressRunnable writes.
     */
    private void preparedPlay() {
        showVideoTime();
        updateSeekBar();
        allViewVisible(false);
        bindingView.sbarLive.setMax((int) mAliyunVodPlayer.getDuration());
        bindingView.pbBottom.setMax((int) mAliyunVodPlayer.getDuration());
    }

    /**
     * Toggles the overlay controls. For live streams only the banner is changed and the rest
     * returns early; for recorded video the full controls replace the thin bottom bar and the
     * reverse when hiding, which also closes the quality and speed menus.
     */
    private void allViewVisible(boolean isVisible) {
        if (isVisible) {
            bindingView.rlBanner.setVisibility(View.VISIBLE);
            if (isLiving) {
                return;
            }
            bindingView.ivPlay.setVisibility(View.VISIBLE);
            bindingView.rlVideoBottom.setVisibility(View.VISIBLE);
            bindingView.pbBottom.setVisibility(View.GONE);

            cancelBtnGone();
            autoCancelBtn();
        } else {
            bindingView.rlBanner.setVisibility(View.GONE);
            if (isLiving) {
                return;
            }
            bindingView.ivPlay.setVisibility(View.GONE);
            bindingView.llVideoQuality.setVisibility(View.GONE);
            bindingView.llPlaySpeed.setVisibility(View.GONE);
            bindingView.rlVideoBottom.setVisibility(View.GONE);
            bindingView.pbBottom.setVisibility(View.VISIBLE);

            cancelBtnGone();
        }
    }

    /**
     * Hides the controls only when they are up, both menus are closed and the player is playing; a
     * paused video or an open menu keeps them visible.
     */
    Runnable hideAllBtnRunnable = new Runnable() {
        @Override
        public void run() {
            if (bindingView.rlBanner.getVisibility() == View.VISIBLE
                    && bindingView.llVideoQuality.getVisibility() == View.GONE
                    && mAliyunVodPlayer != null
                    && mAliyunVodPlayer.isPlaying()
                    && bindingView.llPlaySpeed.getVisibility() == View.GONE) {
                bindingView.rlBanner.setVisibility(View.GONE);
                if (isLiving) {
                    return;
                }
                bindingView.rlVideoBottom.setVisibility(View.GONE);
                bindingView.ivPlay.setVisibility(View.GONE);
                bindingView.pbBottom.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 延迟隐藏控制栏
     */
    private void autoCancelBtn() {
        // Each call posts another copy without removing the previous one, so several hides can be
        // pending; cancelBtnGone removes all of them.
        mHandler.postDelayed(hideAllBtnRunnable, 3 * 1000);
    }

    private void cancelBtnGone() {
        mHandler.removeCallbacks(hideAllBtnRunnable);
    }

    /**
     * Main-thread handler for the progress and auto-hide runnables.
     */
    private Handler mHandler = new Handler();

    /**
     * 定时器，更新进度条
     */
    private void updateSeekBar() {
        mHandler.post(progressRunnable);
    }

    /**
     * Polls every 500 ms while the player has a position before its end, updating both bars, their
     * buffered amount and the current time; at or past the duration it writes the full duration
     * and stops rescheduling.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAliyunVodPlayer == null) {
                return;
            }
            if (mAliyunVodPlayer.getCurrentPosition() >= mAliyunVodPlayer.getDuration()) {
                bindingView.tvVideoTimeCurrent.setText(Util.ChangeLongToTime2(mAliyunVodPlayer.getDuration()));
                return;
            }
            long currentPosition = mAliyunVodPlayer.getCurrentPosition();
            bindingView.sbarLive.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
            bindingView.sbarLive.setSecondaryProgress(mAliyunVodPlayer.getBufferingPosition());

            bindingView.pbBottom.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
            bindingView.pbBottom.setSecondaryProgress(mAliyunVodPlayer.getBufferingPosition());

            bindingView.tvVideoTimeCurrent.setText(Util.ChangeLongToTime2(currentPosition));
            mHandler.postDelayed(progressRunnable, 500);
        }
    };


    /**
     * The seek is applied only when the user lifts the finger, so dragging does not seek on each
     * progress change.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            showVideoTime();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The progress is in milliseconds because the bar maximum was set from getDuration().
            mAliyunVodPlayer.seekTo(seekBar.getProgress());
        }
    };

    /**
     * 初始化loading dialog
     */
    private void initDialog() {
        // mDialog shows the quality-switch message; mLoadingDialog shows no message and may be
        // cancelled by touching outside.
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this);
        loadBuilder.setShowMessage(true);
        loadBuilder.setMessage("正在切换画质");
        mDialog = loadBuilder.create();

        LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(this);
        loadingBuilder.setShowMessage(false);
        loadingBuilder.setCancelOutside(true);
        mLoadingDialog = loadingBuilder.create();
    }

    /**
     * 取消dialog
     */
    private void disLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    private void showLoadingDialog() {
        // The dialog is shown only if not already showing, and a fresh Handler dismisses it after
        // 8000 ms in case no player callback closes it earlier.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    disLoadingDialog();
                }
            }, 8000);
        }
    }

    /**
     * 取消dialog
     */
    private void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        // Same 8-second fallback as showLoadingDialog, for the quality dialog that
        // onChangeQualitySuccess or onChangeQualityFail normally closes.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    disDialog();
                }
            }, 8000);
        }
    }

    /**
     * 显示播放时间
     */
    private void showVideoTime() {
        // Both values come from the player in milliseconds and are formatted by
        // Util.ChangeLongToTime2.
        long currentPosition = mAliyunVodPlayer.getCurrentPosition();
        long duration = mAliyunVodPlayer.getDuration();
        bindingView.tvVideoTimeCurrent.setText(Util.ChangeLongToTime2(currentPosition));
        bindingView.tvVideoTimeAll.setText(Util.ChangeLongToTime2(duration));
    }

    /**
     * 点击倍速按钮
     */
    private void clickSpeed(View view) {
        // The speed button toggles the speed menu, closing the quality menu when opening and
        // rescheduling the auto-hide when closing. Each speed option sets that speed, hides the
        // controls and highlights itself by passing its view first to changeSpeedStatus.
        switch (view.getId()) {
            case R.id.tv_speed:
                if (bindingView.llPlaySpeed.getVisibility() == View.VISIBLE) {
                    bindingView.llPlaySpeed.setVisibility(View.GONE);
                    autoCancelBtn();
                } else {
                    bindingView.llPlaySpeed.setVisibility(View.VISIBLE);
                    bindingView.llVideoQuality.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_play_speed075:
                setPlaySpeed(0.75f);
                changeSpeedStatus(bindingView.tvPlaySpeed075, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed15);
                break;
            case R.id.tv_play_speed_1:
                setPlaySpeed(1f);
                changeSpeedStatus(bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed_1_5:
                setPlaySpeed(1.5f);
                changeSpeedStatus(bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed_2:
                setPlaySpeed(2f);
                changeSpeedStatus(bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed125:
                setPlaySpeed(1.25f);
                changeSpeedStatus(bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                break;
        }
    }

    /**
     * 点击画质按钮
     */
    private void clickQuality(View view) {
        // Same toggle pattern as clickSpeed for the quality menu. Each option records its label in
        // selectQuality and passes 0, 1 or -1 to setQuality; the first view passed to
        // changeSpeedStatus is the highlighted one.
        switch (view.getId()) {
            case R.id.tv_video_quality:
                if (bindingView.llVideoQuality.getVisibility() == View.VISIBLE) {
                    bindingView.llVideoQuality.setVisibility(View.GONE);
                    autoCancelBtn();
                } else {
                    bindingView.llVideoQuality.setVisibility(View.VISIBLE);
                    bindingView.llPlaySpeed.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_SD:
                selectQuality = "标清";
                setQuality(0);
                changeSpeedStatus(bindingView.tvSD, bindingView.tvHD, bindingView.tvLD, bindingView.tvLD, bindingView.tvLD);
                break;
            case R.id.tv_HD:
                selectQuality = "高清";
                setQuality(1);
                changeSpeedStatus(bindingView.tvHD, bindingView.tvSD, bindingView.tvLD, bindingView.tvLD, bindingView.tvLD);
                break;
            case R.id.tv_LD:
                selectQuality = "流畅";
                setQuality(-1);
                changeSpeedStatus(bindingView.tvLD, bindingView.tvHD, bindingView.tvSD, bindingView.tvSD, bindingView.tvSD);
                break;
        }
    }

    /**
     * 设置当前画质
     */
    private void setQuality(int speed) {
        // Maps 0, 1 and other values to the player quality names "LD", "SD" and "FD". When the
        // video lacks that name, 1 takes the first listed quality, -1 the last and 0 the middle:
        // with three qualities, index 3 / 2 = 1.
        String quality = "";
        if (speed == 0) {
            quality = "LD";
        } else if (speed == 1) {
            quality = "SD";
        } else {
            quality = "FD";
        }
        if (!qualityList.contains(quality)) {
            if (speed == 1) {
                quality = qualityList.get(0);
            } else if (speed == -1) {
                quality = qualityList.get(qualityList.size() - 1);
            } else {
                quality = qualityList.get(qualityList.size() / 2);
            }
        }
        // 切换结果在OnChangeQualitySuccess或OnChangeQualityFail回调里处理
        mAliyunVodPlayer.changeQuality(quality);
        // Controls are hidden and the message dialog shown while the switch runs; the result
        // callbacks set up in initAlicPlayer close it.
        allViewVisible(false);
        showDialog();
    }

    /**
     * 修改倍速选择样式
     */
    private void changeSpeedStatus(TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3, TextView tvSpeed4, TextView tvSpeed5) {
        // Only the first view gets the selected background; the other four are reset. Callers
        // repeat a view when fewer than five options exist, which is harmless since it just resets
        // the same view.
        tvSpeed1.setBackgroundResource(R.color.speed_selected);
        tvSpeed2.setBackgroundResource(R.color.text_color_cc00);
        tvSpeed3.setBackgroundResource(R.color.text_color_cc00);
        tvSpeed4.setBackgroundResource(R.color.text_color_cc00);
        tvSpeed5.setBackgroundResource(R.color.text_color_cc00);
    }

    /**
     * 设置倍速
     */
    private void setPlaySpeed(float speed) {
        // Controls are hidden so the speed menu closes after a choice.
        mAliyunVodPlayer.setPlaySpeed(speed);
        allViewVisible(false);
    }

    /**
     * 跳转登录界面
     */
    private void goLogin() {
        // Opens the phone login screen with intentCode 1006.
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("intentCode", 1006);
        startActivity(intent);
    }

    /**
     * 点击立即报名
     */
    public void signUp() {
        // A missing or empty stored user opens login. An enrolled user only gets a toast; a free
        // course enrols directly through btnSignUp; a paid one opens the order screen with title,
        // time, expiry, an address prompt, price text and room id as a string array.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            goLogin();
        } else {
            if (isEnrolled) {
                ToastUtil.show("您已报名该课程");
                return;
            }
            if (fee <= 0) {
                btnSignUp();
            } else {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("intentCode", 882);
                intent.putExtra("info", new String[]{title, bindingView.tvTime.getText().toString(),
                        bindingView.tvExpiredTime.getText().toString(),
                        "我们将根据你后期的学习情况给你发放学习用品，请在下方填写你的正确地址",
                        bindingView.tvPrice.getText().toString(), mLiveRoomId + ""});
                startActivity(intent);
            }
        }
    }

    /**
     * 报名 从直播课程开始报名
     */
    public void btnSignUp() {
        // Posts the enrol request. Code 1000 marks the course enrolled, reloads the details and
        // sends EventBean 3; other codes go to LoginUtil.respError with 277 and 278, the event
        // codes receiveEvent maps to reload and login.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("liveRoomId", mLiveRoomId);
        HttpUtils.doPost("https://api.learning.example/api/liveRoom/join", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "报名失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("报名失败");
                        // On network failure the apply button is returned to the not-enrolled
                        // label and colour and the play button is hidden.
                        isEnrolled = false;
                        bindingView.ivPlay.setVisibility(View.GONE);
                        bindingView.tvApply.setText("立即报名");
                        bindingView.tvApply.setBackgroundColor(getResources().getColor(R.color.text_color_ff));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "报名成功=======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                alreadEnroll();
                                loadData();//刷新数据
                                EventBusUtil.sendEvent(new EventBean(3));
                            } else {
                                LoginUtil.respError(code, desc, 277, 278);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is treated like a network failure, showing the same toast
                    // and reset.
                    onFailure(call, new IOException(e));
                }

            }
        });
    }

    /**
     * 全屏模式
     */
    private void changeOrientation() {
        // Only requests landscape from portrait; the layout change happens in
        // onConfigurationChanged, which needs the activity to handle orientation changes itself.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resizes the video box first, then swaps view sets. Portrait clears fullscreen and
        // keep-screen-on, restores the detail views, resets the play icon and isPlaying, and hides
        // the player controls.
        super.onConfigurationChanged(newConfig);
        resetVideoHeight();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            bindingView.rlComment.setVisibility(View.GONE);
            bindingView.rlConversation.setVisibility(View.GONE);
            // The chat views come back in portrait only when a live stream was stopped by onPause;
            // the flag is consumed here.
            if (isLivingPause) {
                bindingView.rlConversation.setVisibility(View.VISIBLE);
                bindingView.rlComment.setVisibility(View.VISIBLE);
                isLivingPause = false;
            }
            bindingView.swipeLayout.setEnabled(true);
            bindingView.ivBack.setVisibility(View.VISIBLE);
            bindingView.ivBackLandscape.setVisibility(View.GONE);
            bindingView.rlInfo.setVisibility(View.VISIBLE);
            bindingView.rlOther.setVisibility(View.VISIBLE);
            bindingView.ivPlay.setVisibility(View.VISIBLE);
            bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
            isPlaying = false;
            bindingView.rlBanner.setVisibility(View.VISIBLE);
            bindingView.ivShare.setVisibility(View.VISIBLE);

            bindingView.rlVideoBottom.setVisibility(View.GONE);
            bindingView.llVideoQuality.setVisibility(View.GONE);
            bindingView.llPlaySpeed.setVisibility(View.GONE);
            bindingView.rlInputComment.setVisibility(View.GONE);
            bindingView.pbBottom.setVisibility(View.GONE);
            if (!isMyLive) {
                bindingView.rlBottom.setVisibility(View.VISIBLE);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape turns on fullscreen and keep-screen-on, sizes the surface, stretches the
            // video box to the whole screen and hides the detail views; recorded video shows its
            // bottom controls and hides chat, live hides the play button and bottom controls.
            isLivingPause = false;
            resetSVHeight();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bindingView.rlVideo.setLayoutParams(lp);
            bindingView.swipeLayout.setEnabled(false);
            bindingView.ivBack.setVisibility(View.GONE);
            bindingView.ivBackLandscape.setVisibility(View.VISIBLE);
            bindingView.rlInfo.setVisibility(View.GONE);
            bindingView.rlOther.setVisibility(View.GONE);
            bindingView.rlBottom.setVisibility(View.GONE);
            bindingView.ivShare.setVisibility(View.GONE);
            if (!isLiving) {
                bindingView.rlVideoBottom.setVisibility(View.VISIBLE);
                bindingView.rlConversation.setVisibility(View.GONE);
                bindingView.rlComment.setVisibility(View.GONE);
            } else {
                bindingView.ivPlay.setVisibility(View.GONE);
                bindingView.rlVideoBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化视频窗口大小
     */
    private void initVideoViewHeight() {
        // Computes every video size once from the screen. Portrait: width 1080 gives videoHeight
        // 1080 * 9 / 16 = 607. Landscape: the screen width becomes the surface height and the
        // width is 16:9 of it, so 1080 gives 1920.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bindingView.llVideoQuality.measure(widthMeasureSpec, heightMeasureSpec);
        bindingView.rlVideo.measure(widthMeasureSpec, heightMeasureSpec);
        bindingView.rlConversation.measure(heightMeasureSpec, widthMeasureSpec);
        screenW = ScreenUtil.getScreenWidthPx(this);//宽度
        screenH = ScreenUtil.getScreenHeightPx(this);//高度
        /**
         * 竖屏时：
         * 视频高度：屏幕宽度*9/16
         * 视频宽度：屏幕宽度
         */
        videoHeight = (int) (screenW * (9.0f / 16.0f));

        /**
         * 横屏时：
         * 视频高度：屏幕宽度
         * 视频宽度：视频高度*16/9
         */
        svHeight = screenW;
        svWidth = (int) (svHeight * (16.0f / 9.0f));

        // 宽度超出屏幕高度时，以屏幕高度为宽度按16:9重新计算
        if (svWidth > screenH) {
            // When the 16:9 width exceeds the screen height, the height is used as width instead:
            // a 1800 px screen height gives 1800 x 1012.
            svWidth = screenH;
            svHeight = (int) (svWidth * (9.0f / 16.0f));
        }

        // The chat panel gets the width left beside a 4:3 area and two thirds of the height: for
        // 1800 x 1012, 1800 - 1349.3 = 450 px wide and 674 px tall, pinned to the surface's end
        // and bottom.
        float spaceHor = svWidth - svHeight / 3.0f * 4.0f;
        RelativeLayout.LayoutParams lp = new AutoRelativeLayout.LayoutParams((int) spaceHor, (int) (svHeight * (2.0f / 3.0f)));
        lp.addRule(RelativeLayout.ALIGN_END, R.id.sv_live);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.sv_live);
        bindingView.rlConversation.setLayoutParams(lp);

        resetVideoHeight();//设置视频窗口
    }

    /**
     * 设置横屏时surfaceview界面大小
     */
    private void resetSVHeight() {
        // Centres the surface at the 16:9 size from initVideoViewHeight. For recorded video the
        // quality and speed menus share one set of params: 240 px wide and as tall as the screen
        // width minus the bottom bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bindingView.svLive.getLayoutParams();
        lp.width = svWidth;
        lp.height = svHeight;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bindingView.svLive.setLayoutParams(lp);

        if (isLiving) {
            return;
        }
        RelativeLayout.LayoutParams lpQuality = (RelativeLayout.LayoutParams) bindingView.llVideoQuality.getLayoutParams();
        RelativeLayout.LayoutParams lpBottom = (RelativeLayout.LayoutParams) bindingView.rlVideoBottom.getLayoutParams();
        lpQuality.width = 240;
        lpQuality.height = screenW - lpBottom.height;
        lpQuality.addRule(RelativeLayout.ALIGN_PARENT_END);
        bindingView.llVideoQuality.setLayoutParams(lpQuality);
        bindingView.llPlaySpeed.setLayoutParams(lpQuality);
    }

    /**
     * 根据屏幕方向设置视频界面大小
     */
    private void resetVideoHeight() {
        // In portrait the video box takes the screen width and videoHeight, and for live streams
        // the surface and cover share those params. In landscape the box is set to screen height
        // by width; the cover always gets it, the box itself and the error panel only for live.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams lp = bindingView.rlVideo.getLayoutParams();
            lp.width = screenW;
            lp.height = videoHeight;
            bindingView.rlVideo.setLayoutParams(lp);
            if (!isLiving) {
                return;
            }
            bindingView.svLive.setLayoutParams(lp);
            bindingView.ivLiveBg.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = bindingView.rlVideo.getLayoutParams();
            lp.width = screenH;
            lp.height = screenW;
            bindingView.ivLiveBg.setLayoutParams(lp);
            if (!isLiving) {
                return;
            }
            bindingView.rlVideo.setLayoutParams(lp);
            bindingView.rlLiveError.setLayoutParams(lp);
        }

    }

    private void dismissInput() {
        // Hides the keyboard and input bar only when the input method is active, then always
        // resets the comment hint and clears the typed text.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(bindingView.rlMain.getWindowToken(), 0);
            bindingView.rlInputComment.setVisibility(View.GONE);
        }
        bindingView.etComment.setText("参与讨论...");
        bindingView.etCommentInput.setText("");
    }

    /**
     * Stops the player and resets isFirstInto so the next play prepares a new source. Recorded
     * video is marked complete so play restarts through replay(); live playback leaves the chat
     * room and stops the member-count timer. The screen is then forced back to portrait.
     */
    private void cancelFullScreen() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        isFirstInto = true;
        bindingView.rlLiveError.setVisibility(View.GONE);
        bindingView.rlVideoBottom.setVisibility(View.GONE);
        bindingView.ivLiveBg.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.removeCallbacks(hideAllBtnRunnable);
        if (!isLiving) {
            cancelBtnGone();
            allViewVisible(false);
            isPlayComplete = true;
        } else {
            isLivingPause = false;
            dismissInput();
            leaveJMRoom();
            if (checkOnlineTimer != null) {
                checkOnlineTimer.cancel();
                checkOnlineTimer = null;
            }
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
    }

    /**
     * 退出极光直播聊天室
     */
    private void leaveJMRoom() {
        // The result is only logged.
        ChatRoomManager.leaveChatRoom(mLiveChatId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                L.e(TAG, "leaveChatRoom i = " + i + ", desc = " + s + ", mLiveChatId = " + mLiveChatId);
            }
        });
    }

    private void initSfv() {
        // The player gets its display only from surfaceCreated; surfaceDestroyed takes no action.
        bindingView.svLive.getHolder().addCallback(surfaceHolder);//画面添加到surfaceview中
    }

    SurfaceHolder.Callback surfaceHolder = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mAliyunVodPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mAliyunVodPlayer.surfaceChanged();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        // Loads the course details with the user token and room id. Code 1000 parses the data and
        // hides the buffering label; other codes go to LoginUtil.respError. The refresh spinner is
        // stopped in every case that reaches the main thread.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("liveRoomId", mLiveRoomId);
        HttpUtils.doPost("https://api.learning.example/api/liveRoom/d", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("数据获取失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response without a body returns without stopping the refresh spinner.
                if (response.body() == null)
                    return;
                final String json = response.body().string();
                L.e(TAG, "直播详情获取成功======" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 1000:
                                    parseData(json);
                                    bindingView.tvLoading.setVisibility(View.INVISIBLE);
                                    break;
                                default:
                                    LoginUtil.respError(code, desc, 277, 278);
                                    break;
                            }
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON parse error is passed to onFailure so the user sees the failure toast
                    // and the spinner stops.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Handles EventBus codes: 277 and 7 reload; 34 selects a recorded lesson; 18 selects a
        // live stream; 19 starts a countdown; 278 opens login; 53 resizes the pager. Codes 34, 18
        // and 19 each cancel any running countdown first.
        switch (event.getCode()) {
            case 277:
            case 7:
                loadData();
                break;
            case 34:
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                // Event 34 carries a string array: lesson id, video id and an optional third entry
                // "true" that starts playback at once. A missing video id with auto-start only
                // shows a toast and hides the countdown.
                String[] vidStr = (String[]) event.getData();
                mPlaybackId = Integer.parseInt(vidStr[0]);
                mVideoId = vidStr[1];
                isLiving = false;
                isFirstInto = true;//再次进入时刷新
                boolean isStart = vidStr.length > 2 && vidStr[2].equals("true");
                if (mVideoId == null && isStart) {
                    ToastUtil.show("暂未上传回放视频");
                    bindingView.llCountdown.setVisibility(View.GONE);
                    return;
                }
                btnCanPlay();
                if (isStart) {
                    btnPlayClick();
                }
                break;
            case 18:
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                // Event 18 carries pull parameters, start time, an auto-start flag and the live
                // id. A missing pull address with auto-start reloads the details instead of
                // playing.
                String[] data = (String[]) event.getData();
                mLivePullUrl = data[0];
                mLiveStartTime = data[1];
                mLiveId = Integer.parseInt(data[3]);
                isLiving = true;
                isFirstInto = true;
                boolean isStartLive = data[2].equals("true");
                if (mLivePullUrl == null && isStartLive) {
                    ToastUtil.show("直播信息错误,正在刷新...");
                    loadData();
                    return;
                }
                // Only the part before the first "&" is kept: "a&b" becomes "a".
                if (mLivePullUrl != null && mLivePullUrl.contains("&")) {
                    mLivePullUrl = mLivePullUrl.split("&")[0];
                }
                if (mLivePullUrl != null) {
                    // The kept parameters become the query string of the fixed rtmp pull address,
                    // with the course room id as the path.
                    mLivePullUrl = "rtmp://pull.learning.example/live/" + mLiveRoomId + "?" + mLivePullUrl;
                }

                btnCanPlay();
                if (isStartLive) {
                    btnPlayClick();
                }
                break;
            case 19:
                // Event 19 carries a start time in epoch milliseconds. Within one second of now
                // the play button is shown directly; otherwise a countdown of the remaining time
                // replaces it, e.g. 65000 ms ticks every second.
                long time = (long) event.getData();
                long distance = time - System.currentTimeMillis();
                if (distance <= 1000) {
                    btnCanPlay();
                    return;
                }
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mTimer = new TimeCount(distance, 1000);
                mTimer.start();
                bindingView.ivPlay.setVisibility(View.GONE);
                bindingView.llCountdown.setVisibility(View.VISIBLE);
                break;
            case 278:
                goLogin();
                break;
            case 53:
                // The second id must equal the mSendTime of the latest parseData call, which was
                // also sent to the detail fragment; any other value is ignored.
                long[] ids = (long[]) event.getData();
                if (ids[1] == mSendTime) {
                    resetViewPagerHeight(mSelectedPage);
                }
                break;
        }
    }

    /**
     * Shows the play button in its paused look and hides the countdown; the button does not start
     * anything by itself.
     */
    private void btnCanPlay() {
        bindingView.llCountdown.setVisibility(View.GONE);
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
        isPlaying = false;
        bindingView.ivPlay.setVisibility(View.VISIBLE);

    }

    /**
     * 已报名
     */
    private void alreadEnroll() {
        // Marks the course enrolled, which unlocks btnPlayClick.
        isEnrolled = true;
        // 将按钮改为已报名状态
        bindingView.tvApply.setText("已报名");
        bindingView.tvApply.setBackgroundColor(getResources().getColor(R.color.text_color_99));
    }

    //解析直播详情
    private void parseData(String json) {
        // Code 1003 opens login and other non-1000 codes show the server text; a JSON exception
        // here is only printed and parsing continues with Gson.
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            if (code == 1003) {
                goLogin();
                return;
            } else if (code != 1000) {
                ToastUtil.show(object.getString("desc"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns without updating anything when the response has no data object.
        LiveDetailBean liveDetailBean = new Gson().fromJson(json, LiveDetailBean.class);
        if (liveDetailBean.getData() == null)
            return;
        mLiveChatId = liveDetailBean.getData().getRoomId();
        // The stamp is sent as the last entry of the teacher array so event 53 can be matched to
        // this load.
        mSendTime = System.currentTimeMillis();
        imgH = 0;

        // The detail fragment receives seven strings in this fixed order: head image, name, the un
        // field, teacher intro, room intro, teacher id and the stamp.
        String[] teacherInfoStr = {liveDetailBean.getData().getTeacherHead(),
                liveDetailBean.getData().getTeacherName(),
                liveDetailBean.getData().getUn(),
                liveDetailBean.getData().getTeacherIntro(),
                liveDetailBean.getData().getLiveRoomIntro(),
                liveDetailBean.getData().getTeacherId() + "",
                mSendTime + "",
        };
        detailFragListener.onReceiveActivityData(teacherInfoStr);
        mDirList = liveDetailBean.getData().getData();
        dirFragListener.onReceiveActivityData(mDirList);

        // A flag of 1 marks the course as already enrolled.
        if (liveDetailBean.getData().getFlag() == 1) {
            alreadEnroll();
        }
    }

    private void playAlic() {
        // Needs the pull address built from event 18. Rotates to landscape and prepares the
        // stream; onPrepared then starts it and joins the chat room.
        if (mLivePullUrl == null) {
            ToastUtil.show("暂未获取到直播信息");
            return;
        }
        changeOrientation();
        L.e(TAG, "mLivePullUrl = " + mLivePullUrl);
        AliyunLocalSource.AliyunLocalSourceBuilder build = new AliyunLocalSource.AliyunLocalSourceBuilder();
        build.setSource(mLivePullUrl);
        AliyunLocalSource source = build.build();
        mAliyunVodPlayer.prepareAsync(source);
    }

    private void startCheckOnlineNumTimer() {
        // Replaces any existing timer, then posts message 2 to the main-thread handler at once and
        // every 5 seconds. The timer runs as a daemon thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        };
        if (checkOnlineTimer != null) {
            checkOnlineTimer.cancel();
            checkOnlineTimer = null;
        }
        checkOnlineTimer = new Timer(true);
        checkOnlineTimer.schedule(task, 0, 5 * 1000);
    }

    /**
     * Message 2 asks JMessage for the room's info and writes its total member count; an empty or
     * null result leaves the label unchanged.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    L.i(TAG, "直播结束，自动退出");
                    ToastUtil.show("直播结束");
                    setResult(100);
                    finish();
                    break;
                case 2:
                    Set<Long> roomIds = new HashSet<>();
                    roomIds.add(mLiveChatId);
                    ChatRoomManager.getChatRoomInfos(roomIds, new RequestCallback<List<ChatRoomInfo>>() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, List<ChatRoomInfo> roomInfo) {
                            if (roomInfo == null || roomInfo.isEmpty()) {
                                return;
                            }
                            int totalMemberCount = roomInfo.get(0).getTotalMemberCount();
                            bindingView.tvOnlineNum.setText("在线人数（" + totalMemberCount + "）");
                        }
                    });
                    break;
            }
            return false;
        }
    });

    /**
     * 显示分享pop
     */
    private void showSharePop() {
        // A new share popup is built each time; the dim overlay is shown with it and hidden in its
        // dismiss listener.
        SharePopupWindow.Builder builder = new SharePopupWindow.Builder(this);
        builder.setOnItemClickListener(popListener);
        mPop = builder.create();
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bindingView.viewTrans.setVisibility(View.GONE);
            }
        });
        bindingView.viewTrans.setVisibility(View.VISIBLE);
        mPop.showAtLocation(bindingView.rlMain, Gravity.BOTTOM, 0, 0);
    }

    SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View v) {
            // Builds one web-page share with the app icon, cover URL, title and text. A logged-in
            // user's id is appended as uid: teachers (user type 1) take the teacher id, parents
            // the parent id, others the user id; a missing parent or user leaves 0.
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
            params.setImageData(bmp);
            String url = "http://api.learning.example/api/share/register";
            int shareUserId = 0;
            if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                if (SpUtil.getUserType() == 1) {
                    shareUserId = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class).getData().getTeacher().getId();
                } else if (MyApplication.isParent()) {
                    _User _user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                    if (_user.getData().getParent() != null) {
                        shareUserId = _user.getData().getParent().getId();
                    }
                } else {
                    _User _user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                    if (_user.getData().getUser() != null) {
                        shareUserId = _user.getData().getUser().getId();
                    }
                }
                url = "http://api.learning.example/api/share/register?uid=" + shareUserId;
            }
            params.setImageUrl(imgUrl);
            params.setTitleUrl(url);
            params.setTitle(title);
            params.setText("我正在#知行课堂#学习课程《" + title + "》，知行课堂APP针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            params.setUrl(url);

            switch (v.getId()) {
                case R.id.iv_wx:
                    ShareSDK.getPlatform(Wechat.NAME).share(params);
                    break;
                case R.id.iv_wxm:
                    ShareSDK.getPlatform(WechatMoments.NAME).share(params);
                    break;
                case R.id.iv_wb:
                    // 新浪微博分享
                    ShareSDK.getPlatform(SinaWeibo.NAME).share(params);
                    break;
                case R.id.iv_qq:
                    // QQ receives a fixed logo URL instead of the course cover.
                    params.setImageUrl("https://cdn.learning.example/images/logo/logo.png");
                    // QQ分享
                    ShareSDK.getPlatform(QQ.NAME).share(params);
                    break;
            }
            // The popup closes after any click, including views with no platform case.
            mPop.dismiss();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape back asks for confirmation through showExitPop, whose confirm stops
        // playback and rotates back; in portrait it closes the screen. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showExitPop();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // The back icons behave like the back key. The video area toggles controls only in
        // landscape, hiding the keyboard and input bar first if shown.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_landscape:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    showExitPop();
                } else {
                    finish();
                }
                break;
            case R.id.tv_apply:
                signUp();
                break;
            case R.id.iv_share:
                showSharePop();
                break;
            case R.id.iv_play:
                btnPlayClick();
                break;
            case R.id.tv_comment_send:
                sendComment();
                break;
            case R.id.tv_refresh:
                refreshLive();
                break;
            case R.id.tv_service:
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.et_comment:
                bindingView.rlInputComment.setVisibility(View.VISIBLE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                bindingView.etCommentInput.requestFocus();
                break;
            case R.id.rl_video:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    break;
                }
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(bindingView.rlMain.getWindowToken(), 0);
                    bindingView.rlInputComment.setVisibility(View.GONE);
                    bindingView.etCommentInput.clearFocus();
                }
                if (bindingView.rlBanner.getVisibility() == View.VISIBLE) {
                    allViewVisible(false);
                } else {
                    allViewVisible(true);
                }
                break;
        }
        // Runs for every click; ids these two switches do not list fall through them without
        // effect.
        clickQuality(view);
        clickSpeed(view);
    }

    private void btnPlayClick() {
        // Requires a stored user and enrolment; then recorded lessons toggle play/pause and live
        // streams start the stream.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            goLogin();
            return;
        }
        if (!isEnrolled) {
            ToastUtil.show("请先报名该课程哦");
            return;
        }
        if (!isLiving) {
            playRecord();
        } else {
            playAlic();
        }
    }

    /**
     * 刷新直播
     */
    private void refreshLive() {
        // Shows the loading dialog, which closes on prepare, on error or after 8 seconds, and
        // prepares the stream again.
        showLoadingDialog();
        playAlic();
    }

    private void playRecord() {
        // Pauses only when the player and the local flag both say playing; otherwise plays, which
        // also covers a finished or never-started video.
        if (mAliyunVodPlayer.isPlaying() && isPlaying) {
            L.e(TAG, "playRecord pause");
            pauseVideo();
        } else {
            L.e(TAG, "playRecord play");
            playVideo();
        }
    }

    private void pauseVideo() {
        // Stops progress polling and shows the controls without auto-hide, since the player is no
        // longer playing.
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
        mAliyunVodPlayer.pause();
        isPlaying = false;
        mHandler.removeCallbacks(progressRunnable);
        allViewVisible(true);
    }

    private void playVideo() {
        // The first play fetches a play auth and prepares; later plays rotate to landscape and
        // either restart a finished video from zero at 1x through replay() or resume with start().
        if (mVideoId == null) {
            ToastUtil.show("暂未上传回放视频");
            return;
        }
        if (isFirstInto) {
            /**
             * 第一次点击播放时，需要请求后台获取播放凭证
             */
            httpGetPlayAuth();
        } else {
            changeOrientation();
            bindingView.ivPlay.setImageResource(R.mipmap.video_icon_play);
            isPlaying = true;
            if (isPlayComplete) {
                bindingView.pbBottom.setProgress(0);
                bindingView.pbBottom.setSecondaryProgress(0);
                bindingView.sbarLive.setProgress(0);
                bindingView.sbarLive.setSecondaryProgress(0);
                bindingView.tvVideoTimeCurrent.setText("00:00:00");
                mAliyunVodPlayer.setPlaySpeed(1);
                mAliyunVodPlayer.replay();
                isPlayComplete = false;
            } else {
                mAliyunVodPlayer.start();
            }
        }
        // Polling starts immediately; progressRunnable just returns while the player is null.
        updateSeekBar();
    }

    /**
     * 弹出退出提示
     */
    private void showExitPop() {
        // Confirm dismisses the prompt and calls cancelFullScreen; cancel only dismisses. The dim
        // overlay is removed by the dismiss listener in both cases.
        CustomTipsPopView.Builder builder = new CustomTipsPopView.Builder(this);
        final CustomTipsPopView mPop = builder.create();
        builder.setOnItemClickListener(new CustomTipsPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                if (v.getId() == R.id.tv_cancel) {
                    mPop.dismiss();
                } else if (v.getId() == R.id.tv_confirm) {
                    mPop.dismiss();
                    cancelFullScreen();
                }
            }
        });
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bindingView.viewTrans.setVisibility(View.GONE);
            }
        });
        bindingView.viewTrans.setVisibility(View.VISIBLE);
        mPop.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
    }

    /**
     * 从后台获取播放凭证
     */
    private void httpGetPlayAuth() {
        // Requests the play auth for mPlaybackId. A network failure resets the play icon and
        // leaves fullscreen.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        params.put("lessonId", mPlaybackId);
        L.e(TAG, "httpGetPlayAuth lessonId =====" + mPlaybackId);
        HttpUtils.doPost("https://api.learning.example/api/liveRoom/playback", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取播放凭证失败====" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
                        isPlaying = false;
                        cancelFullScreen();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null)
                    return;
                final String json = response.body().string();
                L.e(TAG, "获取播放链接凭证成功=============");
                try {
                    JSONObject object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    final String data = object.optString("data");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1000 rotates and prepares with mVideoId and the returned auth;
                            // 1018 and 1019 only reset the icon; others also reload the cover and
                            // pass the code to LoginUtil.respError with 261 and 262.
                            switch (code) {
                                case 1000:
                                    if (data == null)
                                        return;
                                    changeOrientation();
                                    videoPlay(mVideoId, data);
                                    break;
                                case 1018:
                                case 1019:
                                    bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
                                    break;
                                default:
                                    bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
                                    GlideUtils.glideLoader(getApplicationContext(), imgUrl, bindingView.ivLiveBg);
                                    LoginUtil.respError(code, desc, 261, 262);
                                    break;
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
     * 播放视频
     */
    private void videoPlay(String mVid, String authInfo) {
        L.e(TAG, "mVid = " + mVid);
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_play);
        isPlaying = true;
        isFirstInto = false;
        // Sets the playing state before the source is ready and clears isFirstInto so later clicks
        // resume instead of fetching again; the source starts at quality "LD".
        AliyunPlayAuth.AliyunPlayAuthBuilder alyBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        alyBuilder.setVid(mVid);
        alyBuilder.setPlayAuth(authInfo);
        alyBuilder.setQuality("LD");
        AliyunPlayAuth playAuth = alyBuilder.build();
        mAliyunVodPlayer.prepareAsync(playAuth);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Blank input only warns. A missing conversation clears the input, rebuilds the
        // conversation and adapter and returns without sending.
        String comment = bindingView.etCommentInput.getText().toString();
        if (comment.trim().isEmpty()) {
            ToastUtil.show("请输入评论");
            return;
        }
        TextContent content = new TextContent(comment);
        L.e(TAG, "create send message conversation = " + mConv + "==content==" + content.toString());
        if (mConv == null) {
            dismissInput();
            ToastUtil.show("会话列表出错，正在重连...");
            mConv = JMessageClient.getChatRoomConversation(mLiveChatId);
            mChatAdapter = new ChattingListAdapter(this, mConv, null);
            bindingView.ddLv.setAdapter(mChatAdapter);
            return;
        }
        final cn.jpush.im.android.api.model.Message jMsg = mConv.createSendMessage(content);
        if (jMsg == null) {
            ToastUtil.show("消息发送失败，请稍后重试");
            return;
        }
        // The message is added to the list only in the completion callback and only for codes not
        // listed below, so failed sends are not shown.
        JMessageClient.sendMessage(jMsg);
        jMsg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                L.e(TAG, "SendCompleteCallback ==== " + i);
                // Each listed JMessage code maps to its own toast; other codes, including success,
                // are treated as sent.
                if (i == 847002 || i == 803012) {
                    ToastUtil.show("您已被管理员禁言，请稍后再试~");
                } else if (i == 803001 || i == 803002) {
                    ToastUtil.show("系统网络异常~");
                } else if (i == 803004) {
                    ToastUtil.show("讨论区异常，请稍后再试~");
                } else if (i == 803005) {
                    ToastUtil.show("请退出当前界面，重新进入直播间~");
                } else if (i == 803007) {
                    ToastUtil.show("消息长度超过限制~");
                } else if (i == 803009) {
                    ToastUtil.show("您输入的信息中含有敏感词汇~");
                } else if (i == 803010) {
                    ToastUtil.show("发送频率超过系统限制~");
                } else if (i == 803011) {
                    ToastUtil.show("消息格式配置错误~");
                } else {
                    mChatAdapter.addMsgToList(jMsg);
                    bindingView.ddLv.setSelection(bindingView.ddLv.getAdapter().getCount() - 1);
                }
            }
        });
        dismissInput();
    }

    /**
     * 接收聊天室消息
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        // Batches of more than one message keep only text messages for this room created after
        // mLiveStartTime. A single message is either a custom mute switch or, for this room, added
        // regardless of type or time.
        List<cn.jpush.im.android.api.model.Message> list = event.getMessages();
        if (list.size() > 1) {
            long longTime = DateUtils.str2Long(mLiveStartTime);
            for (cn.jpush.im.android.api.model.Message msg : list) {
                ChatRoomInfo roomInfo = (ChatRoomInfo) msg.getTargetInfo();
                long id = roomInfo.getRoomID();
                if (msg.getCreateTime() > longTime && id == mLiveChatId && msg.getContent().getContentType() == ContentType.text) {
                    mChatAdapter.addMsgToList(msg);
                }
            }
            bindingView.ddLv.setSelection(bindingView.ddLv.getAdapter().getCount() - 1);
        } else if (list.size() == 1) {
            // For custom content the text "1" disables the comment box with the muted hint and "0"
            // re-enables it; other values change nothing.
            String json = list.get(0).getContent().toJson();
            long id = ((ChatRoomInfo) list.get(0).getTargetInfo()).getRoomID();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String text1 = jsonObject.optString("text");
                // 自定义消息用于切换全员禁言状态
                if (list.get(0).getContent().getContentType() == ContentType.custom) {
                    if (text1.equals("1")) {
                        bindingView.etComment.setText("全员禁言中...");
                        bindingView.etComment.setEnabled(false);
                    } else if (text1.equals("0")) {
                        bindingView.etComment.setText("参与讨论...");
                        bindingView.etComment.setEnabled(true);
                    }
                } else {
                    if (id == mLiveChatId) {
                        mChatAdapter.addMsgToList(list.get(0));
                        bindingView.ddLv.setSelection(bindingView.ddLv.getAdapter().getCount() - 1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 登录状态改变事件，任何原因都退出登录
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Every login state change signs the user out.
        loginOut();
    }

    /**
     * 离线消息
     */
    public void onEvent(OfflineMessageEvent event) {
        // Delivered off the main thread, so the list is handled inside runOnUiThread; nothing is
        // added before the chat adapter exists.
        final List<cn.jpush.im.android.api.model.Message> msgs = event.getOfflineMessageList();
        L.e(TAG, "接收到离线消息" + msgs.size());
        final long longTime = DateUtils.str2Long(mLiveStartTime);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds only text messages for this room created after mLiveStartTime, without
                // scrolling the list.
                if (mChatAdapter == null) {
                    return;
                }
                for (cn.jpush.im.android.api.model.Message msg : msgs) {
                    if (msg.getCreateTime() > longTime && msg.getTargetInfo() instanceof ChatRoomInfo
                            && ((ChatRoomInfo) msg.getTargetInfo()).getRoomID() == mLiveChatId
                            && msg.getContent().getContentType() == ContentType.text) {
                        mChatAdapter.addMsgToList(msg);
                    }
                }
            }
        });
    }

    /**
     * 用户退出
     */
    private void loginOut() {
        // Logs out on the server. A non-1000 response shows the server text and stops; otherwise,
        // including a JSON error, local user data is cleared, JMessage is logged out, EventBean 8
        // is sent and the screen closes.
        ToastUtil.show("账号已在其他地方登录");
        String userToken = SpUtil.getUserToken();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", userToken);
        HttpUtils.doPost("https://api.learning.example/api/user/logout", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "用户登出失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("用户登出失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String string = response.body().string();
                L.e(TAG, "用户登出成功====" + string);
                try {
                    final JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    if (code != 1000) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(jsonObject.optString("desc"));
                            }
                        });
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SpUtil.cleanUserInfo();
                JMessageClient.logout();//退出登录
                EventBusUtil.sendEvent(new EventBean(8));//退出登录
                finish();
            }
        });
    }

    /**
     * 初始化软键盘隐藏和显示的监听
     */
    private void initSoftKeyBoard() {
        // Watches every global layout pass to detect the keyboard and keep the comment input bar
        // just above it.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mIsSoftKeyboardShowing = false;
        mKeyboardStateListeners = new ArrayList<>();
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                LiveDetailActivity2.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenH = ScreenUtil.getScreenHeightPx(LiveDetailActivity2.this);
                int softInputH = screenH - r.bottom;
                // Treats a hidden area over a third of the screen as the keyboard: with height
                // 2000 and visible bottom 1200, 800 > 666 counts as showing.
                boolean isShowing = softInputH > (screenH / 3);
                // Listeners are notified only on a change of state, not on each layout pass.
                if ((mIsSoftKeyboardShowing && !isShowing) || (!mIsSoftKeyboardShowing && isShowing)) {
                    mIsSoftKeyboardShowing = isShowing;
                    // Notify listeners
                    for (int i = 0; i < mKeyboardStateListeners.size(); i++) {
                        OnSoftKeyboardStateChangedListener l = mKeyboardStateListeners.get(i);
                        l.OnSoftKeyboardStateChanged(mIsSoftKeyboardShowing, softInputH);
                    }
                }
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) bindingView.rlInputComment.getLayoutParams();
                if (isShowing) {
                    if (bindingView.rlInputComment.getVisibility() == View.GONE) {
                        bindingView.rlInputComment.setVisibility(View.VISIBLE);
                        bindingView.etCommentInput.requestFocus();
                    }
                    // The input bar's bottom margin equals the keyboard height so it sits on top
                    // of it; when the keyboard closes the margin goes back to 0 and the bar is
                    // hidden.
                    ll.setMargins(0, 0, 0, softInputH);
                    bindingView.rlInputComment.setLayoutParams(ll);
                } else {
                    ll.setMargins(0, 0, 0, 0);
                    bindingView.rlInputComment.setLayoutParams(ll);

                    if (bindingView.rlInputComment.getVisibility() == View.VISIBLE) {
                        bindingView.rlInputComment.setVisibility(View.GONE);
                    }
                }

            }
        };
        // The listener is removed in onDestroy with the API-level-appropriate method.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    /**
     * Receives the new shown state and the computed keyboard height in pixels.
     */
    public interface OnSoftKeyboardStateChangedListener {
        void OnSoftKeyboardStateChanged(boolean softKeyboardShown, int softKeyboardHeight);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Counts down to a scheduled live start; onTick shows the remaining whole seconds and
         * onFinish re-enables play.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Finishing does nothing when no catalogue is loaded or the countdown is already
            // hidden; otherwise the catalogue fragment gets the same list again.
            if (mDirList == null || bindingView.llCountdown.getVisibility() != View.VISIBLE)
                return;
            btnCanPlay();
            dirFragListener.onReceiveActivityData(mDirList);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second: 64999 ms shows as 64 seconds.
            bindingView.tvCountdown.setText(DateUtils.convertSecToTimeString(millisUntilFinished / 1000));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pause flag so a later onPrepared may start playback, and restarts a live
        // stream that was stopped while paused in landscape.
        isOnPause = false;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isLiving) {
                isLivingPause = false;
                if (mAliyunVodPlayer != null && !mAliyunVodPlayer.isPlaying()) {
                    playAlic();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In landscape a live stream is stopped and flagged for restart in onResume, and a playing
        // recorded video is paused with its controls shown.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isLiving) {
                isLivingPause = true;
                if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
                    mAliyunVodPlayer.stop();
                }
            } else {
                if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
                    pauseVideo();
                }
            }
        }
        // Set after the handling above so onPrepared callbacks arriving while paused do not start
        // playback.
        isOnPause = true;

    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // Leaves the chat room, stops JMessage delivery and removes the keyboard listener before
        // tearing down timers, polls and dialogs.
        super.onDestroy();
        leaveJMRoom();
        JMessageClient.unRegisterEventReceiver(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (checkOnlineTimer != null) {
            checkOnlineTimer.cancel();
            checkOnlineTimer = null;
        }
        // Clears any member-count poll already queued after the timer was cancelled.
        handler.removeMessages(2);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mHandler != null) {
            mHandler = null;
        }
        // The player is stopped, released and nulled, so player callbacks that check for null
        // return early.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
        if (bindingView.svLive.getHolder() != null) {
            bindingView.svLive.getHolder().removeCallback(surfaceHolder);
        }
    }

    /**
     * Pull-to-refresh reloads the course details; loadData stops the spinner when it finishes.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

}
