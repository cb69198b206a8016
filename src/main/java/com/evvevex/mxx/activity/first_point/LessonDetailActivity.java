package com.evvevex.mxx.activity.first_point;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.MyVipActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.ChapterExamBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LessonDetailBean;
import com.evvevex.mxx.bean.PaperListBean;
import com.evvevex.mxx.bean.PlayAuthBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean.WatchRecordBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityLessonDetailBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenStatusController;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.StatusBarUtils;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.BgMsgDialog;
import com.evvevex.mxx.widget.dialog.LoadingDialog;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;
import com.evvevex.mxx.widget.view.NoScrollWebView;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity2 and overrides its receiveEvent and isRegisterEventBus hooks further down;
 * views are bound through the ButterKnife annotations that follow.
 */
public class LessonDetailActivity extends BaseActivity2<ActivityLessonDetailBinding> {

    private String TAG = "LessonDetailActivity";
    /**
     * Used only when isMedia is false; it plays a video id together with the play-auth credential
     * from the play endpoint. It is created in initVodPlayer and released in onDestroy in either
     * mode.
     */
    private AliyunVodPlayer mAliyunVodPlayer;
    /**
     * Used only when isMedia is true; it plays plain URLs and switches between the title clip, the
     * lesson URL and the tail clip. It is created in initMediaPlayer and destroyed in onDestroy in
     * either mode.
     */
    private AliVcMediaPlayer mMediaPlayer;
    /**
     * Snapshot taken by savePlayerState in onStop and read by resumePlayerState in onResume. It is
     * null until the first onStop, so the first onResume matches neither branch and does nothing.
     */
    private IAliyunVodPlayer.PlayerState mPlayerState = null;
    /**
     * Media-player counterpart of mPlayerState, kept as the raw int the player returns.
     * resumePlayerState keeps the player paused for 4 and resumes it for 1; the starting value 0
     * matches neither.
     */
    private int mMediaPlayerState = 0;

    /**
     * One surface shared by both players. initSfv hands its holder to the player of the current
     * mode, and its touches go to mDetector for swipe seeking.
     */
    @BindView(R.id.lesson_detail_surfaceview)
    SurfaceView lessonDetailSurfaceview;

    @BindView(R.id.lesson_detail_back_rl)
    RelativeLayout lessonDetailBackRl;
    /**
     * Quality choice buttons in the quality panel. clickQuality maps them to setQuality arguments
     * 1, 0 and -1 and highlights the one tapped.
     */
    @BindView(R.id.lesson_detail_gaoqing_tv)
    TextView tvHD;
    @BindView(R.id.lesson_detail_smooth_tv)
    TextView tvLD;
    @BindView(R.id.lesson_detail_biaoqing_tv)
    TextView tvSD;
    @BindView(R.id.lesson_detail_play_img)
    ImageView lessonDetailPlayImg;
    @BindView(R.id.lesson_detail_now_time_tv)
    TextView lessonDetailNowTimeTv;
    @BindView(R.id.lesson_detail_seek_bar)
    SeekBar lessonDetailSeekBar;
    @BindView(R.id.lesson_detail_full_time_tv)
    TextView lessonDetailFullTimeTv;
    @BindView(R.id.lesson_detail_change_qinxi_tv)
    TextView lessonDetailChangeQinxiTv;
    @BindView(R.id.lesson_detail_change_pingmu_img)
    ImageView lessonDetailChangePingmuImg;
    @BindView(R.id.lesson_detail_input_et)
    EditText lessonDetailInputEt;
    @BindView(R.id.lesson_detail_tablayout)
    TabLayout lessonDetailTablayout;
    @BindView(R.id.lesson_detail_viewpager)
    ViewPager lessonDetailViewpager;
    /**
     * Quality panel. While it is visible, hideControlsRunnable leaves the controls on screen, and
     * opening it closes the speed panel.
     */
    @BindView(R.id.lesson_detail_qingxidu_ll)
    LinearLayout lessonDetailQingxiduLl;
    @BindView(R.id.lesson_detail_send_tv)
    TextView lessonDetailSendTv;
    @BindView(R.id.lesson_detail_view_bg)
    View lessonDetailViewBg;
    /**
     * Overlay that holds the player controls. Its visibility is the toggle state read by the click
     * handler and by hideControlsRunnable.
     */
    @BindView(R.id.lesson_detail_all_view_rl)
    RelativeLayout lessonDetailAllViewRl;
    /**
     * Thin progress bar, shown only while the full controls are hidden; rlAllViewVisible swaps the
     * two.
     */
    @BindView(R.id.pb_bottom)
    ProgressBar pb_bottom;
    @BindView(R.id.lesson_detail_huanchong_tv)
    TextView lessonDetailHuanchongTv;
    @BindView(R.id.lesson_detail_change_rl)
    RelativeLayout lessonDetailChangeRl;
    @BindView(R.id.fli_swipe)
    SwipeRefreshLayout fliSwipe;
    @BindView(R.id.ili_lesson_name_tv)
    TextView tv_lesson_name;
    @BindView(R.id.ili_teacher_name_tv)
    TextView tv_teacher_name;
    @BindView(R.id.ili_exe_num_tv)
    TextView tv_exe_num;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.lesson_video_rl)
    RelativeLayout lesson_video_rl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_intro_hide)
    TextView tv_intro_hide;
    @BindView(R.id.tv_share)
    LinearLayout tv_share;
    @BindView(R.id.tv_exam)
    LinearLayout tv_exam;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.iv_lesson_bg)
    ImageView iv_lesson_bg;
    /**
     * Speed panel. The same rule as the quality panel applies: the controls stay up while it is
     * open.
     */
    @BindView(R.id.ll_play_speed)
    LinearLayout ll_play_speed;
    @BindView(R.id.tv_play_speed_1_5)
    TextView tv_speed15;
    @BindView(R.id.tv_play_speed125)
    TextView tv_speed125;
    @BindView(R.id.tv_play_speed_1)
    TextView tv_speed1;
    @BindView(R.id.tv_play_speed075)
    TextView tv_speed075;
    @BindView(R.id.tv_play_speed_2)
    TextView tv_speed2;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.rl_video_bottom)
    RelativeLayout rl_video_bottom;
    @BindView(R.id.view_trans)
    View view_trans;
    /**
     * VIP prompt, shown when the play endpoint answers 1018 or 1019. While it is visible,
     * loadChapterData refuses to load exercises.
     */
    @BindView(R.id.rl_vip_tips)
    RelativeLayout rl_vip_tips;
    @BindView(R.id.tv_vip_tips)
    TextView tv_vip_tips;
    @BindView(R.id.rl_share_parent)
    RelativeLayout rl_share_parent;
    /**
     * Exercise panel opened by showExamPop over the video. rlAnswer and rlAnalyse inside it hold
     * the result and the analysis after a commit.
     */
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    /**
     * Option list of the current exercise, driven by egAdapter over mAnswerData.
     */
    @BindView(R.id.rv_answer)
    RecyclerView rvEgAnswer;
    @BindView(R.id.webView)
    NoScrollWebView wvEgQs;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.rl_analyse)
    RelativeLayout rlAnalyse;
    @BindView(R.id.tv_question)
    TextView tvEgQuestion;
    @BindView(R.id.tv_commit)
    TextView tvEgCommit;
    @BindView(R.id.tv_later)
    TextView tvLater;
    @BindView(R.id.tv_goon_play)
    TextView tvGoOnPlay;
    @BindView(R.id.tv_type)
    TextView tvEgType;
    @BindView(R.id.tv_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_analyse)
    TextView tvAnalyse;
    @BindView(R.id.tv_show_answer)
    TextView tvShowAnswer;
    /**
     * Watermark shown only while the main lesson clip plays in media mode; resetSVHeight sizes it
     * from the video area.
     */
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    /**
     * Intro image, shown only for media lessons and scaled to the screen width by setIvWH.
     */
    @BindView(R.id.iv_lesson_intro)
    ImageView iv_lesson_intro;
    /**
     * Hidden for free lessons.
     */
    @BindView(R.id.ll_icon)
    LinearLayout ll_icon;


    private Context mContext;
    /**
     * Main-thread handler that runs progressRunnable every 500 ms and hideControlsRunnable after 3
     * s. onDestroy sets it to null, which is why autoCancelBtn and cancelBtnGone check it first.
     */
    private Handler mHandler;
    private ScreenStatusController mScreenStatusListener;
    // 播放源是否准备完成
    private boolean isFristInto = true;
    // 请求自己播放视频源的视频ID
    private String mVideoId = "";
    // 屏幕宽
    private int screenWidth;
    /**
     * Screen height, read once in initViewEvent and not refreshed on rotation. Together with
     * screenWidth it sizes the landscape video in resetSVHeight.
     */
    private int screenH;
    /**
     * Shared Gson for the detail, credential and watch-record JSON; a few methods create their own
     * instance instead.
     */
    private Gson mGson;
    // 网络监听
    private NetWatchdog mNetWatchdog;
    // 切换画质时的加载对话框
    private LoadingDialog mDialog;
    // 标题
    private String title;
    // 图片地址
    private String imgUrl;
    // 课程ID
    private int mLessonId;
    // 是否收藏
    private boolean hasCollect = false;
    // 是否正在播放
    private boolean isPlaying = false;
    // 是否回复
    private boolean isReply = false;
    // 回复的人的ID
    private int replyId;
    // 输入板
    private InputMethodManager imm;
    // 跳转回来之后的判断
    private int intentCode;
    // 当前选择的画质
    private String selectQuality = "高清";
    // 界面是否已暂停
    private boolean isPause = false;
    // 是否播放完毕
    private boolean isPlayComplete = false;
    // 播放凭证接口返回的json
    private String videoPlayJson;
    //视频数据传递过来的参数
    private int unitId, typeId, bookId, versionId, mSubject;
    /**
     * Set from the videoType extra. It decides which player, endpoints and request fields every
     * other method uses.
     */
    private boolean isMedia;//是否是媒体文件
    /**
     * Indices of the options selected at the last commit, in list order. saveMistakeExample turns
     * them into its answers string.
     */
    private List<Integer> myAnswer;
    /**
     * Minimum horizontal travel in pixels between the down and up events before the gesture
     * detector treats a swipe as a seek.
     */
    private final float FLIP_DISTANCE = 30;

    /**
     * Exercises embedded in the play credential, each with the playback second at which it pops
     * up. Filled only in VOD mode, by initVideoPathJson.
     */
    private List<PlayAuthBean.DataBean.EgsBean> examList = new ArrayList<>();
    /**
     * Pending pop-up seconds, one per exercise, in examList order. commitAnswer removes an entry
     * once it is answered, so that exercise no longer opens by itself.
     */
    private List<Integer> egTimeList = new ArrayList<>();
    /**
     * Options of the exercise currently in the panel. showExamPop replaces the contents; itemClick
     * and commitAnswer change the flags on its items.
     */
    private List<PlayAuthBean.DataBean.EgsBean.AnswersBean> mAnswerData = new ArrayList<>();
    /**
     * Bound only when the credential carries exercises, so it stays null in media and free modes.
     */
    private BaseRecyclerAdapter<PlayAuthBean.DataBean.EgsBean.AnswersBean> egAdapter;
    /**
     * Set by the first option tap. While it is true, bindConvert skips reloading each option's
     * HTML, so taps only repaint the markers; showExamPop clears it for the next exercise.
     */
    private boolean isItemClick = false;
    /**
     * For single choice this counts taps, not selected options; for multiple choice it equals the
     * number of options selected.
     */
    private int selectCount = 0;
    private String playUrl = "https://api.lessons.example/api/lesson/play";
    /**
     * Index into examList of the exercise shown in the panel; commitAnswer and saveMistakeExample
     * read it.
     */
    private int currentExamPos = 0;//当前习题位置
    /**
     * Last two whole seconds reported by the seek bar, [0] the previous and [1] the current. An
     * exercise only pops up when [0] < [1], so backward seeks and repeated reports within the same
     * second do not trigger it.
     */
    private int[] secondArr = new int[2];
    //上传听课进度的API
    private String lessonProgressTimeUrl = "https://api.lessons.example/api/learnLesson/addLearnTime";

    /**
     * A positive pack id sends a tap on the VIP prompt to the order details; the default -1 sends
     * it to the VIP page.
     */
    private int mPackId = -1;

    /**
     * Title clip played before the lesson in media mode; mTailUrl is the clip played after it.
     */
    private String mTitlesUrl = "http://video.lessons.example/sv/514973af-16c51dbd72c/514973af-16c51dbd72c.mp4";
    /**
     * Lesson URL for media mode, filled by the play response. Once it is non-null,
     * httpPostVideoData makes no further request.
     */
    private String mMediaUrl;
    private String mTailUrl = "http://video.lessons.example/sv/3b06a89e-16c51dbd687/3b06a89e-16c51dbd687.mp4";
    /**
     * Also -1 before the first prepare; onPrepared treats that state as a probe that reads the
     * lesson length.
     */
    private int mMediaType = -1;//0->片头 1->正片 2->片尾
    /**
     * Offset of the lesson inside the media timeline. The starting values here are replaced in
     * onPrepared once the title clip is prepared: titleDuration by the clip's length in ms,
     * tailDuration by 2000, and allDuration by their sum.
     */
    private int titleDuration = 10;
    private int lessonDuration;
    private int tailDuration = 2;
    /**
     * Length of the whole media timeline: title plus lesson plus tail, e.g. 5000 + 600000 + 2000 =
     * 607000 ms. The seek bar maximum and the fling bounds use it.
     */
    private int allDuration;
    private SharePopupWindow mPop;
    /**
     * Position inside the clip being prepared. onPrepared applies it after the clip switch and
     * then resets it to -1; values of 0 or less are not applied.
     */
    private int intentProgress = -1;
    private boolean isFree;
    private String detailUrl = "https://api.lessons.example/v3/lesson/detail";
    /**
     * Remaining trial coupons from a 1018/1019 play response; it stays 0 otherwise. quit only asks
     * for confirmation when it is positive.
     */
    private int mCouponCount;
    /**
     * Sent with each paid play request. It is set to 1 once the user accepts the coupon dialog,
     * and a successful play response with it set starts playback at once.
     */
    private int useCoupon = 0;
    /**
     * Read once at create from MyApplication. It switches the progress endpoint, shows the parent
     * share row and makes play requests send type 1.
     */
    private boolean isParent;
    /**
     * Raw videoType extra; only the value 1 changes behaviour, by turning on isMedia.
     */
    private int mVideoType;
    /**
     * Detail record id. It is sent as lessonId or freeLessonId in play requests and as resourceId
     * for exercises, and is 0 until the details arrive.
     */
    private int mChapterId = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);
        // Views must be bound before initViewEvent, which writes to them and fires the first
        // detail request.
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        ImmersedStatusbarUtils.initAfterSetContentView(this, lessonDetailViewBg);
        // 初始化 RichText 缓存目录
        RichText.initCacheDir(this);
        mContext = this;
        mHandler = new Handler();
        // Also sets screenWidth and screenH, which initVideoViewHeight needs, so these two calls
        // cannot be swapped.
        initViewEvent();//初始化界面相关数据
        initVideoViewHeight();
        initDialog();//等待对话框
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // imgUrl here is the Intent extra; initDetailJson loads the server's cover over it later.
        GlideUtils.glideLoader(getApplicationContext(), imgUrl, iv_lesson_bg);
        // Returning the detector's result lets a recognised swipe consume the touch; other touches
        // fall through to the view's own handling, including its click binding.
        lessonDetailSurfaceview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });
        initSwipe();
        isParent = MyApplication.isParent();
        // Parent accounts post watch progress to a separate endpoint and always show the share
        // row.
        if (isParent) {
            lessonProgressTimeUrl = "https://api.lessons.example/api/lessonLearnTimeParent/addTime";
            rl_share_parent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the portrait video height to 0.5625 of the screen width, e.g. a 1080 px wide screen
     * gives 607 px, then applies it through resetSVHeight.
     */
    private void initVideoViewHeight() {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        lesson_video_rl.measure(width, height);
        svHeight = (int) (ScreenUtil.getScreenWidthPx(this) * 0.5625f);
        resetSVHeight();
    }

    /**
     * Portrait height of the video area, written once by initVideoViewHeight.
     */
    private int svHeight;

    /**
     * Called at start and on every rotation. In portrait the same params object goes to both the
     * container and the surface, so both take svHeight. In landscape the container fills its
     * parent and the surface is centred at 1.7777778 times screenWidth by screenWidth, shrunk to
     * fit screenH. Both sizes are the values read at start, so in landscape screenWidth serves as
     * the video height.
     */
    private void resetSVHeight() {
        float scaleWidth;
        float scaleHeight;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = lesson_video_rl.getLayoutParams();
            params.height = svHeight;
            lessonDetailSurfaceview.setLayoutParams(params);
            lesson_video_rl.setLayoutParams(params);
            scaleWidth = screenWidth * 0.2611111f;
            scaleHeight = svHeight * 0.12345679f;
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lesson_video_rl.setLayoutParams(layoutParams);
            // Example: screenWidth 1080 and screenH 2340 give 1920 x 1080, which fits; with
            // screenH 1800 the width is capped at 1800 and the height becomes 1012.
            int width = (int) (screenWidth * 1.7777778f);
            int height = screenWidth;
            if (width > screenH) {
                width = screenH;
                height = (int) (screenH * 0.5625f);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lessonDetailSurfaceview.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.width = width;
            params.height = height;
            lessonDetailSurfaceview.setLayoutParams(params);
            scaleWidth = screenH * 0.2611111f;
            scaleHeight = screenWidth * 0.12345679f;
        }
        // Watermark size follows the video area: one fixed fraction of the screen length along the
        // video's width, and another of the video's height, in either orientation.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
        params.width = (int) scaleWidth;
        params.height = (int) scaleHeight;
        iv_logo.setLayoutParams(params);
    }

    /**
     * Builds the option-list adapter over mAnswerData. Called from initVideoPathJson only when the
     * credential carries exercises.
     */
    private void bindEgAdapter() {
        int itemWidth = screenWidth / 2;
        egAdapter = new BaseRecyclerAdapter<PlayAuthBean.DataBean.EgsBean.AnswersBean>(rvEgAnswer, mAnswerData, R.layout.item_answer) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int pos, PlayAuthBean.DataBean.EgsBean.AnswersBean item, boolean isSelect) {
                // Util.getAnswerType turns the row index into the option label; the summary line
                // in commitAnswer uses the same mapping.
                holder.setText(R.id.tv_answer_type, Util.getAnswerType(pos));
                TextView tv = ((TextView) holder.getView(R.id.tv_answer_value));
                tv.setMovementMethod(null);
                // Loads the option HTML into its WebView only before the first tap, so a selection
                // does not reload every page.
                if (!isItemClick) {
                    NoScrollWebView webView = ((NoScrollWebView) holder.getView(R.id.webView));
                    initWebView(webView);
                    webView.loadData("<html><head><meta charset=\"UTF-8\"><style>img{width:300px; height:auto;}</style></head><body> " + item.getAnswer() + "</body></html>", "text/html; charset=UTF-8", "utf-8");
                }
                // commitAnswerRight values 1 and 2 are set by commitAnswer and replace the label
                // with a right or wrong icon. 0 shows the normal selection circle, filled when
                // selected.
                if (item.getCommitAnswerRight() == 1) {
                    holder.setText(R.id.tv_answer_type, "");
                    holder.setBitmapImage(R.id.iv_answer_type, R.mipmap.exe_icon_right);
                } else if (item.getCommitAnswerRight() == 2) {
                    holder.setText(R.id.tv_answer_type, "");
                    holder.setBitmapImage(R.id.iv_answer_type, R.mipmap.exe_icon_error);
                } else {
                    if (item.isSelect) {
                        holder.setTextColor(getApplicationContext(), R.id.tv_answer_type, R.color.main_white);
                        holder.setBitmapImage(R.id.iv_answer_type, R.drawable.circle_answer2);
                    } else {
                        holder.setTextColor(getApplicationContext(), R.id.tv_answer_type, R.color.app_theme);
                        holder.setBitmapImage(R.id.iv_answer_type, R.drawable.circle_answer1);
                    }
                }

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEgAnswer.setLayoutManager(layoutManager);
        rvEgAnswer.setAdapter(egAdapter);
        // Taps on the whole row and on its rl_tv child both route to itemClick, so a click caught
        // by the inner view still selects the option.
        egAdapter.setOnItemClickListener(answerClickListener);
        egAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RecyclerViewHolder holder, final int position) {
                holder.getView(R.id.rl_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClick(position);
                    }
                });
            }
        });

    }

    /**
     * The plain WebViewClient keeps link loads inside the WebView; single-column layout fits the
     * option HTML to the row width.
     */
    private void initWebView(NoScrollWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient());
    }

    private BaseRecyclerAdapter.ItemClickListener answerClickListener = new BaseRecyclerAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            itemClick(position);
        }
    };

    /**
     * Applies one tap to mAnswerData and repaints. For single choice (type 0), every tap after the
     * first clears the other options and sets the tapped one, e.g. tapping A then C leaves only C
     * with selectCount 2. Any other type toggles the tapped option and keeps selectCount equal to
     * the number selected.
     */
    private void itemClick(int position) {
        isItemClick = true;
        if (examList.get(currentExamPos).getType() == 0) {//单选
            if (selectCount > 0) {
                for (int i = 0; i < mAnswerData.size(); i++) {
                    if (position != i) {
                        mAnswerData.get(i).setSelect(false);
                    }
                }
            }
            mAnswerData.get(position).setSelect(true);
            selectCount++;
        } else {//多选

            if (mAnswerData.get(position).isSelect) {
                selectCount--;
                mAnswerData.get(position).setSelect(false);
            } else {
                selectCount++;
                mAnswerData.get(position).setSelect(true);
            }
        }
        egAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-down reloads the lesson details; initScrollListener enables it only while the scroll
     * view sits at the top.
     */
    private void initSwipe() {
        fliSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        fliSwipe.setBackgroundColor(Color.WHITE);
        fliSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        fliSwipe.setOnRefreshListener(onRefreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            httpGetDetailData();
        }
    };


    /**
     * Opens the exercise screen for a chapter after checking login and the VIP prompt. Media
     * lessons fetch a paper by resourceId; others fetch chapter examples by chapterId, 10 per
     * page. Only code 1000 opens the screen, through parseData on the UI thread.
     */
    public void loadChapterData(final int id) {
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }
        if (rl_vip_tips.getVisibility() == View.VISIBLE) {
            ToastUtil.show("请点击上方前往充值VIP");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("pageSize", 10);
        String url = "https://api.lessons.example/api/chapter/examples";
        if (isMedia) {
            url = "https://api.lessons.example/api/paper/getPaper";
            map.put("resourceId", id);
        } else {
            map.put("chapterId", id);
        }
        L.e(TAG, "习题param ========" + map);
        // The OkHttp callback runs off the main thread, so every UI change is posted with
        // runOnUiThread.
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("习题获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty body ends the call quietly, with no toast.
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "章节习题========" + json);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(json);
                    final int code = jsonObj.optInt("code");
                    final String desc = jsonObj.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                parseData(json);
                            } else if (code == 1004) {
                                ToastUtil.show("正在加载习题，请稍后重试~");
                            } else {
                                // Other codes go to LoginUtil.respError with 261 and 262, the same
                                // event codes that receiveEvent reacts to.
                                LoginUtil.respError(code, desc, 261, 262);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is reported through onFailure, which shows the same toast as
                    // a network error.
                    onFailure(call, new IOException(e));
                }

            }
        });
    }

    /**
     * Checks that the response holds at least one question, then opens ExercisesActivity. It
     * passes the raw JSON and the lesson context, so that screen parses the JSON again.
     */
    private void parseData(String json) {
        Intent intent = new Intent(this, ExercisesActivity.class);
        if (isMedia) {
            PaperListBean paperListBean = new Gson().fromJson(json, PaperListBean.class);
            // A media paper needs both a non-zero question count and a non-empty question list.
            if (paperListBean.getData().getQuestionCnt() == 0 || paperListBean.getData().getQuestions().size() == 0) {
                ToastUtil.show("本章节无习题");
                return;
            }
        } else {
            ChapterExamBean chapterExamBean = new Gson().fromJson(json, ChapterExamBean.class);
            if (chapterExamBean.getData().getExamples() == null || chapterExamBean.getData().getExamples().size() == 0) {
                ToastUtil.show("本章节无习题");
                return;
            }
            // Set only for chapter examples, not for media papers.
            intent.putExtra("isOwn", true);
        }
        intent.putExtra("resourceId", mChapterId);
        intent.putExtra("subject", mSubject);
        intent.putExtra("versionId", versionId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("data", json);
        startActivity(intent);
    }

    /**
     * Built once and reused by showDialog and disDialog during quality changes.
     */
    private void initDialog() {
        // 切换画质时的加载对话框
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setShowMessage(true);
        builder.setMessage("正在切换画质");
        mDialog = builder.create();
    }

    /**
     * Reacts to app-wide events by code; codes that are not listed are ignored.
     */
    @Override
    protected void receiveEvent(EventBean event) {
        switch (event.getCode()) {
            case 36://视频章节信息获取失败
                L.e(TAG, "获取视频章节信息失败");
                // Stops playback and brings the cover image back.
                pauseVideo();
                iv_lesson_bg.setVisibility(View.VISIBLE);
                break;
            case 261:
                L.e(TAG, "课程详情界面收到的SUCCESS");
                httpGetDetailData();
                // Reset before playVideo, so playback goes through firstPlay again and
                // preparedPlay once more looks up the saved position.
                isFristInto = true;
                playVideo();
                break;
            case 262:
                L.e(TAG, "课程详情界面收到的退出");
                Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                intent.putExtra("intentCode", 1006);
                startActivity(intent);
                break;
            case 6:
                // Only a focused window shows the offline prompt, so this screen stays quiet while
                // another activity is in front.
                if (hasWindowFocus()) {
                    showForceOfflinePop();
                }
                break;
            case 21:// 回复
                // 弹出输入板
                lessonDetailInputEt.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                isReply = true;
                // The payload is the id of the comment being replied to; httpPostCommentCreate
                // sends it for as long as isReply stays true.
                replyId = (int) event.getData();
                break;
            case 7://收到刷新视频URL的状态
                // Returns without a request if the URL or credential for the current mode is
                // already cached.
                httpPostVideoData();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the lesson details. Free lessons send freeLessonId and others send id; media
     * lessons add status 1. A success feeds initDetailJson, which chains into the play request,
     * and the refresh spinner stops on every outcome.
     */
    private void httpGetDetailData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        if (isFree) {
            map.put("freeLessonId", mLessonId);
        } else {
            map.put("id", mLessonId);
        }
        if (isMedia) {
            map.put("status", 1);
        }
        L.e(TAG, "param=======" + map);
        HttpUtils.doPost(detailUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取课程详情失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取课程详情失败");
                        fliSwipe.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = new String(response.body().string());
                L.e(TAG, "获取课程详情成功======" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure jsonObject stays null, so after the toast from onFailure
                    // the next check returns.
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) {
                            initDetailJson(json);
                        } else {
                            LoginUtil.respError(code, desc, 261, 262);
                        }
                        fliSwipe.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * Fills the header from the detail response, then requests the play data, so details always
     * arrive before the URL or credential.
     */
    private void initDetailJson(String json) {
        LessonDetailBean bean = mGson.fromJson(json, LessonDetailBean.class);
        // Free lessons carry their picture in cover and paid ones in imgUrl. Paid media lessons
        // take their title from name; every other case uses title.
        if (isFree) {
            imgUrl = bean.getData().getCover();
        } else {
            imgUrl = bean.getData().getImgUrl();
        }
        GlideUtils.glideLoader(getApplicationContext(),imgUrl,iv_lesson_bg);
        if (isMedia && !isFree) {
            title = bean.getData().getName();
        } else {
            title = bean.getData().getTitle();
        }
        tv_lesson_name.setText(title);
        // Only VOD lessons carry a video id, unit, type, teacher, intro and exercise count; these
        // override the Intent extras of the same name.
        if (!isMedia) {
            mVideoId = bean.getData().getVideoId();//获取视频的Id
            unitId = bean.getData().getUnitId();
            typeId = bean.getData().getTypeId();
            tv_teacher_name.setText(bean.getData().getTeacher());
            tv_intro.setText(bean.getData().getIntroduce());
            if (isFree) {
                // Free lessons replace the intro set just above with their own intro field.
                tv_intro.setText(bean.getData().getIntro());
            }
            tv_exe_num.setText("习题: " + bean.getData().getEgCount());
        }
        hasCollect = bean.getData().isHasCollect();
        // Stored before httpPostVideoData, which sends it as the lesson id.
        mChapterId = bean.getData().getId();
        isCollected();
        httpPostVideoData();
    }

    /**
     * 向后台获取播放凭证（媒体文件则获取视频地址）
     */
    private void httpPostVideoData() {
        //   上传获取视频路径相关的数据
        if ((isMedia && mMediaUrl != null)||(!isMedia && videoPlayJson!=null)) {
            // Nothing is requested when the current mode already has its URL or credential; this
            // cache lets playVideo and event 7 call here freely.
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        // 获取视频播放地址 param

        map.put("token", SpUtil.getUserToken());
        // Free lessons need only freeLessonId. Paid lessons send the full lesson context, with
        // isVid 1 for VOD and 0 for media, plus the coupon flag.
        if (isFree){
            map.put("freeLessonId",mChapterId);
        } else {
            map.put("lessionTypeIdUnit", unitId);
            map.put("lessionTypeIdRes", typeId);
            map.put("subject", mSubject);
            map.put("versionId", versionId);
            map.put("bookId", bookId);
            map.put("isVid", isMedia ? 0 : 1);
            map.put("useCoupon",useCoupon);
            map.put("lessonId", mChapterId);//视频的ID
        }
        // 1 for parent accounts and 0 otherwise, for every lesson kind.
        map.put("type", isParent ? 1 : 0);
        L.e(TAG, "获取播放凭证 param =====" + map+ ", url = " + playUrl);
        HttpUtils.doPost(playUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取播放凭证失败====" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       // A network failure only resets the play button icon.
                       lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_pause);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                final String json = new String(response.body().string());
                L.e(TAG, "获取播放链接凭证成功============="  + json);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(json);
                    final int code = jsonObj.optInt("code");
                    final String desc = jsonObj.optString("desc");
                    final JSONObject jsonObject = jsonObj;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1000 caches the URL or the raw credential JSON and unlocks
                            // rotation. Playback starts here only after a coupon was accepted;
                            // otherwise it waits for the play button.
                            if (code == 1000) {
                                if (isMedia){
                                    JSONObject dataObj = jsonObject.optJSONObject("data");
                                    mMediaUrl = dataObj.optString("videoUrl");
                                }else {
                                    videoPlayJson = json;
                                }
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                                if (useCoupon > 0) {
                                    rl_vip_tips.setVisibility(View.GONE);
                                    playVideo();
                                }
                            } else if (code == 1018 || code == 1019){
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                mCouponCount = dataObj.optInt("couponCount");
                                rl_vip_tips.setVisibility(View.VISIBLE);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                isPlaying = false;
                                lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_pause);
                                rlAllViewVisible(false);
                                if (mCouponCount > 0) {
                                    String msg = "你的免费体验券目前剩余次数为" + mCouponCount + "次,确认观看视频将减去1次";
                                    showMsgPop(msg, 0);
                                }
                            } else {
                                lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_pause);
                                GlideUtils.glideLoader(getApplicationContext(),imgUrl,iv_lesson_bg);
                                // Any other code resets the button and the cover and hands off to
                                // LoginUtil.respError.
                                LoginUtil.respError(code, desc, 261, 262);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // Parse errors are only logged and leave the play button as it was.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads the Intent extras, switches endpoints and visible widgets by lesson kind, wires
     * listeners, creates both players and fires the first detail request. Missing int extras
     * default to 0, and packId defaults to -1.
     */
    private void initViewEvent() {
        screenWidth = ScreenUtil.getScreenWidthPx(this);
        screenH = ScreenUtil.getScreenHeightPx(this);
        mGson = new Gson();
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        intentCode = getIntent().getIntExtra("intentCode", 0);
        mLessonId = getIntent().getIntExtra("mLessonId", 0);
        mSubject = getIntent().getIntExtra("subject", 0);
        mPackId = getIntent().getIntExtra("packId", -1);
        mVideoType = getIntent().getIntExtra("videoType", 0);
        L.e(TAG,"mVideoType = " + mVideoType);
        unitId = getIntent().getIntExtra("unitId", 0);
        typeId = getIntent().getIntExtra("typeId", 0);
        bookId = getIntent().getIntExtra("bookId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        tv_lesson_name.setText(title);
        isFree = getIntent().getBooleanExtra("isFree",false);
        // videoType 1 turns on media mode: it hides the quality switch, the exercise count and the
        // teacher, and shows the intro image.
        if (mVideoType == 1){
            isMedia = true;
            iv_lesson_intro.setVisibility(View.VISIBLE);
            setIvWH();
            playUrl = "https://api.lessons.example/api/lesson/play";
            lessonDetailChangeQinxiTv.setVisibility(View.GONE);
            tv_exe_num.setVisibility(View.GONE);
            tv_teacher_name.setVisibility(View.GONE);
        }
        // Free lessons use their own detail and play endpoints; a lesson can be both free and
        // media.
        if (isFree){
            rl_share_parent.setVisibility(View.VISIBLE);
            detailUrl = "https://api.lessons.example/lesson/gratis/detail";
            playUrl = "https://api.lessons.example/api/freeLesson/play";
            ll_icon.setVisibility(View.GONE);
            tv_exe_num.setVisibility(View.GONE);
            tv_teacher_name.setVisibility(View.GONE);
        }
        String tips = getIntent().getStringExtra("tips");
        // Without a tips extra, the layout's default VIP text stays.
        if (tips!=null){
            tv_vip_tips.setText(tips);
        }

        L.e(TAG, "获取课程的id====" + mLessonId);
        lessonDetailSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        lessonDetailSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.app_theme), PorterDuff.Mode.SRC_ATOP);
        // Both players are created before showKongZhiView, which calls isPlaying on them.
        initSfv();
        initVodPlayer();
        initMediaPlayer();
        initNetWatch();
        initLock();
        showKongZhiView();
        //课程详情
        httpGetDetailData();
        initScrollListener();
    }

    /**
     * Scales the intro image to the full screen width, keeping the aspect ratio it measures at;
     * e.g. measured 750 x 1334 on a 1080 px screen gives 1080 x 1920.
     */
    private void setIvWH() {
        float screenWidth = ScreenUtil.getScreenWidthPx(this);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        iv_lesson_intro.measure(h, h1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_lesson_intro.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) (screenWidth / iv_lesson_intro.getMeasuredWidth() * iv_lesson_intro.getMeasuredHeight());
        iv_lesson_intro.setLayoutParams(params);

    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the annotation. topHeight is the scroll
     * offset at which the compact bar appears: video height minus that bar's height minus the
     * status bar, e.g. 607 - 120 - 63 = 424.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initScrollListener() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        lesson_video_rl.measure(w, h);
        tv_intro_hide.measure(w, h);
        final int topHeight = lesson_video_rl.getMeasuredHeight() - tv_intro_hide.getMeasuredHeight() - statusBarHeight;
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh only works at the very top, so scrolling back up inside the
                // content does not trigger a reload.
                fliSwipe.setEnabled(scrollY <= 0);
                // Past topHeight the compact intro bar appears; above it, the bar hides again.
                if (scrollY >= topHeight) {
                    tv_intro_hide.setVisibility(View.VISIBLE);
                } else {
                    tv_intro_hide.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hands the surface to the player of the current mode and forwards size changes to it; nothing
     * is released when the surface is destroyed.
     */
    private void initSfv() {
        lessonDetailSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (isMedia) {
                    mMediaPlayer.setVideoSurface(holder.getSurface());
                } else {
                    mAliyunVodPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (isMedia) {
                    mMediaPlayer.setSurfaceChanged();
                } else {
                    mAliyunVodPlayer.surfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    /**
     * Seeks on the combined timeline; VOD seeks directly. Media maps the position to a clip, e.g.
     * with a 5000 ms title, a 600000 ms lesson and allDuration 607000: 3000 stays in the title
     * clip, 125000 is lesson offset 120000, and 606000 is tail offset 1000. A clip that is not
     * loaded is prepared first, and onPrepared applies intentProgress.
     */
    private void playerSeek(int position) {
        if (isMedia){
            if (position <= titleDuration) {
                L.e(TAG,"播片头");
                mMediaPlayer.seekTo(position);
                if (mMediaType != 0){
                    mMediaType = 0;
                    mMediaPlayer.prepareToPlay(mTitlesUrl);
                    iv_logo.setVisibility(View.GONE);
                }

            } else if (position < allDuration - tailDuration) {
                L.e(TAG,"播正片");
                intentProgress = position - titleDuration;
                if (mMediaType != 1){
                    mMediaType = 1;
                    mMediaPlayer.prepareToPlay(mMediaUrl);
                    iv_logo.setVisibility(View.VISIBLE);
                } else {
                    // The same clip is already loaded, so it seeks at once without preparing
                    // again.
                    mMediaPlayer.seekTo(intentProgress);
                }
            } else {
                L.e(TAG,"播片尾");
                intentProgress = position - titleDuration - lessonDuration;
                if (mMediaType != 2){
                    mMediaType = 2;
                    mMediaPlayer.prepareToPlay(mTailUrl);
                    iv_logo.setVisibility(View.GONE);
                } else {
                    mMediaPlayer.seekTo(intentProgress);
                }

            }
        } else {
            mAliyunVodPlayer.seekTo(position);
        }
    }

    /**
     * 媒体文件播放器（片头、正片、片尾依次播放）
     */
    private void initMediaPlayer() {
        mMediaPlayer = new AliVcMediaPlayer(this, lessonDetailSurfaceview);
        mMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mMediaPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                if (mMediaPlayer == null){
                    return;
                }
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    lessonDetailChangePingmuImg.setVisibility(View.VISIBLE);
                }
                // Title clip ready: its length fixes the timeline, e.g. 5000 + 600000 + 2000 =
                // 607000 ms. It plays unless the activity is paused.
                if (mMediaType == 0){
                    titleDuration = mMediaPlayer.getDuration();
                    tailDuration = 2000;
                    allDuration = lessonDuration + titleDuration + tailDuration;
                    if (!isPause) {
                        mMediaPlayer.play();
                    }
                } else if (mMediaType == -1){
                    // First prepare of a session: the lesson URL was prepared only to read its
                    // length. The title clip is prepared next, and the method returns before
                    // preparedPlay.
                    mMediaType = 0;
                    lessonDuration = mMediaPlayer.getDuration();
                    mMediaPlayer.prepareToPlay(mTitlesUrl);
                    return;
                } else if (mMediaType == 1 || mMediaType == 2) {
                    // A lesson or tail clip is ready after a seek switched clips, so the pending
                    // offset is applied and playback starts. Without a pending offset nothing
                    // starts here; the completion chain uses prepareAndPlay instead.
                    if (intentProgress > 0){
                        mMediaPlayer.seekTo(intentProgress);
                        mMediaPlayer.play();
                        intentProgress = -1;
                    }
                }
                // Reached after title, lesson and tail prepares, so the seek bar maximum is reset
                // after each clip switch; the saved-position lookup runs only on the first call.
                preparedPlay();
            }
        });

        // Completion walks the clips in the order 0, 1, 2. The logo shows only during clip 1, and
        // only the end of the tail counts as finishing the lesson.
        mMediaPlayer.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                if (mMediaType == 2){
                    L.e(TAG,"片尾结束");
                    playComplete();
                } else if (mMediaType == 0) {
                    L.e(TAG,"片头结束");
                    mMediaType = 1;
                    mMediaPlayer.prepareAndPlay(mMediaUrl);
                    iv_logo.setVisibility(View.VISIBLE);
                } else if (mMediaType == 1) {
                    L.e(TAG,"正片结束");
                    mMediaType = 2;
                    mMediaPlayer.prepareAndPlay(mTailUrl);
                    iv_logo.setVisibility(View.GONE);
                }
            }
        });
        mMediaPlayer.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
                // Keeps the video paused after a seek when play has not been pressed.
                if (!isPlaying) {
                    pauseVideo();
                }
            }
        });
    }

    /**
     * 阿里云视频方式
     */
    private void initVodPlayer() {
        mAliyunVodPlayer = new AliyunVodPlayer(this);
        mAliyunVodPlayer.setCirclePlay(false);//不重复播放！
        mAliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Prepared: shows the rotate button and runs preparedPlay, which may seek to the saved
        // position, before starting. It then stores the available qualities that setQuality
        // chooses from.
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (mAliyunVodPlayer == null) {
                    return;
                }
                lessonDetailChangePingmuImg.setVisibility(View.VISIBLE);
                preparedPlay();
                if (!isPause) mAliyunVodPlayer.start();
                qualityList = mAliyunVodPlayer.getMediaInfo().getQualities();
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                playComplete();

            }
        });
        // 重播的时候调用
        mAliyunVodPlayer.setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                // Re-syncs the time labels and the seek bar after a replay started from the
                // completed state.
                preparedPlay();
            }
        });
        // 正在缓冲
        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                lessonDetailHuanchongTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadEnd() {
                lessonDetailHuanchongTv.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int progress) {
                lessonDetailHuanchongTv.setText("正在缓冲中..." + progress + "%");
            }
        });
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {

            }
        });
        // Stopping brings the controls back.
        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                showKongZhiView();
            }
        });
        // 切换画质回调
        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                L.e(TAG, "onChangeQualitySuccess ========" + finalQuality);
                disDialog();
                Toast.makeText(mContext, "画质切换成功", Toast.LENGTH_SHORT).show();
                isShowKongzhiView = true;
                lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_play);
                showKongZhiView();
                String quality = mAliyunVodPlayer.getCurrentQuality();
                L.e(TAG, "onChangeQualitySuccess画质：" + quality);
                // The label shows the choice requested through selectQuality, not the quality
                // string the player reports.
                lessonDetailChangeQinxiTv.setText(selectQuality);
                // Restarts the progress loop for the new stream.
                updateSeekBar();
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                disDialog();
                Toast.makeText(mContext, "画质切换失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called at the end of the VOD video or of the media tail. It fills the bars, shows the replay
     * icon and sets isPlayComplete, so the next play restarts from the beginning. It then offers
     * the survey when the screen was opened with intentCode 1 and opens the first exercise still
     * unanswered.
     */
    private void playComplete() {
        int duration;
        if (isMedia){
            duration = allDuration;
        } else {
            duration = (int) mAliyunVodPlayer.getDuration();
        }
        pb_bottom.setProgress(duration);
        lessonDetailSeekBar.setProgress(duration);
        lessonDetailPlayImg.setImageResource(R.mipmap.video_ic_replay);
        isPlayComplete = true;
        isPlaying = false;
        showKongZhiView();
        cancelBtnGone();
        mHandler.removeCallbacks(progressRunnable);
        if (intentCode == 1) {
            showQuestionDialog();
            intentCode = 0;
            // Event 39 is sent together with the survey offer; clearing intentCode limits both to
            // once.
            EventBusUtil.sendEvent(new EventBean<>(39));
        }
        laterCommit();
    }

    /**
     * Survey dialog; accepting opens the survey page in WebViewActivity with the user's id
     * appended.
     */
    private void showQuestionDialog() {
        BgMsgDialog.Builder builder = new BgMsgDialog.Builder(this);
        builder.setMsg("您可以参加问卷调查了哦~");
        builder.setOkBtnMsg("参加");
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 跳转到webHTML
                int userId = 0;
                String url = "http://api.lessons.example/survey/toup.html?uid=";
                // Without stored user info the uid parameter stays empty. With it, the id comes
                // from the teacher record for user type 1, and otherwise from the parent or
                // student record depending on MyApplication.isParent, falling back to 0.
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                } else {
                    if (SpUtil.getUserType() == 1) {
                        TeacherInfoBean bean = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                        userId = bean.getData().getTeacher().getId();
                    } else {
                        if (MyApplication.isParent()){
                            _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                            if (user.getData().getParent() != null){
                                userId = user.getData().getParent().getId();
                            }
                        }else{
                            _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                            if (user.getData().getUser() != null){
                                userId = user.getData().getUser().getId();
                            }
                        }
                    }
                    url = "http://api.lessons.example/survey/toup.html?uid=" + userId;
                }
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("linkUrl", url);
                intent.putExtra("type", 5);
                mContext.startActivity(intent);
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    /**
     * Runs after every prepare. The first time only, it looks up the saved position for mLessonId
     * and seeks there unless it lies within 3000 ms of the end: with a 600000 ms duration, a saved
     * 598500 plays from the start while a saved 120000 resumes at 120000. It then syncs the labels
     * and bar maxima, hides the controls, and pauses if play was not pressed.
     */
    private void preparedPlay() {
        int allDuration;
        if (isMedia){
            allDuration = this.allDuration;
        } else {
            allDuration = (int) mAliyunVodPlayer.getDuration();
        }
        if (isFristInto) {
            isFristInto = false;
            String string = SpUtil.getWatchRecord();
            WatchRecordBean mWatchRecordBean = mGson.fromJson(string, WatchRecordBean.class);
            if (mWatchRecordBean != null) {
                for (int i = 0; i < mWatchRecordBean.getData().size(); i++) {
                    if (mWatchRecordBean.getData().get(i).getId() == mLessonId) {
                        // Near the end the saved time is ignored, so a finished lesson does not
                        // reopen on its last frames.
                        if (mWatchRecordBean.getData().get(i).getTime() >= allDuration - 3000) {
                            break;
                        } else {
                            playerSeek((int) (mWatchRecordBean.getData().get(i).getTime()));
                        }
                    }
                }
            }
        }
        showVideoTime();
        updateSeekBar();
        rlAllViewVisible(false);
        lessonDetailSeekBar.setMax(allDuration);
        pb_bottom.setMax(allDuration);
        // Keeps a prepared video paused until the user presses play.
        if (!isPlaying) {
            pauseVideo();
        }
    }

    /**
     * Posts the watched time in whole seconds to the progress endpoint. In media mode this is the
     * current clip's position, plus the title and lesson lengths during the tail: 1000 ms into the
     * tail with 5000 and 600000 gives 1 + 605 = 606. A success sends event 51, and 1003 opens
     * login.
     */
    private void updateLessonProgress() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("lessonItemId", mLessonId);
        long learnTime = 0;
        if (isMedia){
            learnTime = mMediaPlayer.getCurrentPosition()/1000;
            if (mMediaType == 2){
                learnTime += (titleDuration + lessonDuration)/1000;
            }
        } else {
            learnTime = mAliyunVodPlayer.getCurrentPosition()/1000;
        }
        map.put("learnTime", learnTime);
        L.e(TAG, "课程进度保存param======" + map);
        HttpUtils.doPost(lessonProgressTimeUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "课程进度保存失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("课程进度保存失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                final String json = new String(response.body().string());
                L.e(TAG, "课程进度保存成功======" + json);
                if (json == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) {
                            EventBusUtil.sendEvent(new EventBean<>(51));
                        } else if (code == 1003) {
                            startActivity(new Intent(LessonDetailActivity.this, PhoneLoginActivity.class));
                        } else {
                            ToastUtil.show(desc);
                        }
                    }
                });
            }
        });
    }


    /**
     * Starts the progress loop right away; pauseVideo, playComplete and savePlayerState stop it
     * with removeCallbacks.
     */
    private void updateSeekBar() {
        mHandler.post(progressRunnable);
    }

    /**
     * Every 500 ms moves the seek bar, the bottom bar and the time label to the timeline position.
     * Media mode adds the clip offsets: 30000 ms into the lesson with a 5000 ms title shows 35000.
     * Once the position reaches the duration, the bars are pinned to the end and the loop stops
     * rescheduling itself.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long position;
            int bufferPosition;
            long duration;
            if (isMedia){
                position = mMediaPlayer.getCurrentPosition();
                if (mMediaType == 1){
                    position += titleDuration;
                } else if (mMediaType == 2) {
                    position +=  titleDuration + lessonDuration;
                }
                bufferPosition = mMediaPlayer.getBufferPosition();
                duration = LessonDetailActivity.this.allDuration;
            } else {
                position = mAliyunVodPlayer.getCurrentPosition();
                bufferPosition = mAliyunVodPlayer.getBufferingPosition();
                duration = mAliyunVodPlayer.getDuration();
            }
            if (position >= duration) {
                lessonDetailNowTimeTv.setText("" + Util.ChangeLongToTime(duration));
                lessonDetailSeekBar.setProgress((int) duration);
                pb_bottom.setProgress((int) duration);
            } else {
                lessonDetailSeekBar.setProgress((int) position);
                // The buffered position is drawn as secondary progress on both bars.
                lessonDetailSeekBar.setSecondaryProgress(bufferPosition);

                pb_bottom.setProgress((int) position);
                pb_bottom.setSecondaryProgress(bufferPosition);
                lessonDetailNowTimeTv.setText("" + Util.ChangeLongToTime(position));
                mHandler.postDelayed(progressRunnable, 500);
            }
        }
    };

    /**
     * Checks for null because onDestroy clears mDialog while the 8-second timer from showDialog
     * may still be pending.
     */
    private void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows the quality-switch dialog and closes it after 8 seconds even if no quality callback
     * arrives; a call while it is already showing does nothing.
     */
    private void showDialog() {
        if (mDialog == null) {
            return;
        }
        if (!mDialog.isShowing()) {
            mDialog.show();

            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {

                @Override
                public void run() {
                    disDialog();
                }
            }, 8 * 1000);
        }
    }

    /**
     * Watches connectivity. Only the switch to Wi-Fi acts: it calls playVideo when isPlaying is
     * false after the first prepare.
     */
    private void initNetWatch() {
        mNetWatchdog = new NetWatchdog(this);
        mNetWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
                L.e(TAG, "onWifiTo4G");
            }

            @Override
            public void on4GToWifi() {
                if (!isPlaying && !isFristInto)
                    playVideo();
            }

            @Override
            public void onNetDisconnected() {
                L.e(TAG, "网络断开====");
                ToastUtil.show("网络已断开");
            }
        });
        mNetWatchdog.startWatch();
    }

    /**
     * Media mode shows the current clip's own position here; the running progress loop then
     * overwrites the label with the timeline position.
     */
    private void showVideoTime() {
        long duration;
        if (isMedia){
            duration = allDuration;
        } else {
            duration = mAliyunVodPlayer.getDuration();
        }
        long position;
        if (isMedia){
            position = mMediaPlayer.getCurrentPosition();
        } else {
            position = mAliyunVodPlayer
                    .getCurrentPosition();
        }
        lessonDetailNowTimeTv.setText("" + Util.ChangeLongToTime(position));
        lessonDetailFullTimeTv.setText("" + Util.ChangeLongToTime(duration));
    }

    /**
     * Screen-on pauses a playing VOD video and stops the progress loop, leaving isPlaying and the
     * icon unchanged. Only the VOD player is checked.
     */
    private void initLock() {
        mScreenStatusListener = new ScreenStatusController(mContext);
        mScreenStatusListener
                .setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
                    @Override
                    public void onScreenOn() {
                        if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
                            mAliyunVodPlayer.pause();
                            mHandler.removeCallbacks(progressRunnable);
                        }
                    }

                    @Override
                    public void onScreenOff() {
                    }

                });
        mScreenStatusListener.startListen();
    }

    /**
     * Clears isPause so onPrepared may start playback, keeps the screen on, then restores the
     * state saved in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resumePlayerState();

    }

    /**
     * Runs after onPause, which has already called pauseVideo; the state captured here is what
     * onResume restores.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isPause = true;
        savePlayerState();
    }

    /**
     * isPause stops onPrepared from starting a video that finishes preparing while the screen is
     * in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pauseVideo();
    }

    /**
     * 跟随activity的生命周期，保存播放器的状态
     */
    private void savePlayerState() {
        // Also pauses the player and stops the progress loop if it is still playing.
        if (isMedia) {
            mMediaPlayerState = mMediaPlayer.getPlayerState();

            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mHandler.removeCallbacks(progressRunnable);
            }
        } else {
            mPlayerState = mAliyunVodPlayer.getPlayerState();
            if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
                mAliyunVodPlayer.pause();
                mHandler.removeCallbacks(progressRunnable);
            }
        }
    }

    /**
     * 跟随activity的生命周期，恢复播放器的状态
     */
    private void resumePlayerState() {
        // Media state 4 stays paused and state 1 resumes along with the loop; VOD handles Paused
        // and Started the same way. Any other state, including the starting values, leaves the
        // player alone.
        if (isMedia) {
            if (mMediaPlayerState == 4){
                mMediaPlayer.pause();
                mHandler.removeCallbacks(progressRunnable);
            } else if (mMediaPlayerState == 1){
                mMediaPlayer.play();
                updateSeekBar();
            }
        } else {
            if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
                mAliyunVodPlayer.pause();
                mHandler.removeCallbacks(progressRunnable);
            } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Started) {
                mAliyunVodPlayer.start();
                updateSeekBar();
            }
        }
    }

    /**
     * Narrows each tab by reading TabLayout's private mTabStrip field through reflection. Every
     * tab gets wrap-content width and side margins of a third of the given dp, e.g. 30 dp at
     * density 3 is 90 px, so 30 px on each side. Works only while the support library keeps that
     * field name.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        tabs.setTabGravity(Gravity.CENTER);
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = left / 3;
            params.rightMargin = right / 3;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Resizes the video for the new orientation. Portrait restores the status bar and closes the
     * quality and speed panels; landscape goes full screen and shows the speed button and, for
     * VOD, the quality button.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetSVHeight();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 显示状态栏

            lessonDetailChangeRl.setVisibility(View.VISIBLE);
            lessonDetailQingxiduLl.setVisibility(View.GONE);
            if (!isMedia)lessonDetailChangeQinxiTv.setVisibility(View.GONE);
            tv_speed.setVisibility(View.INVISIBLE);
            ll_play_speed.setVisibility(View.GONE);
            lessonDetailChangePingmuImg.setVisibility(View.VISIBLE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏

            lessonDetailChangeRl.setVisibility(View.GONE);
            if (!isMedia)lessonDetailChangeQinxiTv.setVisibility(View.VISIBLE);
            tv_speed.setVisibility(View.VISIBLE);

            lessonDetailChangePingmuImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flag that showKongZhiView reads and flips while the video plays; the quality-change callback
     * sets it to true first.
     */
    private boolean isShowKongzhiView = false;

    /**
     * Shows the controls. Playing here requires both the player and the isPlaying field; in that
     * case the time label is refreshed. The final rlAllViewVisible(true) clears any pending hide
     * and posts one fresh 3-second timer, so only one timer is pending afterwards.
     */
    private void showKongZhiView() {
        boolean isPlaying = false;
        if (isMedia) {
            if (mMediaPlayer.isPlaying() && this.isPlaying) {
                isPlaying = true;
            }
        } else {
            if (mAliyunVodPlayer.isPlaying() && this.isPlaying) {
                isPlaying = true;
            }
        }
        if (isPlaying) {

            if (!isShowKongzhiView) {
                isShowKongzhiView = true;
                cancelBtnGone();
            } else {
                isShowKongzhiView = false;
            }
            autoCancelBtn();
            showVideoTime();
        } else {
            cancelBtnGone();
        }
        rlAllViewVisible(true);
    }

    /**
     * true shows the overlay and the bottom controls, hides the thin bar and restarts the 3-second
     * timer. false hides those plus both panels and shows only the thin bar.
     */
    private void rlAllViewVisible(boolean isShow) {

        if (isShow) {
            lessonDetailAllViewRl.setVisibility(View.VISIBLE);
            rl_video_bottom.setVisibility(View.VISIBLE);
            pb_bottom.setVisibility(View.GONE);
            // 3秒后自动隐藏控制栏
            cancelBtnGone();
            autoCancelBtn();
        } else {
            lessonDetailAllViewRl.setVisibility(View.GONE);
            rl_video_bottom.setVisibility(View.GONE);
            lessonDetailQingxiduLl.setVisibility(View.GONE);
            ll_play_speed.setVisibility(View.GONE);
            pb_bottom.setVisibility(View.VISIBLE);
            cancelBtnGone();
        }
    }


    /**
     * The null check covers calls made after onDestroy has cleared mHandler.
     */
    private void autoCancelBtn() {
        if(mHandler != null)mHandler.postDelayed(hideControlsRunnable,3000);
    }

    private void cancelBtnGone() {
        if(mHandler != null)mHandler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * After the delay, hides the controls only if they are still visible, no quality or speed
     * panel is open, and both the player and isPlaying report playback; a paused video keeps its
     * controls.
     */
    Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isPlaying = false;
            if (isMedia) {
                if (mMediaPlayer.isPlaying()) {
                    isPlaying = true;
                }
            } else {
                if (mAliyunVodPlayer.isPlaying()) {
                    isPlaying = true;
                }
            }
            // 正在播放且未打开清晰度、倍速面板时隐藏控制栏
            if (lessonDetailAllViewRl.getVisibility() == View.VISIBLE && lessonDetailQingxiduLl.getVisibility() == View.GONE &&
                    isPlaying && LessonDetailActivity.this.isPlaying && ll_play_speed.getVisibility() == View.GONE) {
                lessonDetailAllViewRl.setVisibility(View.GONE);
                rl_video_bottom.setVisibility(View.GONE);
                pb_bottom.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * After the switch, every tap also passes through clickQuality, clickSpeed and clickEgPop;
     * each ignores ids it does not handle, so one annotation list serves all four.
     */
    @OnClick({R.id.lesson_detail_back_rl, R.id.lesson_detail_gaoqing_tv, R.id.lesson_detail_smooth_tv, R.id.lesson_detail_biaoqing_tv, R.id.lesson_detail_play_img,
            R.id.lesson_detail_change_qinxi_tv, R.id.lesson_detail_change_pingmu_img, R.id.lesson_detail_send_tv, R.id.ll_collect, R.id.tv_speed
            , R.id.tv_play_speed_1, R.id.tv_play_speed_1_5, R.id.tv_play_speed125, R.id.tv_play_speed075, R.id.tv_play_speed_2, R.id.tv_commit,
            R.id.tv_later,R.id.tv_goon_play,R.id.tv_show_answer,R.id.tv_share, R.id.lesson_detail_surfaceview,R.id.lesson_detail_all_view_rl,
            R.id.rl_share_parent,R.id.tv_vip_tips,R.id.tv_exam,R.id.lesson_detail_qingxidu_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lesson_detail_all_view_rl:
                if (lessonDetailAllViewRl.getVisibility() == View.VISIBLE) {
                    rlAllViewVisible(false);
                } else {
                    rlAllViewVisible(true);
                }
                break;
            case R.id.lesson_detail_surfaceview:
                showKongZhiView();
                break;
            case R.id.lesson_detail_send_tv:
                // Comments need stored user info and non-empty text.
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                    // 跳转到登陆界面
                    Toast.makeText(mContext, "请登录~", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    // 评论上传的代码
                    if (!TextUtils.isEmpty(lessonDetailInputEt.getText())) {
                        httpPostCommentCreate(mLessonId, lessonDetailInputEt.getText().toString());
                    } else {
                        Toast.makeText(mContext, "请输入评论内容~", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.lesson_detail_change_pingmu_img:
                changeOrientation();
                break;
            case R.id.tv_exam:
                loadChapterData(mChapterId);
                break;
            case R.id.tv_vip_tips:
                // A positive pack id opens the order page for that pack; otherwise the VIP page
                // opens for the current subject.
                if (mPackId > 0) {
                    Intent intent1 = new Intent(mContext, OrderDetailActivity.class);
                    intent1.putExtra("summerPackId", mPackId);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, MyVipActivity.class);
                    intent1.putExtra("subject",mSubject);
                    startActivity(intent1);
                }
                break;
            case R.id.lesson_detail_play_img:
                // Toggles playback, then shows the controls for the new state.
                if (isPlaying) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                showKongZhiView();
                break;
            case R.id.tv_share:
            case R.id.rl_share_parent:
                // 分享
                showSharePop();
                break;
            case R.id.lesson_detail_back_rl:
                quit();
                break;
            case R.id.ll_collect:
                lessonCollect();
                break;
            default:
                break;
        }
        clickQuality(view);
        clickSpeed(view);
        clickEgPop(view);
    }

    /**
     * In landscape, back first returns to portrait. In portrait it exits at once when the lesson
     * finished, is free, has no coupon count, or has not been prepared yet; otherwise a dialog
     * warns that the coupon is lost.
     */
    private void quit() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (isPlayComplete || isFree || mCouponCount <= 0 || isFristInto ) {//完成播放或者为免费的课程退出无提示
                finish();
            } else {
                String msg = "你还未看完视频，中途退出体验券将失效，是否确认退出？";
                showMsgPop(msg,1);
            }
        }
    }

    /**
     * Coupon dialog shared by two flows. Type 1 confirms leaving and finishes; any other type
     * accepts a coupon, sets useCoupon to 1 and repeats the play request, whose success starts
     * playback.
     */
    private void showMsgPop(String msg, final int type) {
        BgMsgDialog.Builder builder = new BgMsgDialog.Builder(this);
        builder.setMsg(msg);
        builder.setTitle("体验券");
        builder.setOkBtnColor(1);
        builder.setCancelBtnColor(1);
        builder.setCancelOutside(true);
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 1){ //退出
                    finish();
                } else {
                    useCoupon = 1;
                    httpPostVideoData();
                }
            }
        });
        builder.create().show();
    }

    private void clickEgPop(View view){
        switch (view.getId()) {
            // Later closes the panel without answering. The exercise stays pending in egTimeList,
            // so laterCommit offers it again when the video ends.
            case R.id.tv_later:
                rlPop.setVisibility(View.GONE);
                rlAnswer.setVisibility(View.GONE);
                if (!isPlayComplete) {
                    playVideo();
                }
                break;
            // After a commit, resets the panel and resumes, or once the video has ended opens the
            // next pending exercise.
            case R.id.tv_goon_play:
                rlPop.setVisibility(View.GONE);
                resetEgPop();
                if (!isPlayComplete){
                    playVideo();
                } else {
                    laterCommit();
                }
                break;
            case R.id.tv_show_answer:
                if (rlAnalyse.getVisibility() == View.VISIBLE){
                    rlAnalyse.setVisibility(View.GONE);
                    tvShowAnswer.setText("显示答案");
                } else {
                    rlAnalyse.setVisibility(View.VISIBLE);
                    tvShowAnswer.setText("隐藏答案");
                }
                break;
            case R.id.tv_commit:
                commitAnswer();
                break;
        }

    }

    /**
     * Opens the exercise scheduled at the first pending time. Because commitAnswer removes
     * answered times, repeated calls walk through the rest in list order: times [30, 90] become
     * [90] after the first answer, so the next call shows the one at 90.
     */
    private void laterCommit() {
        if (egTimeList.size() > 0){
            for (int i = 0; i < examList.size(); i++) {
                if (examList.get(i).getTime() == egTimeList.get(0)) {
                    currentExamPos = i;
                    showExamPop(i);
                }
            }
        }
    }

    /**
     * Grades the selection. Selected options get commitAnswerRight 1 if correct and 2 if not;
     * correct options that were not selected are only listed. At least one option must be chosen.
     * It then saves the answer, renders the analysis and a summary line, and drops the exercise's
     * time from egTimeList.
     */
    private void commitAnswer() {
        List<Integer> rightAnswer = new ArrayList<>();
        myAnswer = new ArrayList<>();
        for (int i = 0; i < mAnswerData.size(); i++) {
            if (mAnswerData.get(i).isSelect) {
                myAnswer.add(i);
                if (mAnswerData.get(i).getIsRight() == 1) {
                    mAnswerData.get(i).setCommitAnswerRight(1);
                } else {
                    mAnswerData.get(i).setCommitAnswerRight(2);
                }
            }
            if (mAnswerData.get(i).getIsRight() == 1) {
                rightAnswer.add(i);
            }
        }
        if (myAnswer.size() < 1) {
            ToastUtil.show("您还没有选择答案噢~");
            return;
        }
        rlAnswer.setVisibility(View.VISIBLE);
        if (!isPlayComplete) {
            tvGoOnPlay.setVisibility(View.VISIBLE);
            tvLater.setVisibility(View.GONE);
            tvEgCommit.setVisibility(View.GONE);
        }
        egAdapter.notifyDataSetChanged();
        saveMistakeExample();
        String analyse = examList.get(currentExamPos).getAnalyse();
        int dip = ScreenUtil.dip2px(getApplicationContext(), 70);
        int imageWidth = screenWidth;
        // RichText renders the analysis HTML into the TextView, keeping images at their own size.
        RichText.from(analyse).bind(this).showBorder(false).size(Integer.MIN_VALUE,Integer.MIN_VALUE).into(tvAnalyse);
        StringBuilder sb = new StringBuilder();
        sb.append("正确答案: ");
        for (int i = 0; i < rightAnswer.size(); i++) {
            sb.append(Util.getAnswerType(rightAnswer.get(i)));
            sb.append(" ");
        }
        sb.append("  你的答案: ");
        for (int i = 0; i < myAnswer.size(); i++) {
            sb.append(Util.getAnswerType(myAnswer.get(i)));
            sb.append(" ");
        }
        tvRightAnswer.setText(sb.toString());
        // Removing the time stops the seek-bar listener from reopening this exercise when playback
        // passes it again.
        for (int i = 0; i < egTimeList.size(); i++) {
            if (egTimeList.get(i) == examList.get(currentExamPos).getTime()) {
                egTimeList.remove(i);//防止提交过后滑动导致多次弹出习题
                break;
            }
        }
        tvLater.setVisibility(View.GONE);
        tvEgCommit.setVisibility(View.GONE);
        if (!isPlayComplete){
            tvGoOnPlay.setText("继续播放");
            tvGoOnPlay.setVisibility(View.VISIBLE);
        } else {
            tvGoOnPlay.setText("完成");
            tvGoOnPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将所选答案提交到服务器保存错题
     */
    private void saveMistakeExample() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("exampleId", examList.get(currentExamPos).getId());
        String answers = "";
        // Indices are sent 1-based and comma-separated, e.g. selections 0 and 2 become "1,3".
        for (int i = 0; i < myAnswer.size(); i++) {
            if (answers.isEmpty()){
                answers += (myAnswer.get(i) + 1);
            } else {
                answers += "," + (myAnswer.get(i) + 1);
            }
        }

        map.put("answers", answers);
        map.put("type", 0);
        L.e(TAG,"错题保存param======" + map.toString());
        HttpUtils.doPost("https://api.lessons.example/api/example/mistake", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"错题保存失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("错题保存失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG,"错题保存成功======"+json);
                if (json == null){return;}
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A success shows nothing; 1003 opens login, and other codes toast the
                        // server's desc.
                        if (code == 1000){

                        } else if (code == 1003){
                            startActivity(new Intent(LessonDetailActivity.this,PhoneLoginActivity.class));
                        } else {
                            ToastUtil.show(desc);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the panel to its pre-commit layout: commit and later buttons shown, result and
     * analysis hidden.
     */
    private void resetEgPop() {
        tvGoOnPlay.setVisibility(View.GONE);
        tvLater.setVisibility(View.VISIBLE);
        tvEgCommit.setVisibility(View.VISIBLE);
        rlAnswer.setVisibility(View.GONE);
        rlAnalyse.setVisibility(View.GONE);
        tvShowAnswer.setText("显示答案");
    }

    /**
     * Opening the speed panel closes the quality panel. Closing it restarts the hide timer, since
     * hideControlsRunnable skipped hiding while the panel was open.
     */
    private void clickSpeed(View view) {
        switch (view.getId()) {
            case R.id.tv_speed:
                if (ll_play_speed.getVisibility() == View.VISIBLE){
                    ll_play_speed.setVisibility(View.GONE);
                    autoCancelBtn();
                } else {
                    ll_play_speed.setVisibility(View.VISIBLE);
                    lessonDetailQingxiduLl.setVisibility(View.GONE);
                }
                break;
            // Each speed button applies its rate and passes itself first to changeSpeedStatus, so
            // only that button is highlighted.
            case R.id.tv_play_speed_1_5:
                 setPlaySpeed(1.5f);
                 changeSpeedStatus(tv_speed15, tv_speed125, tv_speed1, tv_speed2, tv_speed075);
                break;
            case R.id.tv_play_speed125:
                 setPlaySpeed(1.25f);
                 changeSpeedStatus(tv_speed125, tv_speed1, tv_speed2, tv_speed15, tv_speed075);
                break;
            case R.id.tv_play_speed_1:
                 setPlaySpeed(1f);
                 changeSpeedStatus(tv_speed1, tv_speed2, tv_speed125, tv_speed15, tv_speed075);
                break;
            case R.id.tv_play_speed075:
                 setPlaySpeed(0.75f);
                 changeSpeedStatus(tv_speed075, tv_speed125, tv_speed1, tv_speed2, tv_speed15);
                break;
            case R.id.tv_play_speed_2:
                 setPlaySpeed(2f);
                 changeSpeedStatus(tv_speed2, tv_speed1, tv_speed125, tv_speed15, tv_speed075);
                break;
        }
    }

    /**
     * Quality buttons store the label, ask setQuality for 1, 0 or -1, and highlight the tapped
     * button. There are only three, so the remaining arguments to changeSpeedStatus repeat one of
     * them.
     */
    private void clickQuality(View view) {
        switch (view.getId()) {
            case R.id.lesson_detail_gaoqing_tv:
                selectQuality = "高清";
                setQuality(1);
                changeSpeedStatus(tvHD, tvSD, tvLD, tvLD, tvLD);
                break;
            case R.id.lesson_detail_biaoqing_tv:
                selectQuality = "标清";
                setQuality(0);
                changeSpeedStatus(tvSD, tvHD, tvLD, tvLD, tvLD);
                break;
            case R.id.lesson_detail_smooth_tv:
                selectQuality = "流畅";
                setQuality(-1);
                changeSpeedStatus(tvLD, tvHD, tvSD, tvSD, tvSD);
                break;
            case R.id.lesson_detail_change_qinxi_tv:
                if (lessonDetailQingxiduLl.getVisibility() == View.VISIBLE){
                    lessonDetailQingxiduLl.setVisibility(View.GONE);
                    autoCancelBtn();
                } else {
                    lessonDetailQingxiduLl.setVisibility(View.VISIBLE);
                    ll_play_speed.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the first argument and resets the other four; the parameter names say nothing
     * about which view is passed.
     */
    private void changeSpeedStatus(TextView tv_play_speed075, TextView tv_play_speed125, TextView tv_play_speed_1, TextView tv_play_speed_2, TextView tv_play_speed_1_5) {
        tv_play_speed075.setBackgroundResource(R.color.speed_selected);
        tv_play_speed125.setBackgroundResource(R.color.text_color_9900);
        tv_play_speed_1.setBackgroundResource(R.color.text_color_9900);
        tv_play_speed_2.setBackgroundResource(R.color.text_color_9900);
        tv_play_speed_1_5.setBackgroundResource(R.color.text_color_9900);
    }

    /**
     * Applies the rate to the active player, then hides the controls.
     */
    private void setPlaySpeed(float speed) {
        if (isMedia) {
            mMediaPlayer.setPlaySpeed(speed);
        } else {
            mAliyunVodPlayer.setPlaySpeed(speed);
        }
        rlAllViewVisible(false);
    }

    /**
     * Stops playback and the progress loop, then shows the controls; hideControlsRunnable only
     * hides while playing, so they stay up.
     */
    private void pauseVideo() {
        lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_pause);
        isPlaying = false;
        if (isMedia) {
            mMediaPlayer.pause();
        } else {
            mAliyunVodPlayer.pause();
        }
        mHandler.removeCallbacks(progressRunnable);
        showKongZhiView();
    }

    /**
     * Requires stored user info. Without a cached URL or credential it requests one and returns,
     * so playback waits for the next press unless a coupon was just accepted. The first press
     * prepares through firstPlay; after completion media restarts from the title clip and VOD
     * replays; otherwise the paused player resumes.
     */
    private void playVideo() {
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }
        if (isMedia && mMediaUrl == null || !isMedia && videoPlayJson == null) {
            httpPostVideoData();
            return;
        }
        lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_play);
        iv_lesson_bg.setVisibility(View.GONE);
        isPlaying = true;
        if (isFristInto) {
            firstPlay();
        } else {
            if (isPlayComplete) {
                pb_bottom.setProgress(0);
                pb_bottom.setSecondaryProgress(0);
                lessonDetailSeekBar.setProgress(0);
                lessonDetailSeekBar.setSecondaryProgress(0);
                if (isMedia){
                    mMediaType = 0;
                    mMediaPlayer.prepareAndPlay(mTitlesUrl);
                } else {
                    mAliyunVodPlayer.replay();
                }
                isPlayComplete = false;
            } else {
                if (isMedia) {
                    mMediaPlayer.play();
                } else {
                    mAliyunVodPlayer.start();
                }
            }
        }
        updateSeekBar();
    }

    /**
     * Builds share parameters for the lesson: title, cover, fixed text, and a registration link
     * that carries the user's id when logged in, picked by role as in showQuestionDialog. The
     * tapped icon picks the share platform, then the popup closes.
     */
    private SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View v) {
            // 分享
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(4);
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            String url = "http://api.lessons.example/api/share/register";
            if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                int uid = 0;
                if (SpUtil.getUserType() == 1){
                    TeacherInfoBean teacherInfoBean = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    uid = teacherInfoBean.getData().getTeacher().getId();
                } else {
                    if (MyApplication.isParent()){
                        _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);

                        if (user.getData().getParent() != null) uid = user.getData().getParent().getId();
                    } else {
                        _User user1 = new Gson().fromJson(SpUtil.getUserInfo(),_User.class);
                        if (user1.getData().getUser() != null){
                            uid = user1.getData().getUser().getId();
                        }
                    }
                }
                url = url + "?uid=" + uid;
            }

            shareParams.setImageUrl(imgUrl);
            shareParams.setTitleUrl(url);
            shareParams.setTitle(title);
            shareParams.setText("知趣课堂APP，让学习更高效。针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            shareParams.setUrl(url);

            switch (v.getId()) {
                case R.id.iv_wxm:
                    ShareSDK.getPlatform(WechatMoments.NAME).share(shareParams);
                    break;
                case R.id.iv_wx:
                    ShareSDK.getPlatform(Wechat.NAME).share(shareParams);
                    break;
                case R.id.iv_qq:
                    ShareSDK.getPlatform( QQ.NAME).share(shareParams);
                    break;
                case R.id.iv_wb:
                    ShareSDK.getPlatform(SinaWeibo.NAME).share(shareParams);
                    break;
            }
            mPop.dismiss();

        }
    };

    /**
     * Creates a new popup each time; view_trans dims the page while it is open and is hidden again
     * on dismiss.
     */
    private void showSharePop() {
        SharePopupWindow.Builder builder = new SharePopupWindow.Builder(this);
        builder.setOnItemClickListener(popListener);
        mPop = builder.create();
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_trans.setVisibility(View.GONE);
            }
        });
        view_trans.setVisibility(View.VISIBLE);
        mPop.showAtLocation(rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds or removes the favourite depending on hasCollect. Removal sends lessonId; insertion
     * sends lessonItemId with unit, type, version and book; media lessons also send status 1, the
     * picture and the title. The flag flips only on code 1000.
     */
    private void lessonCollect() {
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        String url;
        if (isMedia){
            map.put("status",1);
            map.put("simg",imgUrl);
            map.put("sname",title);
        }
        map.put("subject",mSubject);
        if (hasCollect) {
            url = "https://api.lessons.example/api/lesson/removeCollect";
            map.put("lessonId", mLessonId);
        } else {
            url = "https://api.lessons.example/api/lesson/insertCollect";
            map.put("lessonItemId", mLessonId);
            map.put("lessionTypeIdUnit", unitId);
            map.put("lessionTypeIdRes", typeId);
            map.put("versionId", versionId);
            map.put("bookId", bookId);
        }
        L.e(TAG, "收藏param = " + map);
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "收藏失败";
                        if (hasCollect) {
                            msg = "取消收藏失败";
                        }
                        ToastUtil.showToast(LessonDetailActivity.this, msg);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                String msg = "收藏成功";
                // The log message reflects the state before the flip.
                if (hasCollect) {
                    msg = "取消收藏成功";
                }
                L.e(TAG,  msg + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null){return;}
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000){
                            String msg = "收藏成功";
                            if (hasCollect) {
                                msg = "取消收藏成功";
                                hasCollect = false;
                            } else {
                                hasCollect = true;
                            }
                            ToastUtil.show(msg);
                            isCollected();
                        } else {
                            ToastUtil.show(desc);
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws the favourite button for the current hasCollect value.
     */
    private void isCollected() {
        if (hasCollect) {
            tv_collect.setText("已收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.app_theme));
            iv_collect.setImageResource(R.mipmap.video_icon_collect_pre);
        } else {
            tv_collect.setText("收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.text_color_99));
            iv_collect.setImageResource(R.mipmap.video_icon_collect_nor);
        }
    }

    /**
     * Quality names of the prepared VOD stream; null before the first prepare, so quality taps
     * before then do nothing.
     */
    private List<String> qualityList;
    /**
     * 设置清晰度
     */
    private void setQuality(int num) {
        // Maps 1 to "SD", 0 to "LD" and -1 to "FD". If the stream lacks that name, 1 takes the
        // first listed quality, -1 the last and 0 the middle one: with three entries, 0 picks
        // index 1.
        String quality = "LD";
        if (num == 0) {
            quality = "LD";
        } else if (num == 1){
            quality = "SD";
        } else {
            quality = "FD";
        }
        if (qualityList == null) {
            return;
        }
        if (!qualityList.contains(quality)) {
            if (num == 1){
                quality = qualityList.get(0);
            } else if (num == -1){
                quality = qualityList.get(qualityList.size() - 1);
            } else {
                quality = qualityList.get(qualityList.size()/2);
            }
        }
        L.e(TAG, "setQuality画质：" + quality);
        // Then hides the controls and shows the dialog that the quality callback closes.
        mAliyunVodPlayer.changeQuality(quality);
        rlAllViewVisible(false);
        showDialog();
    }

    // 跳转过来的时候第一次播放视频
    private void firstPlay() {
        // Media prepares the lesson URL while mMediaType is still -1, so onPrepared treats it as
        // the length probe and moves on to the title clip.
        if (isMedia && mMediaUrl != null){
            lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_play);
            mMediaPlayer.prepareToPlay(mMediaUrl);
        } else if (!isMedia && videoPlayJson != null){
            initVideoPathJson(videoPlayJson);
        } else {
            // With neither URL nor credential cached, it reloads the details, which chain into a
            // new play request.
            ToastUtil.show("播放失败");
            httpGetDetailData();
        }
    }

    // 解析播放凭证与视频习题，并开始准备播放
    private void initVideoPathJson(String json) {
        String playAuth = "";
        // A free credential is the plain data string. A paid one carries the play auth and
        // optional exercises, whose times are queued in egTimeList and whose adapter is bound
        // here.
        if (isFree) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                playAuth = jsonObject.optString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            PlayAuthBean bean = mGson.fromJson(json, PlayAuthBean.class);
            playAuth = bean.getData().getPlayAuth();
            if (bean.getData().getEgs() != null) {
                examList.addAll(bean.getData().getEgs());
                for (int i = 0; i < examList.size(); i++) {
                    egTimeList.add(examList.get(i).getTime());
                    L.e(TAG, "第" + (i + 1) + "个习题弹出时间：" + examList.get(i).getTime());
                }
                bindEgAdapter();
            }
        }
        videoPlay(mVideoId, playAuth);
        // Cleared once it has been handed to the player.
        mVideoId = "";
    }

    /**
     * Builds the auth from the video id and credential, starting at quality "LD"; prepareAsync
     * later fires onPrepared.
     */
    private void videoPlay(String vid, String playAuth) {
        lessonDetailPlayImg.setImageResource(R.mipmap.video_icon_play);
        AliyunPlayAuth.AliyunPlayAuthBuilder authBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        authBuilder.setVid(vid);
        authBuilder.setPlayAuth(playAuth);
        authBuilder.setQuality("LD");
        AliyunPlayAuth mAliyunPlayAuth = authBuilder.build();
        mAliyunVodPlayer.prepareAsync(mAliyunPlayAuth);
    }


    /**
     * Requests the opposite orientation; onConfigurationChanged then adjusts the layout.
     */
    private void changeOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    /**
     * Posts a comment or, while isReply is set, a reply to replyId. The token comes from the
     * stored user record, and lessonId takes the first argument, which the caller fills with
     * mLessonId. A success clears the input, sends event 5, ends reply mode and hides the
     * keyboard; 1003 shows a not-logged-in toast; other codes show nothing.
     */
    private void httpPostCommentCreate(int typeId, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mGson.fromJson(SpUtil.getUserInfo(), _User.class).getData().getToken());
        map.put("lessonId", typeId);
        if (isReply) {
            map.put("replyId", replyId);
        }
        map.put("content", content);
        HttpUtils.doPost("https://api.lessons.example/api/comment/create", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "新增评论失败====" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("新增评论失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String jsonString = new String(response.body().string());
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    L.e(TAG, "评论======" + jsonString);
                    final int code = jsonObject.optInt("code");
                    if (code == 1000) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lessonDetailInputEt.setText("");
                                EventBusUtil.sendEvent(new EventBean<>(5));
                                Toast.makeText(mContext, "评论成功~", Toast.LENGTH_SHORT).show();
                                isReply = false;
                                if (imm.isActive()) {
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }
                        });
                    } else if (code == 1003) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, "用户未登录！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Pauses playback and fills the panel for examList[pos]: type 1 is labelled multiple choice
     * and others single; the question goes through RichText; the options are copied into
     * mAnswerData with selection and grading cleared. Setting isItemClick to false makes the
     * adapter load each option's HTML again.
     */
    private void showExamPop(int pos) {
        pauseVideo();
        rlPop.setVisibility(View.VISIBLE);
        isItemClick = false;
        selectCount = 0;
        if (isPlayComplete) {
            tvLater.setText("关闭");
            tvGoOnPlay.setText("完成");
        } else {
            tvGoOnPlay.setText("继续播放");
        }
        if (examList.get(pos).getType() == 1) {
            tvEgType.setText("多选");
        } else {
            tvEgType.setText("单选");
        }
        RichText.from(examList.get(pos).getQuestion()).bind(this).showBorder(false).scaleType(ImageHolder.ScaleType.none).size(Integer.MIN_VALUE,Integer.MIN_VALUE).into(tvEgQuestion);
        tvEgQuestion.setMovementMethod(null);
        mAnswerData.clear();
        mAnswerData.addAll(examList.get(pos).getAnswers());
        for (int i = 0; i < mAnswerData.size(); i++) {
            mAnswerData.get(i).setSelect(false);
            mAnswerData.get(i).setCommitAnswerRight(0);
        }
        egAdapter.notifyDataSetChanged();

    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires both for user drags and for every progress-loop update. Progress 29500 then
            // 30000 gives seconds 29 and 30, so an exercise at 30 opens; dragging back from 45 to
            // 30 gives [45, 30] and nothing opens; a second report of 30 gives [30, 30] and
            // nothing opens again.
            int second = progress/1000;
            secondArr[0] = secondArr[1];
            secondArr[1] = second;
            // Exercise times are loaded only in VOD mode, so in media mode this list stays empty.
            if (egTimeList.contains(second)){
                for (int i = 0; i < examList.size(); i++) {
                    if (examList.get(i).getTime() == second && secondArr[0] < secondArr[1]){
                        currentExamPos = i;
                        showExamPop(i);
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            showVideoTime();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek happens only when the drag ends, at its final position.
            playerSeek(seekBar.getProgress());
        }

    };

    /**
     * Detects horizontal swipes on the video. onScroll claims drags longer than FLIP_DISTANCE
     * without seeking, and onFling seeks 15 s back or forward.
     */
    private GestureDetector mDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) {

                return false;
            }
            if (e1.getX() - e2.getX() > FLIP_DISTANCE) { // 快退

                return true;

            } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {// 快进

                return true;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            if (e1 == null || e2 == null) {
                return false;
            }
            // The media position is placed on the combined timeline, as in progressRunnable.
            long currentPosition,duration;
            if (isMedia) {
                currentPosition = mMediaPlayer.getCurrentPosition();
                if (mMediaType == 1) {
                    currentPosition += titleDuration;
                } else if (mMediaType == 2) {
                    currentPosition += titleDuration + lessonDuration;
                }
                duration = allDuration;
            } else {
                currentPosition = mAliyunVodPlayer.getCurrentPosition();
                duration = mAliyunVodPlayer.getDuration();
            }

            if (e1.getX() - e2.getX() > FLIP_DISTANCE) { // 快退
                // 处理快退的操作
                int dest = (int) currentPosition - 15 * 1000;
                // A rewind is skipped if it would go below zero, e.g. at 10000 ms; at 40000 ms it
                // goes to 25000.
                L.i(TAG, " <--- 快退 " + dest);
                if (dest >= 0) {
                    playerSeek(dest);
                    lessonDetailSeekBar.setProgress(dest);
                    lessonDetailNowTimeTv.setText("" + Util.ChangeLongToTime(dest));
                }
                return true;

            } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {// 快进

                int dest = (int) currentPosition + 15 * 1000;
                L.i(TAG, "快进 --->" + dest);
                // A forward seek is skipped if it would pass the end of the timeline.
                if (dest <= duration) {
                    playerSeek(dest);
                    lessonDetailSeekBar.setProgress(dest);
                    lessonDetailNowTimeTv.setText("" + Util.ChangeLongToTime(dest));
                }
                return true;
            }

            return false;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the child views also reach the detector.
        return mDetector.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape only rotates to portrait; in portrait it runs quit, which may ask
        // first. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                quit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Saves progress to the server and locally only when logged in and after a first prepare,
        // reading positions before the players are stopped. Both players were created, so both are
        // released, and the handler's callbacks are removed before it is set to null.
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty() && !isFristInto){
            updateLessonProgress();
            saveWatchTime();
        }
        mNetWatchdog.stopWatch();
        mScreenStatusListener.stopListen();
        if (isMedia) {
            mMediaPlayer.stop();
        } else {
            mAliyunVodPlayer.stop();
        }
        mMediaPlayer.destroy();
        mAliyunVodPlayer.release();
        disDialog();
        mDialog = null;
        mHandler.removeCallbacks(progressRunnable);
        mHandler.removeCallbacks(hideControlsRunnable);
        mHandler = null;
        super.onDestroy();
        // 释放 RichText
        RichText.clear(this);
        RichText.recycle();
    }

    /**
     * Writes the active player's position for mLessonId into the watch-record JSON, updating the
     * entry or adding one; preparedPlay reads it next time. In media mode this is the position
     * inside the current clip. A JSON error leaves the stored record as it was.
     */
    private void saveWatchTime(){
        long currentPosition = 0;
        if (isMedia){
            currentPosition = mMediaPlayer.getCurrentPosition();
        } else {
            currentPosition = mAliyunVodPlayer.getCurrentPosition();
        }
        WatchRecordBean mWatchRecordBean = mGson.fromJson(SpUtil.getWatchRecord(), WatchRecordBean.class);
        if (mWatchRecordBean == null) {
            mWatchRecordBean = new WatchRecordBean();
            List<WatchRecordBean.RecordData> list = new ArrayList<>();
            WatchRecordBean.RecordData recordData = new WatchRecordBean.RecordData();
            recordData.setId(mLessonId);
            recordData.setTime(currentPosition);
            list.add(recordData);
            mWatchRecordBean.setData(list);
        } else {
            boolean isSame = false;
            // Every entry with this id is updated, not just the first.
            for (int i = 0; i < mWatchRecordBean.getData().size(); i++) {
                if (mWatchRecordBean.getData().get(i).getId() == mLessonId) {
                    mWatchRecordBean.getData().get(i).setTime(currentPosition);
                    isSame = true;
                }
            }
            if (!isSame) {
                WatchRecordBean.RecordData recordData = new WatchRecordBean.RecordData();
                recordData.setId(mLessonId);
                recordData.setTime(currentPosition);
                mWatchRecordBean.getData().add(recordData);
            }
        }
        L.e(TAG,"bean = " + mWatchRecordBean.toString()+", time = " + lessonDetailNowTimeTv.getText().toString());
        try {
            SpUtil.setWatchRecord(new JSONObject(mWatchRecordBean.toString()).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event delivery; receiveEvent handles the codes this screen uses.
        return true;
    }
}
