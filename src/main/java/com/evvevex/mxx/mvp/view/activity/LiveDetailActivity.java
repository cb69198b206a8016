/*
 * Runs the detail screen for one live course. A header video area plays either a live stream or a
 * recorded playback through the Aliyun VOD player. Below it sit a scrolling page with two tabbed
 * fragments, a sign-up bar and, in live mode, a chat panel with a comment box. Bus events switch
 * between live and playback mode by setting isLiving and handing stream data to the presenter. The
 * presenter loads data, handles enrolment, login and chat, and calls back through the
 * ILiveDetailView methods. Shared flags (isLiving, isFirstInto, isPlaying, isPlayComplete,
 * isOnPause) and one Handler for the progress refresh and the control auto-hide tie the player
 * callbacks, clicks and lifecycle together.
 */
package com.evvevex.mxx.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.evvevex.mxx.Interface.ToFragmentListener;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LiveDetailBean;
import com.evvevex.mxx.databinding.ActivityLiveDetail2Binding;
import com.evvevex.mxx.fragment.LiveDetailFragment;
import com.evvevex.mxx.fragment.LiveDirFragment;
import com.evvevex.mxx.mvp.presenter.ILiveDetailPresenter;
import com.evvevex.mxx.mvp.presenter.LiveDetailPresenter;
import com.evvevex.mxx.mvp.view.Interface.ILiveDetailView;
import com.evvevex.mxx.utils.GlideUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view half of an MVP pair: clicks go to the ILiveDetailPresenter, and the presenter
 * drives this screen back through the ILiveDetailView overrides below. All widgets are reached
 * through the inherited data-binding field bindingView.
 */
public class LiveDetailActivity extends BaseActivity2<ActivityLiveDetail2Binding> implements View.OnClickListener, ILiveDetailView {

    public static final String TAG = "LiveDetailActivity";
    /**
     * Parsed from index 6 of the intro array in resetFragData; event code 53 compares its second
     * long against this value, so only the matching event re-measures the pager.
     */
    private long mSendTime;

    /**
     * Callback for soft keyboard transitions; the global layout listener in initSoftKeyBoard calls
     * each registered instance with the new state and the keyboard height in pixels.
     */
    public interface OnSoftKeyboardStateChangedListener {
        void OnSoftKeyboardStateChanged(boolean isSoftKeyboardShowing, int keyboardHeight);
    }

    /**
     * These fields start as empty strings, but getIntentInfo overwrites them with getStringExtra,
     * which yields null for a missing extra.
     */
    private String title = "", imgUrl = "";
    /**
     * Pixel sizes computed once in initVideoViewHeight: screen sizes from ScreenUtil, the 16:9
     * portrait player height, and the 16:9 landscape surface size capped by the screen's long
     * side.
     */
    private int screenW, screenH, videoHeight, svWidth, svHeight;
    private List<Fragment> mFragmentArrayList = new ArrayList<>();
    /**
     * isFirstInto is true until onPrepared or videoIconPlay(true) runs; playVideo uses it to
     * choose between requesting play auth and resuming. isPlaying tracks the play icon, apart from
     * the player's own isPlaying().
     */
    private boolean isEnrolled = false, isMyLive = false, isFirstInto = true, isPlaying = false;
    /**
     * isPlayComplete makes the next play replay from the start; isOnPause keeps onPrepared from
     * auto-starting while the activity is paused.
     */
    private boolean isPlayComplete = false, isOnPause = false;
    /**
     * Filled with the media's qualities after preparation; setQuality falls back to entries of
     * this list by position.
     */
    private List<String> qualityList = new ArrayList<>();
    /**
     * Runs the 500 ms progress loop and the 3 s auto-hide of the controls; onDestroy clears all
     * its posts and nulls it.
     */
    private Handler mHandler = new Handler();
    /**
     * Label written to the quality button once a quality change succeeds.
     */
    private String selectQuality = "标清";//当前选择的画质
    private String time, expireTime;
    private ILiveDetailPresenter mPresenter;
    private float fee;
    private long mLiveRoomId;
    private InputMethodManager inputManager;//软键盘管理类
    private boolean mIsSoftKeyboardShowing;// 键盘显示状态
    /**
     * Listeners told of keyboard show/hide transitions; created empty in initSoftKeyBoard.
     */
    private ArrayList<OnSoftKeyboardStateChangedListener> mKeyboardStateListeners;
    /**
     * isLiving selects live-stream handling over playback and is set by events 18 and 34;
     * isLivingPause marks a live stream left in landscape by onPause, so the switch back to
     * portrait restores the chat views.
     */
    private boolean isLiving, isLivingPause = false;
    /**
     * mSelectedPage holds the current pager page so event 53 can re-measure it.
     */
    private int detailFragH = 0, mSelectedPage = 0;
    /**
     * mDialog shows a message while the quality changes; mLoadingDialog has no message and covers
     * a live refresh.
     */
    private LoadingDialog mDialog, mLoadingDialog;
    private AliyunVodPlayer mAliyunVodPlayer;
    /**
     * The two tab fragments cast to ToFragmentListener; they receive data from resetFragData and
     * notifyDirList.
     */
    private ToFragmentListener detailFragListener, dirFragListener;
    /**
     * Kept as a field so onDestroy removes the same listener instance from the decor view tree.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;

    @Override
    public void init() {
        // The base class runs first, before this class sets the layout and orientation.
        super.init();
        setContentView(R.layout.activity_live_detail2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        hideToolBar(View.GONE);

        // The presenter is built before any step below, because the listeners and callbacks set up
        // here call into it.
        mPresenter = new LiveDetailPresenter(this, this);

        getIntentInfo();

        // Sizes are computed before the surface and player are wired. The keyboard manager must
        // exist before a comment click or dismissInput uses it.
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

        // Copies each edit in the full input field into the short comment trigger, so both show
        // the same text.
        bindingView.etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bindingView.etComment.setText(s);
            }
        });

        // A pull to refresh reloads the detail through loadData and the presenter.
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);

    }

    private void getIntentInfo() {
        // Read as an int extra with default 0, then widened into the long field.
        mLiveRoomId = getIntent().getIntExtra("liveRoomId", 0);
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        expireTime = getIntent().getStringExtra("expireTime");
        String stCount = getIntent().getStringExtra("stCount");
        imgUrl = getIntent().getStringExtra("cover");
        bindingView.tvTitle.setText(title);
        bindingView.tvTime.setText(time);
        bindingView.tvExpiredTime.setText(expireTime);
        bindingView.tvCount.setText(stCount);
        // For the user's own live, the sign-up bar is hidden, the user counts as enrolled and fee
        // stays 0. Otherwise the price shows: a fee of 9.9 shows "9.9", and a fee of 0 or a
        // missing fee shows the free label and hides the unit.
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

    /**
     * Measures the header views with unspecified specs, so their heights are known before layout,
     * and installs a listener that fades the banner and pins the top tabs as the page scrolls.
     */
    protected void setScrollListener() {
        int statusH = StatusBarUtils.getStatusBarHeight(this);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bindingView.rlBanner.measure(w, h);
        bindingView.rlScroll.measure(w, h);
        bindingView.tabLiveTop.measure(w, h);
        // Scroll offset in pixels at which the banner turns opaque and the pinned tabs appear: the
        // info block's measured height minus the status bar height.
        final int top = bindingView.rlScroll.getMeasuredHeight() - statusH;
        bindingView.scrollView.setListener(new MyScrollView.OnScrollChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // In portrait, pull to refresh is enabled only at scroll offset 0, so scrolling
                // back up inside the page does not start a refresh.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    bindingView.swipeLayout.setEnabled(y <= 0);
                }
                //如果sv的y大于判断的目标值，就将标题栏的背景设置为不透明，并显示顶部Tab
                if (y >= top) {
                    bindingView.tabLiveTop.setVisibility(View.VISIBLE);
                    bindingView.rlBanner.getBackground().mutate().setAlpha(255);
                } else {
                    //否则按滑动距离设置标题栏背景的透明度，并隐藏顶部Tab
                    int alpint = (int) (oldy * (255f / (top + 0f)));
                    bindingView.rlBanner.getBackground().mutate().setAlpha(alpint);
                    bindingView.tabLiveTop.setVisibility(View.GONE);
                    if (alpint < 130) {
                        setBtnColor(false);
                    } else {
                        setBtnColor(true);
                    }
                }
                // At offset 0 the banner is transparent with light icons. Otherwise the icon
                // colour follows the alpha now on the drawable, with 130 as the switch point.
                if (y <= 0) {
                    setBtnColor(false);
                    bindingView.rlBanner.getBackground().mutate().setAlpha(0);
                } else {
                    if (bindingView.rlBanner.getBackground().getAlpha() < 130) {
                        setBtnColor(false);
                    } else {
                        setBtnColor(true);
                    }
                }
                int measuredHeight = scrollView.getHeight();
                int innerHeight = scrollView.getChildAt(0).getHeight();
            }
        });
        // The banner starts fully transparent. mutate() gives the background its own state, so
        // alpha changes do not reach other users of the same drawable.
        bindingView.rlBanner.getBackground().mutate().setAlpha(0);
    }

    /**
     * true sets the dark back and share icons for an opaque banner; false sets the light ones for
     * a transparent banner.
     */
    private void setBtnColor(boolean isDark) {
        if (isDark) {
            bindingView.ivBack.setImageResource(R.mipmap.ic_path_black);
            bindingView.ivShare.setImageResource(R.mipmap.video_icon_share);
        } else {
            bindingView.ivBack.setImageResource(R.mipmap.ic_path_white);
            bindingView.ivShare.setImageResource(R.mipmap.teacher_icon_share);
        }
    }

    private void initTab() {
        // Page 0 is the detail fragment and page 1 the directory fragment; resetViewPagerHeight
        // and the tab labels depend on this order.
        Fragment liveDetailFragment = LiveDetailFragment.newInstance();
        Fragment liveDirFragment = LiveDirFragment.newInstance();
        mFragmentArrayList.add(liveDetailFragment);
        mFragmentArrayList.add(liveDirFragment);
        detailFragListener = (ToFragmentListener) liveDetailFragment;
        dirFragListener = (ToFragmentListener) liveDirFragment;
        MyFragmentPageAdapter myFragmentPageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), mFragmentArrayList);

        bindingView.vpLive.addOnPageChangeListener(pageChangeListener);
        bindingView.vpLive.setAdapter(myFragmentPageAdapter);

        // Both tab strips bind to the same pager, so either one switches pages. setupWithViewPager
        // rebuilds the tabs, which is why the titles are set after it.
        bindingView.tabLive.setupWithViewPager(bindingView.vpLive);//绑定
        bindingView.tabLive.getTabAt(0).setText("详情");
        bindingView.tabLive.getTabAt(1).setText("目录");
        bindingView.tabLiveTop.setupWithViewPager(bindingView.vpLive);//绑定
        bindingView.tabLiveTop.getTabAt(0).setText("详情");
        bindingView.tabLiveTop.getTabAt(1).setText("目录");
        bindingView.tabLive.getTabAt(0).select();
        bindingView.tabLiveTop.getTabAt(0).select();
        // The shared listener is added after the initial select, so the first tab's bold,
        // coloured, indicator style is applied by hand in the loop below.
        bindingView.tabLive.addOnTabSelectedListener(tabSelectListener);
        bindingView.tabLiveTop.addOnTabSelectedListener(tabSelectListener);

        int tabsCount = mFragmentArrayList.size();
        //为两个TabLayout中的每个Tab设置自定义视图
        for (int i = 0; i < tabsCount; i++) {
            TabLayout.Tab tab = bindingView.tabLive.getTabAt(i);
            TabLayout.Tab tab2 = bindingView.tabLiveTop.getTabAt(i);
            tab.setCustomView(R.layout.custom_tab_layout_text2);
            tab2.setCustomView(R.layout.custom_tab_layout_text2);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            TextView textView2 = (TextView) tab2.getCustomView().findViewById(R.id.text1);
            ImageView ivIndicator = (ImageView) tab.getCustomView().findViewById(R.id.iv_indicator);
            ImageView ivIndicator2 = (ImageView) tab2.getCustomView().findViewById(R.id.iv_indicator);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text1).setSelected(true);
                textView.setText("详情");
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView2.setText("详情");
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivIndicator.setVisibility(View.VISIBLE);
                ivIndicator2.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_00));
                textView2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_00));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText("目录");
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView2.setText("目录");
            }
        }

    }

    /**
     * When a page is selected, stores its index and gives the pager an explicit height taken from
     * that page's measured content.
     */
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
     * Used by both tab strips: a selected tab moves the pager and turns bold with the indicator,
     * and an unselected tab reverts. A tab without a custom view gets one first.
     */
    TabLayout.OnTabSelectedListener tabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            bindingView.vpLive.setCurrentItem(tab.getPosition());
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab_layout_text2);
            }
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_00));
            ImageView ivIndicator = (ImageView) tab.getCustomView().findViewById(R.id.iv_indicator);
            ivIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab_layout_text2);
            }
            ImageView ivIndicator = (ImageView) tab.getCustomView().findViewById(R.id.iv_indicator);
            ivIndicator.setVisibility(View.GONE);
            TextView textView2 = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_33));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Finds the page view by child index and returns silently if that child does not exist yet.
     * measure(0,0) is an unspecified measure, giving the content's natural height. Page 0 gets 400
     * extra pixels, so a detail page measuring 1200 px makes the pager 1600 px.
     */
    @Override
    public void resetViewPagerHeight(int position) {
        View child = bindingView.vpLive.getChildAt(position);
        if (child != null) {
            child.measure(0, 0);
            int height = child.getMeasuredHeight();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bindingView.vpLive.getLayoutParams();
            if (position == 0) {
                height = height + 400;
                linearParams.height = height;
            } else {
                linearParams.height = height;
            }
            bindingView.vpLive.setLayoutParams(linearParams);
        }
    }

    /**
     * Builds the player and connects its callbacks to the controls. Most callbacks branch on
     * isLiving, because live streams have no seek bar, quality or speed controls.
     */
    private void initAlicPlayer() {
        bindingView.sbarLive.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Tints the seek thumb with the theme colour.
        bindingView.sbarLive.getThumb().setColorFilter(getResources().getColor(R.color.app_theme), PorterDuff.Mode.SRC_ATOP);

        mAliyunVodPlayer = new AliyunVodPlayer(this);
        //设置是否循环播放
        mAliyunVodPlayer.setCirclePlay(false);
        mAliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // Fires when a source is ready, after the presenter has handed the player a URL or play
        // auth.
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //播放器已被释放时不做处理
                if (mAliyunVodPlayer == null) {
                    return;
                }
                isFirstInto = false;
                // A source that finishes preparing while the activity is paused is not started;
                // isFirstInto is still cleared.
                if (!isOnPause) {
                    mAliyunVodPlayer.start();
                    isPlaying = true;
                }

                // For playback: show the times and bars and hide the controls, collect the
                // available qualities, then reset to speed 1 and the quality code "SD" with the
                // matching buttons highlighted.
                if (!isLiving) {
                    preparedPlay();
                    //准备成功之后可以从SDK中获取视频的所有的清晰度
                    qualityList = mAliyunVodPlayer.getMediaInfo().getQualities();
                    mAliyunVodPlayer.setPlaySpeed(1);
                    changeSpeedStatus(bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                    mAliyunVodPlayer.changeQuality("SD");
                    changeSpeedStatus(bindingView.tvSD, bindingView.tvHD, bindingView.tvLD, bindingView.tvLD, bindingView.tvLD);

                } else {
                    //开始播放前初始化聊天信息
                    mPresenter.initChat(bindingView.ddLv);
                    disLoadingDialog();
                    bindingView.rlLiveError.setVisibility(View.GONE);
                    bindingView.rlConversation.setVisibility(View.VISIBLE);
                    bindingView.rlComment.setVisibility(View.VISIBLE);
                }
            }
        });

        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion of a playback, the bottom bar jumps to the final position.
                // isPlayComplete makes the next play replay from the start, the controls show and
                // the progress loop stops.
                if (isLiving) {

                } else {
                    //播放完成调用
                    bindingView.pbBottom.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
                    isPlayComplete = true;
                    bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
                    isPlaying = false;
                    showAllBtn();
                    mHandler.removeCallbacks(progressRunnable);
                }
            }
        });
        mAliyunVodPlayer.setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                //重新开始播放调用
                preparedPlay();
            }
        });
        // The buffering label shows between load start and load end; only playback updates its
        // percentage text.
        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                //缓冲播放调用
                bindingView.tvLoading.setVisibility(View.VISIBLE);
            }

            //缓冲成功调用
            @Override
            public void onLoadEnd() {
                bindingView.tvLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int progress) {
                //缓冲的进度变化调用
                if (!isLiving)
                    bindingView.tvLoading.setText("正在缓冲中..." + progress + "%");

            }
        });
        // The cover image stays over the surface until the first frame renders.
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                //播放第一帧开始调用
                bindingView.ivLiveBg.setVisibility(View.GONE);

            }
        });

        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                //播放停止调用
                if (!isLiving) {
                    // When playback stops, the controls are shown again.
                    showAllBtn();
                }

            }
        });

        // Both outcomes close the switching dialog. The button label, play icon and restart of the
        // progress loop happen only for a playback in landscape, and a portrait failure shows no
        // toast.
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
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    return;
                ToastUtil.show("画质切换失败");

            }
        });

        // Any error brings the cover back. For live, isFirstInto picks between two error texts (no
        // successful prepare since the last start versus a problem after one), then the error
        // panel replaces the cover and the loading dialog closes. For playback, a toast is shown.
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
     * Pull to refresh reloads the detail.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    @Override
    public void swipeRefresh(boolean isRefresh) {
        bindingView.swipeLayout.setRefreshing(isRefresh);
    }

    /**
     * Schedules the auto-hide and refreshes the time labels only while the player is playing; when
     * paused, any pending hide is removed so the controls stay up.
     */
    @Override
    public void showAllBtn() {
        if (mAliyunVodPlayer.isPlaying()) {
            autoCancelBtn();
            showVideoTime();
        } else {
            cancelBtnGone();
        }
        allViewVisible(true);
    }

    /**
     * The max of both bars is the duration, cast to int, so progress values use the same unit as
     * getCurrentPosition and seekTo.
     */
    private void preparedPlay() {
        showVideoTime();
        updateSeekBar();
        allViewVisible(false);

        bindingView.sbarLive.setMax((int) mAliyunVodPlayer.getDuration());
        bindingView.pbBottom.setMax((int) mAliyunVodPlayer.getDuration());
    }

    /**
     * Live mode toggles only the banner. Playback mode also toggles the play button, bottom bar
     * and thin progress strip, and hiding closes both option panels. Showing removes pending hides
     * and then posts a new 3 s hide.
     */
    private void allViewVisible(boolean isShow) {
        if (isShow) {
            bindingView.rlBanner.setVisibility(View.VISIBLE);
            if (isLiving) return;
            bindingView.ivPlay.setVisibility(View.VISIBLE);
            bindingView.rlVideoBottom.setVisibility(View.VISIBLE);
            bindingView.pbBottom.setVisibility(View.GONE);
            cancelBtnGone();
            autoCancelBtn();
        } else {
            bindingView.rlBanner.setVisibility(View.GONE);
            if (isLiving) return;
            bindingView.ivPlay.setVisibility(View.GONE);
            bindingView.llVideoQuality.setVisibility(View.GONE);
            bindingView.llPlaySpeed.setVisibility(View.GONE);
            bindingView.rlVideoBottom.setVisibility(View.GONE);
            bindingView.pbBottom.setVisibility(View.VISIBLE);
            cancelBtnGone();
        }
    }

    /**
     * 自动取消
     */
    private void autoCancelBtn() {
        // Each call queues another delayed run; cancelBtnGone removes every queued run of this
        // runnable.
        mHandler.postDelayed(hideAllBtnRunnable, 3000);
    }

    /**
     * 取消自动
     */
    private void cancelBtnGone() {
        mHandler.removeCallbacks(hideAllBtnRunnable);
    }

    /**
     * 更新seekbar
     */
    private void updateSeekBar() {
        // Starts the self-rescheduling progress loop.
        mHandler.post(progressRunnable);
    }

    Runnable hideAllBtnRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the controls only if they are still shown, neither option panel is open and
            // the player is playing, so open panels or a paused video keep the controls up.
            if (bindingView.rlBanner.getVisibility() == View.VISIBLE && bindingView.llVideoQuality.getVisibility() == View.GONE && mAliyunVodPlayer.isPlaying() && bindingView.llPlaySpeed.getVisibility() == View.GONE) {
                bindingView.rlBanner.setVisibility(View.GONE);
                if (isLiving) return;
                bindingView.rlVideoBottom.setVisibility(View.GONE);
                bindingView.ivPlay.setVisibility(View.GONE);
                bindingView.pbBottom.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Every 500 ms, copies the position and buffered position into both bars and the time label.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAliyunVodPlayer == null) {
                return;
            }
            // Once the position reaches the duration, writes the full duration and stops
            // rescheduling.
            if (mAliyunVodPlayer.getCurrentPosition() >= mAliyunVodPlayer.getDuration()) {
                bindingView.tvVideoTimeCurrent.setText("" + Util.ChangeLongToTime2(mAliyunVodPlayer.getDuration()));
                return;
            }
            long curPosition = mAliyunVodPlayer.getCurrentPosition();
            bindingView.sbarLive.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
            bindingView.sbarLive.setSecondaryProgress(mAliyunVodPlayer.getBufferingPosition());
            bindingView.pbBottom.setProgress((int) mAliyunVodPlayer.getCurrentPosition());
            bindingView.pbBottom.setSecondaryProgress(mAliyunVodPlayer.getBufferingPosition());
            bindingView.tvVideoTimeCurrent.setText("" + Util.ChangeLongToTime2(curPosition));
            mHandler.postDelayed(progressRunnable, 500);
        }
    };

    private void initDialog() {
        // mDialog shows a message while the quality changes; mLoadingDialog has none and covers a
        // live refresh.
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this);
        loadBuilder.setShowMessage(true);
        loadBuilder.setMessage("正在切换画质");

        mDialog = loadBuilder.create();
        LoadingDialog.Builder loadBuilder2 = new LoadingDialog.Builder(this);
        loadBuilder2.setShowMessage(false);
        loadBuilder.setCancelOutside(true);
        mLoadingDialog = loadBuilder2.create();
    }

    private void disLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Auto-closes after 8 s through a fresh Handler rather than mHandler, so clearing mHandler in
     * onDestroy does not cancel it; the null check in disLoadingDialog then makes the late call do
     * nothing.
     */
    private void showLoadingDialog() {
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

    private void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Same 8 s auto-close as the loading dialog, for the case where no quality callback arrives.
     */
    private void showDialog() {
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
     * Writes the current position and the total duration through Util.ChangeLongToTime2.
     */
    private void showVideoTime() {
        long curPosition = mAliyunVodPlayer.getCurrentPosition();
        long Duration = mAliyunVodPlayer.getDuration();
        bindingView.tvVideoTimeCurrent.setText("" + Util.ChangeLongToTime2(curPosition));
        bindingView.tvVideoTimeAll.setText("" + Util.ChangeLongToTime2(Duration));
    }

    /**
     * 速度切换监听
     */
    private void clickSpeed(View view) {
        // Runs for every click, so ids other than the speed controls fall through without effect.
        // The speed button toggles its panel: closing restarts the auto-hide, and opening closes
        // the quality panel.
        switch (view.getId()) {
            case R.id.tv_speed:
                if (bindingView.llPlaySpeed.getVisibility() == View.VISIBLE) {
                    bindingView.llPlaySpeed.setVisibility(View.GONE);
                    autoCancelBtn();
                    break;
                }
                bindingView.llPlaySpeed.setVisibility(View.VISIBLE);
                bindingView.llVideoQuality.setVisibility(View.GONE);
                break;

            // Each speed option sets the rate, hides the controls and highlights its own button.
            case R.id.tv_play_speed_1_5:
                setPlaySpeed(1.5f);
                changeSpeedStatus(bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed125:
                setPlaySpeed(1.25f);
                changeSpeedStatus(bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed_1:
                setPlaySpeed(1f);
                changeSpeedStatus(bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed_2:
                setPlaySpeed(2f);
                changeSpeedStatus(bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed15, bindingView.tvPlaySpeed075);
                break;
            case R.id.tv_play_speed075:
                setPlaySpeed(0.75f);
                changeSpeedStatus(bindingView.tvPlaySpeed075, bindingView.tvPlaySpeed125, bindingView.tvPlaySpeed1, bindingView.tvPlaySpeed2, bindingView.tvPlaySpeed15);
                break;

        }
    }

    /**
     * 画质切换监听
     */
    private void clickQuality(View view) {
        // Runs for every click like clickSpeed. The quality button toggles its panel, and each
        // option stores its label for the success callback before requesting the change.
        switch (view.getId()) {
            case R.id.tv_video_quality:
                if (bindingView.llVideoQuality.getVisibility() == View.VISIBLE) {
                    bindingView.llVideoQuality.setVisibility(View.GONE);
                    autoCancelBtn();
                    break;
                }
                bindingView.llVideoQuality.setVisibility(View.VISIBLE);
                bindingView.llPlaySpeed.setVisibility(View.GONE);
                break;

            case R.id.tv_HD:
                selectQuality = "高清";
                setQuality(1);
                changeSpeedStatus(bindingView.tvHD, bindingView.tvSD, bindingView.tvLD, bindingView.tvLD, bindingView.tvLD);
                break;
            case R.id.tv_SD:
                selectQuality = "标清";
                setQuality(0);
                changeSpeedStatus(bindingView.tvSD, bindingView.tvHD, bindingView.tvLD, bindingView.tvLD, bindingView.tvLD);
                break;
            case R.id.tv_LD:
                selectQuality = "流畅";
                setQuality(-1);
                changeSpeedStatus(bindingView.tvLD, bindingView.tvHD, bindingView.tvSD, bindingView.tvSD, bindingView.tvSD);
                break;

        }

    }

    /**
     * Maps the index to a preferred code (0 to "LD", 1 to "SD", any other value to "FD"). If the
     * media lacks that code, it picks from qualityList by position: 1 takes the first, -1 the
     * last, 0 the middle; with four entries, 4/2 gives index 2. The fallback needs a non-empty
     * list. It then hides the controls and shows the switching dialog.
     */
    private void setQuality(int quality) {
        String finalQuality;
        if (quality == 0) {
            finalQuality = "LD";
        } else if (quality == 1) {
            finalQuality = "SD";
        } else {
            finalQuality = "FD";
        }
        if (!qualityList.contains(finalQuality)) {
            if (quality == 1) {
                finalQuality = qualityList.get(0);
            } else if (quality == -1) {
                finalQuality = qualityList.get(qualityList.size() - 1);
            } else {
                finalQuality = qualityList.get(qualityList.size() / 2);
            }
        }
        mAliyunVodPlayer.changeQuality(finalQuality);
        allViewVisible(false);
        showDialog();
    }

    /**
     * Highlights the first view and resets the other four. Callers with fewer options repeat a
     * view, which only resets it again.
     */
    private void changeSpeedStatus(TextView selet, TextView view1, TextView view2, TextView view3, TextView view4) {
        selet.setBackgroundResource(R.color.speed_selected);
        view1.setBackgroundResource(R.color.text_color_cc00);
        view2.setBackgroundResource(R.color.text_color_cc00);
        view3.setBackgroundResource(R.color.text_color_cc00);
        view4.setBackgroundResource(R.color.text_color_cc00);
    }

    /**
     * 播放速度
     */
    private void setPlaySpeed(float rate) {
        // Hides the controls after a speed change, as setQuality does.
        mAliyunVodPlayer.setPlaySpeed(rate);
        allViewVisible(false);
    }

    /**
     * Rebuilds the layout for the new orientation: portrait shows the page sections again, and
     * landscape turns the video area into full screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the video area first, reading the orientation now in effect.
        resetVideoHeight();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            bindingView.rlComment.setVisibility(View.GONE);
            bindingView.rlConversation.setVisibility(View.GONE);
            // A live stream paused in landscape brings its chat and comment views back in
            // portrait; the flag is used once.
            if (isLivingPause) {
                bindingView.rlConversation.setVisibility(View.VISIBLE);
                bindingView.rlComment.setVisibility(View.VISIBLE);
                isLivingPause = false;
            }
            bindingView.swipeLayout.setEnabled(true);
            bindingView.ivBack.setImageResource(R.mipmap.ic_path_white);
            bindingView.rlInfo.setVisibility(View.VISIBLE);
            bindingView.rlOther.setVisibility(View.VISIBLE);
            bindingView.ivPlay.setVisibility(View.VISIBLE);
            // Returning to portrait shows the paused icon and clears isPlaying, matching
            // cancelFullScreen, which stops the player.
            bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
            isPlaying = false;
            bindingView.rlBanner.setVisibility(View.VISIBLE);
            bindingView.ivShare.setVisibility(View.VISIBLE);
            bindingView.rlVideoBottom.setVisibility(View.GONE);
            bindingView.llVideoQuality.setVisibility(View.GONE);
            bindingView.llPlaySpeed.setVisibility(View.GONE);
            bindingView.rlInputComment.setVisibility(View.GONE);
            bindingView.pbBottom.setVisibility(View.GONE);
            // The sign-up bar stays hidden on the user's own live.
            if (!isMyLive) {
                bindingView.rlBottom.setVisibility(View.VISIBLE);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLivingPause = false;
            // In landscape, the surface gets its 16:9 size centred, and the video container fills
            // the window.
            resetSVHeight();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            bindingView.rlVideo.setLayoutParams(rlLayoutParams);
            bindingView.swipeLayout.setEnabled(false);
            bindingView.ivBack.setImageResource(R.mipmap.live_path);
            bindingView.rlInfo.setVisibility(View.GONE);
            bindingView.rlOther.setVisibility(View.GONE);
            bindingView.rlBottom.setVisibility(View.GONE);
            bindingView.ivShare.setVisibility(View.GONE);

            // Playback shows its bottom controls and hides chat; live hides the play button and
            // bottom bar instead.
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
     * 初始化视频高度
     */
    private void initVideoViewHeight() {
        // Measures the panels with unspecified specs, then derives the sizes. On a 1080 x 1920
        // screen: videoHeight is 607, svHeight 1080, svWidth 1920 (not over 1920, so kept), and
        // the chat panel is 480 x 720.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bindingView.llVideoQuality.measure(w, h);
        bindingView.rlVideo.measure(w, h);
        bindingView.rlConversation.measure(h, w);
        screenW = ScreenUtil.getScreenWidthPx(this);
        screenH = ScreenUtil.getScreenHeightPx(this);
        videoHeight = (int) (screenW * (9 / 16f));
        svHeight = screenW;
        svWidth = (int) (svHeight * (16 / 9f));
        // If the 16:9 width exceeds the long side, the width is capped to it: with screenH 1800,
        // svWidth becomes 1800 and svHeight 1012.
        if (svWidth > screenH) {
            svWidth = screenH;
            svHeight = (int) (svWidth * (9 / 16f));
        }

        // The chat panel takes the width left beside a 4:3 region of the surface and two thirds of
        // its height, aligned to the surface's bottom end.
        AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams((int) (svWidth - svHeight / 3f * 4), (int) (svHeight * (2 / 3f)));
        params.addRule(RelativeLayout.ALIGN_END, R.id.sv_live);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.sv_live);
        bindingView.rlConversation.setLayoutParams(params);

        resetVideoHeight();

    }

    /**
     * Applies the landscape surface size, centred in its parent.
     */
    private void resetSVHeight() {
        ViewGroup.LayoutParams layoutParams = bindingView.svLive.getLayoutParams();
        RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
        rlLayoutParams.width = svWidth;
        rlLayoutParams.height = svHeight;
        rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bindingView.svLive.setLayoutParams(rlLayoutParams);
        if (!isLiving) {
            ViewGroup.LayoutParams params = bindingView.llVideoQuality.getLayoutParams();
            ViewGroup.LayoutParams vParams = bindingView.rlVideoBottom.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) params;
            // The option panels are 240 px wide and as tall as screenW minus the bottom bar
            // height; both panels share this one params object.
            layoutParams2.width = 240;
            layoutParams2.height = screenW - vParams.height;
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
            bindingView.llVideoQuality.setLayoutParams(layoutParams2);
            bindingView.llPlaySpeed.setLayoutParams(layoutParams2);
        }
    }

    /**
     * 判断横竖屏并重新设置视频高度
     */
    private void resetVideoHeight() {
        // Portrait sizes the container to screenW x videoHeight. Landscape swaps to screenH x
        // screenW, because both values were taken at start-up in portrait. In live mode the same
        // params also go to the surface and cover (portrait) or the container and error panel
        // (landscape).
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = bindingView.rlVideo.getLayoutParams();
            layoutParams.width = screenW;
            layoutParams.height = videoHeight;
            bindingView.rlVideo.setLayoutParams(layoutParams);
            if (!isLiving)
                return;
            bindingView.svLive.setLayoutParams(layoutParams);
            bindingView.ivLiveBg.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = bindingView.rlVideo.getLayoutParams();
            layoutParams.width = screenH;
            layoutParams.height = screenW;
            bindingView.ivLiveBg.setLayoutParams(layoutParams);
            if (!isLiving)
                return;
            bindingView.rlVideo.setLayoutParams(layoutParams);
            bindingView.rlLiveError.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void dismissInput() {
        // Hides the keyboard and the input row only when the input method is active; the texts are
        // reset in every case.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(bindingView.rlMain.getWindowToken(), 0);
            bindingView.rlInputComment.setVisibility(View.GONE);
        }
        bindingView.etComment.setText("参与讨论...");
        bindingView.etCommentInput.setText("");
    }

    /**
     * Stops the player and leaves landscape. isFirstInto is set again, so the next play goes back
     * through the presenter's play-auth or live start.
     */
    @Override
    public void cancelFullScreen() {
        //退出全屏时停止播放
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        isFirstInto = true;
        bindingView.rlLiveError.setVisibility(View.GONE);
        bindingView.rlVideoBottom.setVisibility(View.GONE);
        bindingView.ivLiveBg.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.removeCallbacks(hideAllBtnRunnable);
        // Playback hides its controls and marks the video complete; live drops the pause flag,
        // closes input and leaves the chat room.
        if (!isLiving) {
            cancelBtnGone();
            allViewVisible(false);
            isPlayComplete = true;
        } else {
            isLivingPause = false;
            dismissInput();
            mPresenter.leaveJMRoom();
        }
        // The orientation is forced last, after the flags above, so onConfigurationChanged sees
        // the updated state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void initSfv() {
        bindingView.svLive.getHolder().addCallback(surfaceHolder);
    }

    /**
     * The player draws on the surface once it is created, and size changes are forwarded to it.
     */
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

    /**
     * Dragging shows the time labels; releasing seeks to the thumb position, which is in player
     * time units because the bar's max is the duration.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //开始滑动
            showVideoTime();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //停止滑动
            mAliyunVodPlayer.seekTo(seekBar.getProgress());
        }
    };

    /**
     * Reloads the live detail for the room id read from the intent.
     */
    @Override
    public void loadData() {
        super.loadData();
        mPresenter.loadLiveDetail(mLiveRoomId);
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Codes 7 and 277 reload the detail; 278 asks the presenter for login.
        switch (event.getCode()) {
            case 7:
                loadData();
                break;
            case 277:
                loadData();
                break;
            case 18:
                // Code 18 enters live mode and hands the String[] payload to the presenter.
                // isFirstInto is reset so error texts and play flow start fresh.
                isLiving = true;
                isFirstInto = true;
                String[] liveRoomData = (String[]) event.getData();
                mPresenter.receiveLiveUrl(liveRoomData);
                break;
            case 19:
                // The payload is an end time in epoch milliseconds. With 60000 ms left, the
                // presenter counts down and the play button is hidden; at 1000 ms or less, play is
                // enabled at once.
                long endTime = (long) event.getData();
                long countdown = endTime - System.currentTimeMillis();
                if (countdown <= 1000L) {
                    btnCanPlay();
                } else {
                    mPresenter.startCountdownTimer(countdown);
                    bindingView.ivPlay.setVisibility(View.GONE);
                    bindingView.llCountdown.setVisibility(View.VISIBLE);
                }
                break;
            case 34:
                // Code 34 enters playback mode with the String[] payload passed to the presenter.
                isLiving = false;
                isFirstInto = true;
                String[] playback = (String[]) event.getData();
                mPresenter.receivePlaybackId(playback);
                break;
            case 53:
                // The payload is a long[]; only when its second element equals mSendTime is the
                // current page re-measured.
                long[] arr = (long[]) event.getData();
                if (arr[1] == mSendTime) {
                    resetViewPagerHeight(mSelectedPage);
                }
                break;

            case 278:
                mPresenter.goLogin();
                break;
        }
    }

    @Override
    public void setCountdownTxt(String text) {
        bindingView.tvCountdown.setText(text);
    }

    /**
     * Ends the countdown state: hides the countdown and shows the play button in its paused look.
     */
    @Override
    public void btnCanPlay() {
        bindingView.llCountdown.setVisibility(View.GONE);
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
        isPlaying = false;
        bindingView.ivPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the sign-up button; a user who has not signed up also loses the play button.
     */
    @Override
    public void alreadyEnroll(boolean isJoin) {
        isEnrolled = isJoin;
        if (isJoin) {
            bindingView.tvApply.setText("已报名");
            bindingView.tvApply.setBackgroundColor(getResources().getColor(R.color.text_color_99));
        } else {
            bindingView.ivPlay.setVisibility(View.GONE);
            bindingView.tvApply.setText("立即报名");
            bindingView.tvApply.setBackgroundColor(getResources().getColor(R.color.text_color_ff));
        }
    }

    @Override
    public void setLayoutLight(boolean isLight) {
        // Shows or hides the dimming overlay, for example while a popup is open.
        if (isLight) {
            bindingView.viewTrans.setVisibility(View.GONE);
        } else {
            bindingView.viewTrans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSharePop(SharePopupWindow sharePop) {
        sharePop.showAtLocation(bindingView.rlMain, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showTipsPop(CustomTipsPopView tipsPop) {
        tipsPop.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the presenter's exit popup, the same as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.showExitPop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                // Taps on the video toggle the controls only in landscape; in portrait the method
                // returns before the quality and speed handlers run.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return;
                }
                if (bindingView.rlBanner.getVisibility() == View.VISIBLE) {
                    allViewVisible(false);
                } else {
                    allViewVisible(true);
                }

                break;
            case R.id.iv_back:
                mPresenter.showExitPop();
                break;
            case R.id.iv_share:
                mPresenter.showSharePop(imgUrl, title);
                break;
            case R.id.tv_apply:
                mPresenter.signUp(isEnrolled, fee, title, time, expireTime);
                break;
            case R.id.iv_play:
                btnPlayClick();
                break;
            case R.id.tv_service:
                // Opens the shared web view screen with type 4.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.tv_comment_send:
                String s = bindingView.etCommentInput.getText().toString();
                mPresenter.sendComment(s);
                break;
            // Tapping the short trigger shows the input row, toggles the keyboard and focuses the
            // real input field.
            case R.id.et_comment:
                bindingView.rlInputComment.setVisibility(View.VISIBLE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                bindingView.etCommentInput.requestFocus();
                break;
            case R.id.tv_refresh:
                refreshLive();
                break;
        }
        // Runs for every click that reaches here; each handler ignores ids it does not match.
        clickQuality(view);
        clickSpeed(view);
    }

    @Override
    public void btnPlayClick() {
        // Order of checks: logged in, then enrolled, then play by mode; a failed check stops with
        // a login prompt or a toast.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            mPresenter.goLogin();
            return;
        }
        if (!isEnrolled) {
            ToastUtil.show("请先报名该课程哦");
            return;
        }
        if (!isLiving) {
            playRecord();
        } else {
            mPresenter.playAlic(mAliyunVodPlayer);
        }
    }

    /**
     * Shows the loading dialog and asks the presenter to start the live stream again on the same
     * player.
     */
    private void refreshLive() {
        showLoadingDialog();
        mPresenter.playAlic(mAliyunVodPlayer);
    }

    private void playRecord() {
        // Pauses only when both the player and the icon flag say playing; otherwise it plays.
        if (mAliyunVodPlayer.isPlaying() && isPlaying) {
            L.e(TAG, "playRecord pause");
            pauseVideo();
        } else {
            L.e(TAG, "playRecord play");
            playVideo();
        }
    }

    private void pauseVideo() {
        // Stops the progress loop and shows the controls, whose auto-hide then does nothing while
        // paused.
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
        mAliyunVodPlayer.pause();
        isPlaying = false;
        mHandler.removeCallbacks(progressRunnable);
        allViewVisible(true);
    }

    /**
     * Has three paths: before the first prepare, the presenter requests play auth; after
     * completion, the bars reset and the video replays at speed 1; otherwise the paused video
     * resumes. The progress loop starts in each case.
     */
    private void playVideo() {
        if (mPresenter.videoIsNull()) {
            ToastUtil.show("暂未上传回放视频");
            return;
        }
        mPresenter.changeOrientation();
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_play);
        isPlaying = true;
        if (isFirstInto) {
            mPresenter.httpGetPlayAuth(mAliyunVodPlayer);
        } else if (isPlayComplete) {
            //从头开始播放
            bindingView.pbBottom.setProgress(0);
            bindingView.pbBottom.setSecondaryProgress(0);
            bindingView.sbarLive.setProgress(0);
            bindingView.sbarLive.setSecondaryProgress(0);
            bindingView.tvVideoTimeCurrent.setText("00:00");
            mAliyunVodPlayer.setPlaySpeed(1);
            mAliyunVodPlayer.replay();
            isPlayComplete = false;
        } else {
            //继续播放
            mAliyunVodPlayer.start();
        }
        updateSeekBar();
    }

    /**
     * Lets the presenter set the icon; play also clears isFirstInto, so later plays resume instead
     * of requesting auth again.
     */
    @Override
    public void videoIconPlay(boolean play) {
        if (play) {
            bindingView.ivPlay.setImageResource(R.mipmap.video_icon_play);
            isPlaying = true;
            isFirstInto = false;
        } else {
            bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
            isPlaying = false;
        }
    }

    @Override
    public void playInfoError() {
        // Hides both the countdown and the play button.
        bindingView.llCountdown.setVisibility(View.GONE);
        bindingView.ivPlay.setVisibility(View.GONE);
    }

    @Override
    public void getPlayAuthResponseError(int errorCode, String msg) {
        // Error codes 1018 and 1019 only reset the icon. Any other code also brings back the cover
        // and passes the code and message to LoginUtil.respError with 261 and 262.
        if (errorCode == 1018 || errorCode == 1019) {
            bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
            return;
        }
        bindingView.ivPlay.setImageResource(R.mipmap.video_icon_pause);
        bindingView.ivLiveBg.setVisibility(View.VISIBLE);
        LoginUtil.respError(errorCode, msg, 261, 262);
    }

    /**
     * Passes incoming chat room messages to the presenter for display.
     */
    public void onEventMainThread(final ChatRoomMessageEvent event) {
        mPresenter.receiveChatRoomMsg(event.getMessages());
    }

    /**
     * Passes the login state change reason to the presenter.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        mPresenter.loginOut(reason);
    }

    /**
     * 软键盘监听
     */
    private void initSoftKeyBoard() {
        // Also creates the input manager that dismissInput and the comment click use.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mIsSoftKeyboardShowing = false;
        mKeyboardStateListeners = new ArrayList<OnSoftKeyboardStateChangedListener>();
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // 获取当前界面可视部分
                Rect r = new Rect();
                // The visible frame shrinks when the keyboard opens, so the gap below it gives the
                // keyboard height.
                LiveDetailActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = ScreenUtil.getScreenHeightPx(LiveDetailActivity.this);
                int keyboardHeight = screenHeight - r.bottom;

                // Counts as showing past a third of the screen: with a height of 1920 and r.bottom
                // 1100, the gap is 820, over 640, so it shows. Listeners fire only on a change of
                // state.
                boolean isSoftKeyboardShowing = keyboardHeight > screenHeight / 3;
                if ((mIsSoftKeyboardShowing && !isSoftKeyboardShowing) || (!mIsSoftKeyboardShowing && isSoftKeyboardShowing)) {
                    mIsSoftKeyboardShowing = isSoftKeyboardShowing;
                    for (int i = 0; i < mKeyboardStateListeners.size(); i++) {
                        OnSoftKeyboardStateChangedListener listener = mKeyboardStateListeners.get(i);
                        listener.OnSoftKeyboardStateChanged(mIsSoftKeyboardShowing, keyboardHeight);

                    }

                }
                // Runs on every layout pass: lifts the input row by the keyboard height while the
                // keyboard shows, and hides the row again when it closes.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindingView.rlInputComment.getLayoutParams();
                if (isSoftKeyboardShowing) {
                    layoutParams.setMargins(0, 0, 0, keyboardHeight);
                    bindingView.rlInputComment.setLayoutParams(layoutParams);
                    if (bindingView.rlInputComment.getVisibility() == View.GONE) {
                        bindingView.rlInputComment.setVisibility(View.VISIBLE);
                        bindingView.etCommentInput.requestFocus();
                    }
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    bindingView.rlInputComment.setLayoutParams(layoutParams);
                    if (bindingView.rlInputComment.getVisibility() == View.VISIBLE) {
                        bindingView.rlInputComment.setVisibility(View.GONE);
                    }
                }

            }
        };

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    @Override
    public void setBanStatus(String isBan) {
        // "1" disables the trigger with the muted text and "0" enables it; any other value changes
        // nothing, and null throws.
        if (isBan.equals("1")) {
            bindingView.etComment.setText("全员禁言中...");
            bindingView.etComment.setEnabled(false);
        } else if (isBan.equals("0")) {
            bindingView.etComment.setText("参与讨论...");
            bindingView.etComment.setEnabled(true);
        }
    }

    @Override
    public void setOnlineNum(String num) {
        bindingView.tvOnlineNum.setText(num);
    }

    @Override
    public void httpGetError() {
        // Stops the refresh spinner and reports the failure.
        swipeRefresh(false);
        ToastUtil.show("数据获取失败");
    }

    @Override
    public void resetFragData(final String[] liveIntro, final List<LiveDetailBean.DataBeanX.DataBean> data) {
        // Index 6 must hold a decimal long or parseLong throws. The fragment updates go through
        // runOnUiThread, so this may be called from any thread.
        detailFragH = 0;
        mSendTime = Long.parseLong(liveIntro[6]);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detailFragListener.onReceiveActivityData(liveIntro);
                dirFragListener.onReceiveActivityData(data);
                bindingView.tvLoading.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void notifyDirList(List<LiveDetailBean.DataBeanX.DataBean> dir) {
        // Acts only while the countdown shows: it ends the countdown and refreshes the directory
        // tab.
        if (bindingView.llCountdown.getVisibility() == View.VISIBLE) {
            btnCanPlay();
            dirFragListener.onReceiveActivityData(dir);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Makes the base class register this screen for the bus events that receiveEvent handles.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets onPrepared auto-start again.
        isOnPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In landscape, live only records the pause for later restore, while a playing playback is
        // paused; isOnPause is set in every case.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isLiving) {
                isLivingPause = true;
            } else {
                if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
                    mAliyunVodPlayer.pause();
                }
            }
        }
        isOnPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown: leave the chat room, drop the keyboard listener, close the dialogs, clear all
        // handler posts, stop and release the player, then detach the surface callback. Nulling
        // the player makes late callbacks return early.
        mPresenter.leaveJMRoom();
        // removeOnGlobalLayoutListener needs API 16; older versions use the deprecated name.
        if (Build.VERSION.SDK_INT >= 16) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
        if (bindingView.svLive.getHolder() != null) {
            bindingView.svLive.getHolder().removeCallback(surfaceHolder);
        }

    }

}
