/*
 * Builds and drives the home screen of a lesson app: the stored grade (0, 1 or 2) and a
 * comma-separated textbook-version string per grade are read from preferences, and the grade
 * selects both the visible sections and which stored strings apply. init wires horizontal lists
 * for free lessons, three subject book lists and recommended teachers, then selectGrade leads
 * through changeGradeTxtStatus to loadHomeData, which posts grade and textbooks to the home
 * endpoint. initJsonData then refills the shared backing lists in place and notifies or rebinds
 * their adapters. Every network callback runs off the main thread and returns through
 * runOnUiThread before touching views or lists. Scroll, pull-to-refresh, event-bus and click
 * handlers share mGrade, mTextbooks, mBookVerKeys and the per-subject version fields.
 */
package com.evvevex.mxx.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.BooksDetailActivity2;
import com.evvevex.mxx.activity.first_point.ExamSpecialActivity;
import com.evvevex.mxx.activity.first_point.HotLessonListActivity;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.activity.first_point.LessonListActivity;
import com.evvevex.mxx.activity.first_point.MingShiListActivity;
import com.evvevex.mxx.activity.first_point.MsgActivity;
import com.evvevex.mxx.activity.first_point.TeacherDetailActivity;
import com.evvevex.mxx.activity.fourth_point.CustomerServiceActivity;
import com.evvevex.mxx.activity.fourth_point.MyVipActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.activity.third_point.ArticleActivity;
import com.evvevex.mxx.adapter.FreeLessonAdapter;
import com.evvevex.mxx.adapter.ImgPagerAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.CouponsBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.HomeBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityHome2Binding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.GetCouponPop;
import com.evvevex.mxx.widget.dialog.MsgDialog;
import com.evvevex.mxx.widget.dialog.SelectBookVerPopupWindow;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as the single click listener for the header, section, grade-picker and guide views
 * registered in initView; the data-bound views come from bindingView, which the base class
 * supplies.
 */
public class HomeActivity extends BaseActivity2<ActivityHome2Binding> implements View.OnClickListener {

    /**
     * Creates and fills the pages of the banner carousel: createView inflates banner_item and
     * keeps its image view, and onBind loads the banner's image URL into that view, so createView
     * must run before onBind on the same holder. Being static, the holder keeps no reference to
     * the activity.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeBean.DataBean.BannersBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBean.DataBean.BannersBean bannerBean) {
            GlideUtils.glideLoader(context,bannerBean.getImgUrl(),mImageView, 1, 2);
        }
    }

    /**
     * Tag passed to every L.e log call in this activity.
     */
    private String TAG = "HomeActivity";

    private Context mContext;
    /**
     * Last successful home response, null until the first response with code 1000; banner clicks,
     * loadMoreFreeLesson and refreshFailRunnable all read it.
     */
    private HomeBean mHome;
    /**
     * Held so onDestroy can dismiss a coupon popup that is still showing.
     */
    private GetCouponPop mCouponPop;

    /**
     * Page counter for the paged teacher or free-lesson request; loadHomeData and a textbook
     * change reset it to 1, and loadMore increments before fetching, so the first extra request
     * asks for page 2.
     */
    private int mPage = 1;
    private boolean isLoading = false;
    /**
     * Scroll offset in pixels at which the title bar becomes fully opaque; computed once in
     * bindRecomAdapter as the measured banner container height plus the title bar height.
     */
    private int bannerH;
    /**
     * Grade index: 0, 1 or 2 select the primary, junior and high school branches everywhere below;
     * the default 2 is replaced by the stored grade in initData.
     */
    private int mGrade = 2;
    /**
     * One textbook-version value per subject, indexed 0 math, 1 physics, 2 chemistry, produced by
     * splitting a stored comma-separated string; the value "-1" marks an unset choice and is
     * rewritten to "0" before the home request.
     */
    private String[] mTextbooks = new String[3];
    /**
     * Version keys parallel to mTextbooks, split from the stored key string of the same grade.
     */
    private String[] mBookVerKeys = new String[3];
    private Gson mGson;
    /**
     * Cached from MyApplication in initData; chooses the home endpoint, the free-lesson layout,
     * the paging URL and whether subject and teacher sections are filled.
     */
    private boolean isParent;
    /**
     * Used only for refreshFailRunnable so that onDestroy can cancel it.
     */
    private Handler mHandler = new Handler();

    /**
     * Backing lists of the adapters below; they are always cleared and refilled in place so each
     * adapter keeps the same list reference.
     */
    private List<HomeBean.DataBean.FreeLessonsBean> freeLessons = new ArrayList<>();
    private List<HomeBean.DataBean.SubjectBean> mathLessons = new ArrayList<>();
    private List<HomeBean.DataBean.SubjectBean> phyLessons = new ArrayList<>();
    private List<HomeBean.DataBean.SubjectBean> chemLessons = new ArrayList<>();
    private List<HomeBean.DataBean.RecomTeachersBean> recomTeachers = new ArrayList<>();

    /**
     * Two-column grid used for free lessons only in parent mode.
     */
    private GridLayoutManager mFreeParentManager;
    private LinearLayoutManager mRecomTeacherManager;

    private BaseRecyclerAdapter<HomeBean.DataBean.SubjectBean> mathAdapter, phyAdapter, chemAdapter;
    private BaseRecyclerAdapter<HomeBean.DataBean.FreeLessonsBean> freeAdapter;
    private BaseRecyclerAdapter<HomeBean.DataBean.RecomTeachersBean> recomTeacherAdapter;

    private String homeUrl;

    private int mGradeHideHeight;
    private FrameLayout fl_eye;
    private QBadgeView badgeView;
    private SwipeRefreshLayout homeSwipe;

    /**
     * Per-subject selection copied from mTextbooks and mBookVerKeys by changeGradeTxtStatus and
     * overwritten by the version picker; the picker joins them and compares the result with
     * mTextbooks to detect a change.
     */
    private String mathTextbooks, phyTextbooks, cheTextbooks;
    private String mathVerKey, phyVerKey, cheVerKey;

    /**
     * Fades the title bar in as the page scrolls: alpha 0 at the top, 255 past bannerH and a
     * proportional value in between. Example: bannerH 600 and oldy 300 give (255 / 600f) * 300 =
     * 127, which is below 130, so the first text and icon set is used.
     */
    private MyScrollView.OnScrollChangedListener scrollChangedListener = new MyScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Pull-to-refresh is enabled only while the scroll view is at its top, so a downward
            // drag in the middle of the page scrolls instead of refreshing.
            bindingView.homeSwipe.setEnabled(y <= 0 ? true : false);
            if (y > bannerH) {
                bindingView.homeTitleRl.getBackground().mutate().setAlpha(255);//255不透明
            } else if (y <= 0) {
                bindingView.homeTitleRl.getBackground().mutate().setAlpha(0);
            } else {
                // Adding 0.0f makes the division float; with integer division 255 / bannerH would
                // be 0 for any bannerH above 255 and the bar would stay transparent. The value
                // comes from oldy, the previous offset.
                int alpha = (int) ((255 / (bannerH + 0.0f)) * oldy);
                bindingView.homeTitleRl.getBackground().mutate().setAlpha(alpha);
                // At 130 the bar switches from the first to the second set of grade-text color and
                // message, service and expand icons, so the header stays readable as the
                // background darkens.
                if (alpha < 130) {
                    bindingView.tvGrade.setTextColor(getResources().getColor(R.color.text_color_ff));
                    bindingView.ivMsg.setImageResource(R.mipmap.home_ic_message_black);
                    bindingView.ivService.setImageResource(R.mipmap.home_ic_ser);
                    bindingView.ivExpand.setImageResource(R.mipmap.icon_top_z);
                } else {
                    bindingView.tvGrade.setTextColor(getResources().getColor(R.color.text_color_33));
                    bindingView.ivMsg.setImageResource(R.mipmap.home_ic_message);
                    bindingView.ivService.setImageResource(R.mipmap.home_ic_ser_black);
                    bindingView.ivExpand.setImageResource(R.mipmap.icon_top_z_black);
                }
            }
        }
    };

    /**
     * Opens the lesson list for subject index 0, 1 or 2, passing the subject as a string, the
     * grade, the display version name, the version id looked up from grade, subject and stored
     * value, and the matching per-subject key; any subject other than 0 or 1 gets the chemistry
     * key. mTextbooks must hold at least subject + 1 entries.
     */
    private void intentSyncLesson(int subject) {
        String[] textbooks = Util.getVersionNameArray(mTextbooks);
        Intent toLessonList = new Intent(mContext, LessonListActivity.class);
        toLessonList.putExtra("mSubject", subject + "");
        toLessonList.putExtra("grade", mGrade);
        toLessonList.putExtra("version", textbooks[subject]);
        toLessonList.putExtra("versionId", Util.getVerIdFromValue(mGrade, subject, mTextbooks[subject]));
        toLessonList.putExtra("verKey", subject == 0 ? mathVerKey : subject == 1 ? phyVerKey : cheVerKey);
        mContext.startActivity(toLessonList);
    }


    // 刷新时拦截列表的触摸事件
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so while the spinner shows the teacher list can
            // neither scroll nor take clicks; only rvTeachers gets this listener.
            if (homeSwipe.isRefreshing()) {
                return true;
            } else {
                return false;
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Checked before loadHomeData because httpPostData rewrites "-1" to "0" in mTextbooks;
            // once that has happened, later refreshes no longer send event 52.
            if (mTextbooks[0].equals("-1")) {
                EventBusUtil.sendEvent(new EventBean<>(52));
            }
            loadHomeData();
            // Second fallback of 8 seconds on top of the 6-second one in loadHomeData; it is
            // queued on mHandler so onDestroy can remove it.
            mHandler.postDelayed(refreshFailRunnable, 8000);
        }
    };

    /**
     * Stops the spinner if it is still spinning or no home data has ever arrived, so a lost
     * response cannot leave the refresh indicator running.
     */
    Runnable refreshFailRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHome == null || homeSwipe.isRefreshing()) {
                isLoading = false;
                homeSwipe.setRefreshing(false);
            }
        }
    };

    @Override
    public void init() {
        // The order below matters: initData must set isParent before bindFreeAdapter picks a
        // layout, and every adapter must exist before selectGrade starts loadHomeData, whose
        // response notifies those adapters.
        super.init();
        setContentView(R.layout.activity_home2);
        hideToolBar(View.GONE);
        mContext = this;
        initView();
        initData();
        bindFreeAdapter();
        bindSyncAdapter();
        bindRecomAdapter();
        selectGrade(mGrade, false);
    }

    /**
     * Builds three identical horizontal book lists that differ only in recycler view, backing list
     * and subject index; the index passed to syncItemClick decides the subject extras of the
     * detail screen.
     */
    private void bindSyncAdapter() {
        mathAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.SubjectBean>(bindingView.rvMath,
                mathLessons, R.layout.item_sync_lesson) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HomeBean.DataBean.SubjectBean data, boolean isScrolling) {
                bindSyncConvert(holder, data);
            }
        };
        mathAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                syncItemClick(position,0,mathLessons);
            }
        });
        LinearLayoutManager detailManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        bindingView.rvMath.setLayoutManager(detailManager);
        bindingView.rvMath.setAdapter(mathAdapter);

        phyAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.SubjectBean>(bindingView.rvPhysical,
                phyLessons, R.layout.item_sync_lesson) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HomeBean.DataBean.SubjectBean data, boolean isScrolling) {
                bindSyncConvert(holder, data);
            }
        };
        phyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                syncItemClick(position,1,phyLessons);
            }
        });
        LinearLayoutManager physicalManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        bindingView.rvPhysical.setLayoutManager(physicalManager);
        bindingView.rvPhysical.setAdapter(phyAdapter);

        chemAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.SubjectBean>(bindingView.rvChemical,
                chemLessons, R.layout.item_sync_lesson) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HomeBean.DataBean.SubjectBean data, boolean isScrolling) {
                bindSyncConvert(holder, data);
            }
        };
        chemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                syncItemClick(position,2,chemLessons);
            }
        });
        LinearLayoutManager chemicalManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        bindingView.rvChemical.setLayoutManager(chemicalManager);
        bindingView.rvChemical.setAdapter(chemAdapter);
    }

    /**
     * Opens the book detail for the tapped item, with a title joined from grade label, subject
     * label and display version name. A grade other than 0 or 1 gets the high-school label, and a
     * subject other than 0 or 1 gets the chemistry label and key.
     */
    private void syncItemClick(int position,int subject,List<HomeBean.DataBean.SubjectBean>lessons) {
        Intent toBookDetail = new Intent(mContext, BooksDetailActivity2.class);
        toBookDetail.putExtra("bookId", lessons.get(position).getId());
        toBookDetail.putExtra("coverImg", lessons.get(position).getCover());
        toBookDetail.putExtra("lessonCount", lessons.get(position).getLessonCount());
        toBookDetail.putExtra("typeName", lessons.get(position).getTypeName());
        toBookDetail.putExtra("subject", subject);
        String mSubjectStr = subject == 0 ? "数学" : subject == 1 ? "物理" : "化学";
        String mGradeStr = mGrade == 0 ? "小学" : mGrade == 1 ? "初中" : "高中";
        String mTextbookValue = Util.getVersionNameArray(mTextbooks)[subject];
        toBookDetail.putExtra("title", mGradeStr + mSubjectStr + mTextbookValue);
        toBookDetail.putExtra("versionId", Util.getVerIdFromValue(mGrade, subject, mTextbooks[subject]));
        toBookDetail.putExtra("verKey",subject == 0 ? mathVerKey : subject == 1 ? phyVerKey : cheVerKey);
        mContext.startActivity(toBookDetail);
    }

    /**
     * Loads the same cover into the main image and the two shadow image views, so all three layers
     * show one picture; the item name is the book's type name.
     */
    private void bindSyncConvert(RecyclerViewHolder holder, HomeBean.DataBean.SubjectBean data) {
        GlideUtils.glideLoader(mContext, data.getCover(), (ImageView) holder.getView(R.id.iv_lesson_cover), 1, 4);
        GlideUtils.glideLoader(mContext, data.getCover(), (ImageView) holder.getView(R.id.iv_lesson_cover_shadow1), 1, 4);
        GlideUtils.glideLoader(mContext, data.getCover(), (ImageView) holder.getView(R.id.iv_lesson_cover_shadow2), 1, 4);
        holder.setText(R.id.tv_lesson_name, data.getTypeName());
    }

    /** The badge of a teacher's title (0 to 4), as the recommended teachers show it. */
    public static int titleBg(int title) {
        // Titles outside 0 to 4 fall through the switch and return 0; for example title 5 gives 0.
        int titleBg = 0;
        switch (title) {
            case 0:
                titleBg = R.mipmap.juniorteacher_ic_bg;
                break;
            case 1:
                titleBg = R.mipmap.intermediateteacher_ic_bg;
                break;
            case 2:
                titleBg = R.mipmap.seniorteacher_ic_bg;
                break;
            case 3:
                titleBg = R.mipmap.deputyseniorranks_ic_bg;
                break;
            case 4:
                titleBg = R.mipmap.advancedteacher_ic_bg;
                break;
        }
        return titleBg;
    }

    /**
     * Besides the teacher list, sets up the title-bar fade: it clears the bar's alpha, measures
     * bannerH and only then attaches the scroll listener, so the listener never divides by an
     * unmeasured height.
     */
    private void bindRecomAdapter() {
        recomTeacherAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.RecomTeachersBean>(bindingView.rvTeachers, recomTeachers, R.layout.item_home_tuijian_kecheng) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HomeBean.DataBean.RecomTeachersBean data, boolean isScrolling) {
                // The item is read again from recomTeachers by position; it is the same element as
                // data, which the badge line uses.
                GlideUtils.glideLoader(HomeActivity.this.mContext, recomTeachers.get(position).getHeadImg(), (ImageView) holder.getView(R.id.item_tuijiankecheng_img), 0);
                holder.setText(R.id.tv_name, recomTeachers.get(position).getName());
                holder.setText(R.id.item_tuijiankecheng_leimu_tv, recomTeachers.get(position).getUniversity());
                holder.setBitmapImage(R.id.iv_teacher_icon, titleBg(data.getTitle()));
            }
        };
        mRecomTeacherManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        bindingView.rvTeachers.setLayoutManager(mRecomTeacherManager);
        bindingView.rvTeachers.setAdapter(recomTeacherAdapter);
        // 刷新时拦截列表的触摸事件
        bindingView.rvTeachers.setOnTouchListener(onTouchListener);

        //初始化透明度
        bindingView.homeTitleRl.getBackground().mutate().setAlpha(0);

        // Measured with UNSPECIFIED specs because at init the views have not been laid out yet and
        // getHeight would still return 0; the measured heights are what bannerH is built from.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bindingView.rlVp.measure(w, h);
        bindingView.homeTitleRl.measure(w, h);
        bannerH = bindingView.rlVp.getMeasuredHeight() + bindingView.homeTitleRl.getMeasuredHeight();

        bindingView.scrollView.setListener(scrollChangedListener);

        // Opens the teacher detail with id, name, head image, grade and subject of the tapped
        // teacher.
        recomTeacherAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, TeacherDetailActivity.class);
                intent.putExtra("mTeacherId", recomTeachers.get(position).getId());
                intent.putExtra("teacherName", recomTeachers.get(position).getName());
                intent.putExtra("imgUrl", recomTeachers.get(position).getHeadImg());
                intent.putExtra("grade", recomTeachers.get(position).getGrade());
                intent.putExtra("subject", recomTeachers.get(position).getSubject());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Called at init and after every successful home load; each call builds a new adapter over the
     * same freeLessons list, which is how refreshed free lessons reach the screen. Parents get a
     * two-column grid without the see-all icons; others get a horizontal FreeLessonAdapter with
     * those icons shown.
     */
    private void bindFreeAdapter() {
        if (isParent) {
            freeAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.FreeLessonsBean>(bindingView.rvFree, freeLessons, R.layout.item_parent_free_lesson) {
                @Override
                public void bindConvert(RecyclerViewHolder holder, int position, HomeBean.DataBean.FreeLessonsBean data, boolean isScrolling) {
                    GlideUtils.glideLoader(HomeActivity.this.mContext, data.getImgUrl(), (ImageView) holder.getView(R.id.item_remenkecheng_img), 1);
                    // Grade and subject labels use the same mapping as syncItemClick: anything
                    // other than 0 or 1 shows the third label.
                    String gradeStr = data.getGrade() == 0 ? "小学" : data.getGrade() == 1 ? "初中" : "高中";
                    holder.setText(R.id.tv_grade,gradeStr);
                    String subjectStr = data.getSubject() == 0 ? "数学" : data.getSubject() == 1 ? "物理" : "化学";
                    holder.setText(R.id.tv_subject,subjectStr + "");
                    holder.setText(R.id.item_remenkecheng_num_tv, data.getLearnCount() + "");
                    holder.setText(R.id.item_remenkecheng_title_tv, data.getTitle() + "");
                }
            };
            // In parent mode a tap opens the lesson detail marked as free, with id, title, image
            // and subject.
            freeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(mContext, LessonDetailActivity.class);
                    intent.putExtra("mLessonId", freeLessons.get(position).getId());
                    intent.putExtra("title", freeLessons.get(position).getTitle());
                    intent.putExtra("imgUrl", freeLessons.get(position).getImgUrl());
                    intent.putExtra("subject", freeLessons.get(position).getSubject());
                    intent.putExtra("isFree", true);
                    mContext.startActivity(intent);
                }
            });
            bindingView.rvFree.setAdapter(freeAdapter);
            // Vertical scrolling is turned off so the grid lays out all rows and the outer scroll
            // view does the scrolling.
            mFreeParentManager = new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            bindingView.rvFree.setLayoutManager(mFreeParentManager);
            bindingView.ivAllFreeLesson.setVisibility(View.GONE);
            bindingView.ivFreeMore.setVisibility(View.GONE);
        } else {
            FreeLessonAdapter freeLessonAdapter = new FreeLessonAdapter(mContext, freeLessons);
            bindingView.rvFree.setAdapter(freeLessonAdapter);
            LinearLayoutManager freeLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            bindingView.rvFree.setLayoutManager(freeLinearLayoutManager);
            bindingView.ivAllFreeLesson.setVisibility(View.VISIBLE);
            bindingView.ivFreeMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stored grade and the version and key strings of that grade; splitting, for
     * example, "3,1,2" gives ["3","1","2"], one value per subject. Events 7 and 8 run it again
     * before reloading, so it must leave grade, arrays and endpoint consistent.
     */
    private void initData() {
        mGson = new Gson();
        mGrade = SpUtil.getUserGrade();
        if (mGrade == 2) {
            mTextbooks = SpUtil.getHighBookVer().split(",");
            mBookVerKeys = SpUtil.getHighVerKey().split(",");
        } else if (mGrade == 1) {
            mTextbooks = SpUtil.getJuniorBookVer().split(",");
            mBookVerKeys = SpUtil.getJuniorVerKey().split(",");
        } else {
            mTextbooks = SpUtil.getPrimaryBookVer().split(",");
            mBookVerKeys = SpUtil.getPrimaryVerKey().split(",");
        }
        bindingView.tvGrade.setText(Util.getGradeString(mGrade));
        // The parent flag picks the endpoint and hides the two student-only blocks; initJsonData
        // applies the same visibility again after every load.
        isParent = MyApplication.isParent();
        if (isParent) {
            homeUrl = "http://api.lessons.example/api/index/parent/v1.5";
            bindingView.llHide.setVisibility(View.GONE);
            bindingView.llSub.setVisibility(View.GONE);
        } else {
            homeUrl = "http://api.lessons.example/api/index/v1.5";
            bindingView.llHide.setVisibility(View.VISIBLE);
            bindingView.llSub.setVisibility(View.VISIBLE);
        }
        setMsgCount();
        // The guide overlay shows on the first home visit and only for non-parents; the flag is
        // cleared at once, so it shows a single time, and event 40 is sent as it appears.
        if (SpUtil.isFirstOpenHome() && !isParent) {
            mGrade = SpUtil.getUserGrade();
            bindingView.rlGuide.setVisibility(View.VISIBLE);
            EventBusUtil.sendEvent(new EventBean<>(40));
            SpUtil.setFirstOpenHome(false);
        }
    }

    /**
     * Registers this activity as click listener on every view that onClick dispatches by id, and
     * configures the pull-to-refresh spinner.
     */
    private void initView() {
        fl_eye = findViewById(R.id.fl_eye);
        homeSwipe = bindingView.homeSwipe;
        bindingView.viewTrans.setOnClickListener(this);
        bindingView.ivMsg.setOnClickListener(this);
        bindingView.llGrade.setOnClickListener(this);
        bindingView.tvGrade0.setOnClickListener(this);
        bindingView.tvGrade1.setOnClickListener(this);
        bindingView.tvGrade2.setOnClickListener(this);
        bindingView.ivAllFreeLesson.setOnClickListener(this);
        bindingView.ivAllMathLesson.setOnClickListener(this);
        bindingView.ivAllPhysicalLesson.setOnClickListener(this);
        bindingView.ivAllChemicalLesson.setOnClickListener(this);
        bindingView.ivAllTeacherRecommend.setOnClickListener(this);
        bindingView.tvBookVersionMath.setOnClickListener(this);
        bindingView.tvBookVersionPhysical.setOnClickListener(this);
        bindingView.tvBookVersionChemical.setOnClickListener(this);
        bindingView.rlExamMath.setOnClickListener(this);
        bindingView.rlExamPhysical.setOnClickListener(this);
        bindingView.rlExamChemistry.setOnClickListener(this);
        bindingView.ivAllExam.setOnClickListener(this);
        bindingView.ivService.setOnClickListener(this);

        // 首页引导
        bindingView.rlGuide.setOnClickListener(this);
        bindingView.ivNext.setOnClickListener(this);
        bindingView.ivKnow.setOnClickListener(this);
        bindingView.llMath.setOnClickListener(this);
        bindingView.llPhy.setOnClickListener(this);
        bindingView.llChem.setOnClickListener(this);
        bindingView.llInfo.setOnClickListener(this);
        /**
         *设置进度条颜色
         */
        homeSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        /**
         * 设置背景色
         */
        homeSwipe.setBackgroundColor(Color.WHITE);
        /**
         * 设置进度图标大小
         */
        homeSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        /**
         * 监听刷新
         */
        homeSwipe.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Runs only when stored user info is present; it posts the token to the unclaimed-coupon
     * endpoint and, on code 1000, opens the coupon popup on the UI thread with the raw response
     * text.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("token",SpUtil.getUserToken());
        HttpUtils.doPost("https://api.lessons.example/api/coupon/unClaimed", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"getCouponList failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // The body can be read only once, so the string is kept and handed on to
                // showCouponPop instead of being parsed again from the response.
                final String json = response.body().string();
                L.e(TAG,"getCouponList onResponse========" + json);
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                showCouponPop(json);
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
     * 加载更多
     */
    private void loadMore() {
        // Increments before fetching, so after a home load (mPage 1) the first call requests page
        // 2.
        mPage++;
        httpGetMoreTeacher(mPage);
    }

    /**
     * 从服务器获取下一页数据
     */
    private void httpGetMoreTeacher(int pageNo) {
        // Requests ten items of the given page: teachers for students, or free lessons for the
        // current grade in parent mode, which swaps the URL and adds the grade.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("pageNo", pageNo);
        String url = "http://api.lessons.example/api/teacher/recoms";
        if (isParent) {
            map.put("grade", mGrade);
            url = "http://api.lessons.example/lesson/gratis";
        }
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "链接失败=======" + e.getMessage());
                // Views must be touched on the UI thread; the handler clears the loading flag and
                // the spinner so the screen does not stay in the refreshing state.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "服务器链接失败~" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        isLoading = false;
                        homeSwipe.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                String json = response.body().string();
                L.e(TAG, "推荐教师列表数据获取成功======" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON is routed through the failure path, which posts the
                    // same toast and spinner reset; jsonObject stays null, so the return below
                    // follows.
                    onFailure(call, new IOException(e.getMessage(), e));
                }
                if (jsonObject == null) {
                    return;
                }
                final String data = jsonObject.optString("data");
                final String desc = jsonObject.optString("desc");
                final int code = jsonObject.optInt("code");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        homeSwipe.setRefreshing(false);
                        // Only code 1000 is treated as success; any other code shows the server's
                        // desc text.
                        if (code == 1000) {
                            if (isParent) {
                                loadMoreFreeLesson(data);
                            } else {
                                Type ArrayType = new TypeToken<List<HomeBean.DataBean.RecomTeachersBean>>() {
                                }.getType();
                                // Gson yields null when data is absent, which the next check turns
                                // into an early return; otherwise the teachers are appended after
                                // those already shown.
                                List<HomeBean.DataBean.RecomTeachersBean> listTeacher = mGson.fromJson(data, ArrayType);
                                if (listTeacher == null) {
                                    return;
                                }
                                recomTeachers.addAll(listTeacher);
                                recomTeacherAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.show(desc);
                        }
                    }
                });
            }
        });
    }

    /**
     * Appends the free lessons found under the freeLessons key of the data object to the shared
     * list; a data string that is not JSON ends the call without change.
     */
    private void loadMoreFreeLesson(String jsonData) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        String free = jsonObject.optString("freeLessons");
        Type arrayType = new TypeToken<List<HomeBean.DataBean.FreeLessonsBean>>() {
        }.getType();
        List<HomeBean.DataBean.FreeLessonsBean> freeLessonData = mGson.fromJson(free, arrayType);
        if (mHome.getData() == null) {
            return;
        }
        if (freeLessons == null) {
            return;
        }
        freeLessons.addAll(freeLessonData);
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Codes 7 and 8 re-read preferences and reload, 50 refreshes the badge, 38 asks about the
        // questionnaire, and 65 and 66 apply Util.openEye or Util.closeEye to the fl_eye view.
        switch (event.getCode()) {
            case 50:
                L.e(TAG, "receiveEvent SET_MSG_COUNT");
                setMsgCount();
                break;
            case 38:
                showQuestionDialog();
                break;
            case 7:
            case 8:
                initData();
                loadHomeData();
                break;
            case 65:
                L.e(TAG, "收到开启护眼");
                Util.openEye(fl_eye);
                break;
            case 66:
                Util.closeEye(fl_eye);
                break;
        }
    }

    /**
     * Creates the badge once, bound to llBadge, and on every call sets it to the message count
     * stored in preferences, so event 50 shows the newest stored value. Size and padding are
     * divided by the screen density; at density 3, text size 16 becomes about 5.33 and padding 6
     * becomes 2.
     */
    private void setMsgCount() {
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float scale = dm.density;
            float f = 8 * scale;
            ScreenUtil.px2sp(this, f);
            badgeView.bindTarget(bindingView.llBadge)
                    .setBadgeGravity(Gravity.CENTER)
                    .setBadgeTextSize(16f / scale, true)
                    .setBadgePadding(6f / scale, true);
        }
        badgeView.setBadgeNumber(SpUtil.getMsgNum());
        badgeView.invalidate();
    }

    /**
     * 提示填写问卷
     */
    private void showQuestionDialog() {
        // Cancel only closes the dialog; OK also opens the hot lesson list for the current grade.
        MsgDialog.Builder builder = new MsgDialog.Builder(mContext);
        builder.setMsg("请至少观看20分钟视频后再填写问卷");
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(mContext, HotLessonListActivity.class);
                intent.putExtra("grade", mGrade);
                mContext.startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Shows the version picker for one subject with the current label preselected. A pick updates
     * that subject's value and key, and only when the joined three values differ from mTextbooks
     * are the arrays replaced, the strings stored for the current grade and the home reloaded.
     * Example: mTextbooks ["1","2","3"] and physics value "5" give "1,5,3", which differs, so it
     * saves and reloads; picking the current value saves nothing.
     */
    private void showBookVersion(final int subject, String checkedVer) {
        final SelectBookVerPopupWindow.Builder builder = new SelectBookVerPopupWindow.Builder(this);
        builder.setData(mGrade,subject);
        String gradeStr = Util.getGradeString(mGrade);
        String subjectStr = Util.getSubjectString(subject);
        builder.setTitleMsg(gradeStr + subjectStr);
        builder.setSelectPos(checkedVer);
        final SelectBookVerPopupWindow window = builder.create();
        builder.setOnItemClickListener(new SelectBookVerPopupWindow.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final String checkedValue = builder.getData().get(position).getValue();
                final String checkedKey = builder.getData().get(position).getKey();
                // The page counter resets on any pick, even one that changes nothing.
                mPage = 1;
                if (subject == 0) {
                    mathTextbooks = checkedValue;
                    mathVerKey = checkedKey;
                } else if (subject == 1) {
                    phyTextbooks = checkedValue;
                    phyVerKey = checkedKey;
                } else if (subject == 2) {
                    cheTextbooks = checkedValue;
                    cheVerKey = checkedKey;
                }
                String originalTextbooks = mTextbooks[0] + "," + mTextbooks[1] + "," + mTextbooks[2];
                String currentTextbooks = mathTextbooks + "," + phyTextbooks + "," + cheTextbooks;
                String currentKeys = mathVerKey + "," + phyVerKey + "," + cheVerKey;
                if (!currentTextbooks.equals(originalTextbooks)) {
                    mTextbooks = currentTextbooks.split(",");
                    mBookVerKeys = currentKeys.split(",");
                    if (mGrade == 2) {
                        SpUtil.setHighBookVer(currentTextbooks);
                        SpUtil.setHighVerKey(currentKeys);
                    } else if (mGrade == 1) {
                        SpUtil.setJuniorBookVer(currentTextbooks);
                        SpUtil.setJuniorVerKey(currentKeys);
                    } else if (mGrade == 0) {
                        // The primary grade shows only the math section, so only its value and key
                        // are stored and the other two slots are fixed at 0.
                        SpUtil.setPrimaryBookVer(mTextbooks[0] + ",0,0");
                        SpUtil.setPrimaryVerKey(mBookVerKeys[0] + ",0,0");
                    }
                    loadHomeData();
                }
            }
        });
        // The screen is dimmed through ScreenUtil when the picker opens and brightened again by
        // the dismiss listener, so every way of closing the window restores the screen.
        window.setFocusable(true);
        // 设置弹窗消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(getParent());
            }
        });
        window.showAtLocation(bindingView.rlMain, Gravity.CENTER, 0, 0);
        window.setOutsideTouchable(false);
        ScreenUtil.lightoff(getParent());
    }

    /**
     * 从网络加载首页数据
     */
    public void loadHomeData() {
        // Shows the spinner, resets paging and sends the request; the 6-second fallback stops a
        // spinner left running when no response arrives.
        homeSwipe.setRefreshing(true);
        mPage = 1;
        httpPostData();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (homeSwipe.isRefreshing()) {
                    homeSwipe.setRefreshing(false);
                }
            }
        }, 6000);
    }

    private void httpPostData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("grade", mGrade);
        // Expects mTextbooks to hold three entries. Unset values are rewritten to "0" inside the
        // array itself, so later requests and the version labels also see "0"; for example
        // ["-1","2","-1"] sends "0,2,0".
        if (mTextbooks[0].equals("-1")) {
            mTextbooks[0] = "0";
        }
        if (mTextbooks[1].equals("-1")) {
            mTextbooks[1] = "0";
        }
        if (mTextbooks[2].equals("-1")) {
            mTextbooks[2] = "0";
        }
        map.put("textbooks", mTextbooks[0] + "," + mTextbooks[1] + "," + mTextbooks[2]);
        map.put("fetch", 0);
        L.e(TAG, "homeUrl param ====》" + homeUrl + "," + map.toString());
        // The response is handed whole to initJsonData on the UI thread, where the code check and
        // parsing happen.
        HttpUtils.doPost(homeUrl, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "首页数据链接失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("首页数据链接失败");
                        homeSwipe.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "首页获取数据成功======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initJsonData(json);
                    }
                });
            }
        });
    }

    /**
     * Stops the spinner first, whatever the outcome. On code 1000 the full response becomes mHome,
     * the banner and version labels are refreshed and every backing list is cleared and refilled;
     * parents get only banner and free lessons. Other codes show a toast with the code, and text
     * that is not JSON shows the connection-failed toast.
     */
    private void initJsonData(String json) {
        isLoading = false;
        homeSwipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            if (code == 1000) {
                mHome = mGson.fromJson(json, HomeBean.class);
                setVpData();
                if (mTextbooks != null) {
                    // Converts stored values to display names in subject order; these labels are
                    // what the version buttons later pass to showBookVersion as the current
                    // choice.
                    String[] textbook = Util.getVersionNameArray(mTextbooks);
                    bindingView.tvBookVersionMath.setText(textbook[0]);
                    bindingView.tvBookVersionPhysical.setText(textbook[1]);
                    bindingView.tvBookVersionChemical.setText(textbook[2]);
                } else {
                    bindingView.tvBookVersionMath.setVisibility(View.GONE);
                    bindingView.llChemistry.setVisibility(View.GONE);
                    bindingView.llPhysical.setVisibility(View.GONE);
                }
                freeLessons.clear();
                freeLessons.addAll(mHome.getData().getFreeLessons());
                bindFreeAdapter();
                // 刷新首页
                if (isParent) {
                    bindingView.llHide.setVisibility(View.GONE);
                } else {
                    bindingView.llHide.setVisibility(View.VISIBLE);
                    mathLessons.clear();
                    mathLessons.addAll(mHome.getData().getMaths());
                    mathAdapter.notifyDataSetChanged();

                    phyLessons.clear();
                    phyLessons.addAll(mHome.getData().getPhysics());
                    phyAdapter.notifyDataSetChanged();

                    chemLessons.clear();
                    chemLessons.addAll(mHome.getData().getChems());
                    chemAdapter.notifyDataSetChanged();

                    recomTeachers.clear();
                    recomTeachers.addAll(mHome.getData().getRecomTeachers());
                    recomTeacherAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(mContext, "请求错误！code==" + code, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("首页数据链接失败");
        }
    }

    /**
     * 显示banner区域，设置数据
     */
    private void setVpData() {
        bindingView.mzBannerView.setIndicatorVisible(false);
        bindingView.mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Routing by link: the survey page needs login and then goes through
                // questionnaire, other http links open the web view with type 3, "1" opens VIP
                // after login, and an empty or unknown link does nothing.
                String linkUrl = mHome.getData().getBanners().get(i).getLinkUrl();
                if (linkUrl == null || linkUrl.isEmpty()) {
                    return;
                }
                if (linkUrl.equals("http://api.lessons.example/survey/toup.html")) {
                    if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                        mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    } else {
                        questionnaire();
                    }
                } else if (linkUrl.startsWith("http") || linkUrl.startsWith("HTTP")) {
                    Intent toWeb = new Intent(mContext, WebViewActivity.class);
                    toWeb.putExtra("linkUrl", linkUrl);
                    toWeb.putExtra("desc", mHome.getData().getBanners().get(i).getDesc());
                    toWeb.putExtra("type", 3);
                    mContext.startActivity(toWeb);
                } else if (linkUrl.equals("1")) {
                    if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                        mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    } else {
                        Intent toMyVip = new Intent(mContext, MyVipActivity.class);
                        mContext.startActivity(toMyVip);
                    }
                }
            }
        });
        bindingView.mzBannerView.setPages(mHome.getData().getBanners(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        ImgPagerAdapter bannerPagerAp = new ImgPagerAdapter(this, mHome.getData().getBanners().size());
        bindingView.vpBanner.setAdapter(bannerPagerAp);
        bindingView.indicator.setUpWidthViewPager(bindingView.vpBanner);
        bindingView.mzBannerView.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                bindingView.vpBanner.setCurrentItem(i);
            }
        });
        //开始轮播
        bindingView.mzBannerView.start();
    }

    /**
     * 检查问卷状态
     */
    private void questionnaire() {
        // Sends the token and a type of 1 for parents or 0 for others. Code 1003 opens the login
        // screen and any other code except 1000 is ignored. Data 0 raises event 38, which
        // receiveEvent turns into the questionnaire prompt; any other value opens the survey page
        // in the web view with type 5.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        if (MyApplication.isParent()) {
            param.put("type", 1);
        } else {
            param.put("type", 0);
        }
        HttpUtils.doPost("https://api.lessons.example/questionnaire/check", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "questionnaire失败=======" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                String json = response.body().string();
                L.e(TAG, "questionnaire成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    int dataValue = jsonObject.optInt("data");
                    String desc = jsonObject.optString("desc");
                    if (code == 1003) {
                        mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                        return;
                    } else if (code != 1000) {
                        return;
                    }

                    if (dataValue == 0) {
                        EventBusUtil.sendEvent(new EventBean<>(38));
                    } else {
                        // The uid is the teacher id for user type 1, the parent id for parents
                        // (with type=1 in the URL) or the student id otherwise; if the nested
                        // object is missing, uid stays 0. Without stored user info the URL keeps
                        // an empty uid.
                        String url = "http://api.lessons.example/survey/toup.html?uid=";
                        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                            int type = SpUtil.getUserType();
                            int uid = 0;
                            int isParentV = 0;
                            if (type == 1) {
                                TeacherInfoBean teacherInfoBean = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                                uid = teacherInfoBean.getData().getTeacher().getId();
                            } else if (MyApplication.isParent()) {
                                _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                                if (user.getData().getParent() != null) {
                                    uid = user.getData().getParent().getId();
                                }
                                isParentV = 1;
                            } else {
                                _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                                if (user.getData().getUser() != null) {
                                    uid = user.getData().getUser().getId();
                                }
                            }
                            url = "http://api.lessons.example/survey/toup.html?uid=" + uid + "&type=" + isParentV;
                        }
                        Intent toWeb = new Intent(mContext, WebViewActivity.class);
                        toWeb.putExtra("linkUrl", url);
                        toWeb.putExtra("type", 5);
                        mContext.startActivity(toWeb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 返回键弹出退出确认
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so it never finishes the activity directly;
        // only the confirm button finishes it and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("你确定要退出吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    HomeActivity.this.finish();
                    System.exit(0);
                }
            }).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择年级
     *
     * @param grade
     * @param isChange--是否发送切换年级事件
     */
    private void selectGrade(int grade, boolean isChange) {
        switch (grade) {
            case 0:
                mTextbooks = SpUtil.getPrimaryBookVer().split(",");
                mBookVerKeys = SpUtil.getPrimaryVerKey().split(",");
                changeGradeTxtStatus(bindingView.tvGrade0, bindingView.tvGrade1, bindingView.tvGrade2);
                bindingView.llPhysical.setVisibility(View.GONE);
                bindingView.llChemistry.setVisibility(View.GONE);
                bindingView.llExam.setVisibility(View.GONE);
                break;
            case 1:
                mTextbooks = SpUtil.getJuniorBookVer().split(",");
                mBookVerKeys = SpUtil.getJuniorVerKey().split(",");
                changeGradeTxtStatus(bindingView.tvGrade1, bindingView.tvGrade0, bindingView.tvGrade2);
                bindingView.llPhysical.setVisibility(View.VISIBLE);
                bindingView.llChemistry.setVisibility(View.VISIBLE);
                bindingView.llExam.setVisibility(View.VISIBLE);
                bindingView.tvExam.setText("中考专区");
                bindingView.tvM.setText("中考数学");
                bindingView.tvP.setText("中考物理");
                bindingView.tvC.setText("中考化学");
                break;
            case 2:
                mTextbooks = SpUtil.getHighBookVer().split(",");
                mBookVerKeys = SpUtil.getHighVerKey().split(",");
                changeGradeTxtStatus(bindingView.tvGrade2, bindingView.tvGrade1, bindingView.tvGrade0);
                bindingView.llPhysical.setVisibility(View.VISIBLE);
                bindingView.llChemistry.setVisibility(View.VISIBLE);
                bindingView.llExam.setVisibility(View.VISIBLE);
                bindingView.tvExam.setText("高考专区");
                bindingView.tvM.setText("高考数学");
                bindingView.tvP.setText("高考物理");
                bindingView.tvC.setText("高考化学");
                break;
        }
        if (isChange) {
            EventBusUtil.sendEvent(new EventBean<>(41));
        }
    }

    /**
     * 切换年级时切换年级文字颜色
     */
    private void changeGradeTxtStatus(TextView selTxt, TextView noTxt1, TextView noTxt2) {
        // Must follow the array loads in selectGrade, since it copies their three entries into the
        // per-subject fields that the version picker compares against.
        mathTextbooks = mTextbooks[0];
        phyTextbooks = mTextbooks[1];
        cheTextbooks = mTextbooks[2];
        mathVerKey = mBookVerKeys[0];
        phyVerKey = mBookVerKeys[1];
        cheVerKey = mBookVerKeys[2];
        // Persists the grade, marks the chosen label with the theme color, copies its text into
        // the header, closes the grade dropdown and its dim overlay, then reloads home data for
        // the new grade.
        SpUtil.setUserGrade(mGrade);
        selTxt.setTextColor(getResources().getColor(R.color.app_theme));
        noTxt1.setTextColor(getResources().getColor(R.color.text_color_33));
        noTxt2.setTextColor(getResources().getColor(R.color.text_color_33));

        bindingView.tvGrade.setText(selTxt.getText());
        bindingView.llGradeTop.setVisibility(View.GONE);
        bindingView.viewTrans.setVisibility(View.GONE);
        loadHomeData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending refresh fallback and dismisses a coupon popup that is still showing,
        // so neither outlives the activity.
        super.onDestroy();
        mHandler.removeCallbacks(refreshFailRunnable);
        mHandler = null;
        if (mCouponPop != null) {
            mCouponPop.dismiss();
            mCouponPop = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each grade label sets mGrade before selectGrade, because the selection path reads
            // and stores mGrade.
            case R.id.tv_grade0:
                mGrade = 0;
                selectGrade(0, true);
                break;
            case R.id.tv_grade1:
                mGrade = 1;
                selectGrade(1, true);
                break;
            case R.id.tv_grade2:
                mGrade = 2;
                selectGrade(2, true);
                break;
            case R.id.iv_msg:
                startActivity(new Intent(this, MsgActivity.class));
                break;
            case R.id.ll_math:
            case R.id.iv_all_math_lesson:
                intentSyncLesson(0);
                break;
            case R.id.ll_phy:
            case R.id.iv_all_physical_lesson:
                intentSyncLesson(1);
                break;
            case R.id.ll_chem:
            case R.id.iv_all_chemical_lesson:
                intentSyncLesson(2);
                break;
            case R.id.rl_exam_math:
                intentExam(0);
                break;
            case R.id.rl_exam_physical:
                intentExam(1);
                break;
            case R.id.rl_exam_chemistry:
                intentExam(2);
                break;
            case R.id.iv_all_free_lesson:
                Intent toHotLessonList = new Intent(mContext, HotLessonListActivity.class);
                toHotLessonList.putExtra("grade",mGrade);
                mContext.startActivity(toHotLessonList);
                break;
            case R.id.iv_all_teacher_recommend:
                goActivity(MingShiListActivity.class);
                break;
            // The grade header toggles the dropdown and the translucent view together; tapping
            // that view closes both.
            case R.id.ll_grade:
                if (bindingView.llGradeTop.getVisibility() == View.GONE) {
                    bindingView.llGradeTop.setVisibility(View.VISIBLE);
                    bindingView.viewTrans.setVisibility(View.VISIBLE);
                } else {
                    bindingView.llGradeTop.setVisibility(View.GONE);
                    bindingView.viewTrans.setVisibility(View.GONE);
                }
                break;
            case R.id.view_trans:
                if (bindingView.llGradeTop.getVisibility() == View.VISIBLE) {
                    bindingView.llGradeTop.setVisibility(View.GONE);
                    bindingView.viewTrans.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_book_version_math:
                showBookVersion(0, bindingView.tvBookVersionMath.getText().toString());
                break;
            case R.id.tv_book_version_physical:
                showBookVersion(1, bindingView.tvBookVersionPhysical.getText().toString());
                break;
            case R.id.tv_book_version_chemical:
                showBookVersion(2, bindingView.tvBookVersionChemical.getText().toString());
                break;
            case R.id.iv_all_exam:
                intentExam(-1);
                break;
            case R.id.iv_service:
                Intent toChat = new Intent(this, CustomerServiceActivity.class);
                startActivity(toChat);
                break;
            // Second guide step: hides the first image and the next button, scrolls the page down
            // by 414 dp, and shows the second image with its confirm button.
            case R.id.iv_next:
                bindingView.ivGuide1.setVisibility(View.GONE);
                bindingView.ivNext.setVisibility(View.GONE);
                // Posted so the scroll runs after the visibility changes above have been laid out.
                bindingView.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.scrollView.scrollTo(0, ScreenUtil.dip2px(getApplicationContext(), 414));
                    }
                });
                bindingView.ivKnow.setVisibility(View.VISIBLE);
                bindingView.ivGuide2.setVisibility(View.VISIBLE);
                break;
            // Closing the guide sends event 41, the same code a grade change sends.
            case R.id.iv_know:
                bindingView.rlGuide.setVisibility(View.GONE);
                EventBusUtil.sendEvent(new EventBean<>(41));
                break;
            case R.id.ll_info:
                Intent toInfoDetail = new Intent().setClass(this, ArticleActivity.class);
                toInfoDetail.putExtra("intentCode", 2);
                mContext.startActivity(toInfoDetail);
                break;
        }
    }

    /**
     * 领取优惠券弹窗
     */
    private void showCouponPop(String json) {
        CouponsBean couponsBean = new Gson().fromJson(json,CouponsBean.class);
        if (couponsBean.getData().size() < 1) {
            return;
        }
        final GetCouponPop.Builder builder = new GetCouponPop.Builder(this);
        builder.setData(json,1);
        mCouponPop = builder.create();
        //监听
        builder.setOnItemClickListener(new GetCouponPop.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                if (view.getId() == R.id.tv_receive) {
                    //领取优惠券--调用领取接口
                    getCard(builder.getParam());
                    mCouponPop.dismiss();
                }
            }
        });
        // 设置弹窗消失监听
        mCouponPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(getParent());
            }
        });
        // The screen is dimmed before the popup shows; the dismiss listener undoes this.
        ScreenUtil.lightoff(getParent());
        mCouponPop.showAtLocation(bindingView.rlMain, Gravity.CENTER,0,0);
    }

    /**
     * 领取优惠券
     */
    private void getCard(String[] param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put(param[0], param[1]);
        L.e(TAG, "getCard param = " + map);
        HttpUtils.doPost("https://api.lessons.example/api/coupon/receive", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"getCard failed");
                ToastUtil.show("领取失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                String json = response.body().string();
                L.e(TAG,"getCard onResponse========" + json);
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                ToastUtil.show("领取成功");
                            } else {
                                ToastUtil.show(desc);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("领取失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the exam area for the current grade; subject is 0, 1 or 2 from the exam tiles, or -1
     * from the see-all button.
     */
    private void intentExam(int subject) {
        Intent intent = new Intent(this, ExamSpecialActivity.class);
        intent.putExtra("grade",mGrade);
        intent.putExtra("subject",subject);
        startActivity(intent);
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
