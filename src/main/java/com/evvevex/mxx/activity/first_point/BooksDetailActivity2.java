/*
 * Shows one book's lesson catalogue. Book data from the launching Intent fills the header, and a
 * blurred copy of the cover becomes its background. One POST request then loads the lessons and
 * units. parseData groups the lessons into collapsible sections, one per type name, and fills a
 * unit list that backs a horizontal strip (shown both inside the scroll area and as a pinned bar)
 * and a side filter panel. Picking a unit from either place goes through selectType, which clears
 * the lessons and requests that unit's lessons. A scroll listener fades the top banner in and pins
 * the unit bar once the header has scrolled away.
 */
package com.evvevex.mxx.activity.first_point;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.MyVipActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.BooksDetailBean;
import com.evvevex.mxx.bean.SelectStringBean;
import com.evvevex.mxx.databinding.ActivityLessonListDetail2Binding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImageFilter;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.StatusBarUtils;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.view.MyScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BooksDetailActivity2 extends BaseActivity2<ActivityLessonListDetail2Binding> {

    @BindView(R.id.tv_title2)
    TextView tv_title;
    @BindView(R.id.rl_banner_bd2)
    RelativeLayout rl_banner;
    @BindView(R.id.rv_units)
    RecyclerView rvUnits;
    @BindView(R.id.iv_cover)
    ImageView iv_book_cover;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.rv_outside_units)
    RecyclerView rvOutsideUnits;
    @BindView(R.id.ll_outside_fixed)
    LinearLayout llOutsideFixed;
    @BindView(R.id.tv_banner_title)
    TextView tv_banner_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_bg)
    ImageView iv_head_bg;

    /**
     * Slot 0 holds the cover URL, 1 the course name, 2 the book name and 3 the lesson count as
     * text. Slot 1 or slot 2 becomes the title, depending on isExam.
     */
    private String mIntentData[] = new String[4];

    /**
     * When true, the header title shows the book name and tv_book_name is left as laid out.
     * Otherwise the title shows the course name.
     */
    private boolean isExam;

    private static final String TAG = "BooksDetailActivity2";


    @BindView(R.id.ll_rv)
    LinearLayout ll_rv;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.ll_filter)
    RelativeLayout ll_filter;
    @BindView(R.id.ll_filter_right)
    LinearLayout ll_filter_right;
    @BindView(R.id.view_trans)
    View view_trans;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;


    /**
     * mAdapter draws the lesson sections. The other two adapters both wrap mUnitsData, so they
     * share one set of unit selection flags.
     */
    private BaseRecyclerAdapter<SelectStringBean> mAdapter;
    private BaseRecyclerAdapter<BooksDetailBean.DataBean.UnitsBean> mFilterAdapter;
    private BaseRecyclerAdapter<BooksDetailBean.DataBean.UnitsBean> unitAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Holds one entry per distinct lesson type name, in order of first appearance. Each entry's
     * isSelect flag says whether its section is expanded.
     */
    private List<SelectStringBean> mTitleList = new ArrayList<>();
    private int mPage = 1;
    /**
     * Lessons from the current unit. Each section filters this list by type name when it binds.
     */
    private List<BooksDetailBean.DataBean.LessonsBean> mData = new ArrayList<>();
    private List<BooksDetailBean.DataBean.UnitsBean> mUnitsData = new ArrayList<>();

    /**
     * mBookId and versionId are forwarded to the lesson detail screen. The request's versionId
     * parameter is sent from verKey instead.
     */
    private int mBookId;
    private int versionId;
    private String verKey;
    private boolean isLoading = false;
    /**
     * Stays true until the first onResume. While it is true, or while no units are loaded,
     * httpGetData asks by bookId instead of unitId.
     */
    private boolean isCreate = true;
    private boolean isLoadMore = false;

    /**
     * Both are UNSPECIFIED measure specs, so measuring ll_rv with them yields its full content
     * height.
     */
    private int measureW;
    private int measureH;
    private int mSubject;
    /**
     * Set to the first unit when a response carries units, and to the picked unit in selectType.
     * Lesson clicks forward it.
     */
    private int mUnitId;

    private int statusBarH;//状态栏高度
    private int bannerH;  //bannder高度
    private int tabH;   //分类栏高度
    private int screenH;  //屏幕的高度

    @BindView(R.id.inside_fixed_bar)
    LinearLayout insideFixedBar;

    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.ll_outside_more)
    LinearLayout llOutsideMore;

    /**
     * Views must be bound before initView, which measures rl_top and sets up swipeLayout. All
     * adapters must exist before httpGetData, because parseData notifies all three.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_list_detail2);
        StatusBarUtils.setStatusBar(this, false, false);
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        measureW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measureH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        initView();
        // Missing int extras fall back to 0 and a missing isExam falls back to false. A missing
        // verKey is null.
        isExam = getIntent().getBooleanExtra("isExam", false);
        mBookId = getIntent().getIntExtra("bookId", 0);
        mSubject = getIntent().getIntExtra("subject", 0);
        verKey = getIntent().getStringExtra("verKey");
        versionId = getIntent().getIntExtra("versionId", 0);
        L.e(TAG, "versionId = " + versionId);

        String courseName = getIntent().getStringExtra("title");    //课程名称
        String bookName = getIntent().getStringExtra("typeName");   //课本名称
        String bookCover = getIntent().getStringExtra("coverImg");  //课本封面
        // For example, a lessonCount of 12 becomes "12", and a missing count becomes "0".
        String count = getIntent().getIntExtra("lessonCount", 0) + "";
        mIntentData[0] = bookCover;
        mIntentData[1] = courseName;
        mIntentData[2] = bookName;
        mIntentData[3] = count;

        // Glide decodes the cover as a Bitmap and blurs it with radius 2f for the header
        // background. The sharp cover is loaded separately into iv_book_cover.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap blurBitmap = ImageFilter.blurBitmap(getApplicationContext(), resource, 2f);
                iv_head_bg.setImageBitmap(blurBitmap);
            }
        };
        Glide.with(getApplicationContext()).load(mIntentData[0]).asBitmap().into(simpleTarget);

        GlideUtils.glideLoader(getApplicationContext(), mIntentData[0], iv_book_cover, 1, 4);
        if (isExam) {
            tv_title.setText(mIntentData[2]);
        } else {
            tv_title.setText(mIntentData[1]);
            tv_book_name.setText(mIntentData[2]);
        }
        bindAdapter();
        bindUnitAdapter();
        bindFilterAdapter();
        httpGetData();

    }

    @OnClick({2131296681, 2131296922, 2131296771, 2131297443, 2131296753, 2131296773})
    public void onViewClicked(View view) {
        // Back closes the screen. Either "more" button opens the side unit filter, and tapping the
        // dim overlay closes it.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_more:
            case R.id.ll_outside_more:
                animateOpen();
                break;
            case R.id.view_trans:
                animateClose();
                break;
            case R.id.iv_vip:

                // With no stored user info, opens the phone login screen with intentCode 1006.
                // Otherwise opens the membership screen with the current subject.
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                    Intent intent = new Intent(BooksDetailActivity2.this, PhoneLoginActivity.class);
                    intent.putExtra("intentCode", 1006);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BooksDetailActivity2.this, MyVipActivity.class);
                    intent.putExtra("subject", mSubject);
                    startActivity(intent);
                }

                break;
        }
    }


    /**
     * The container and dim overlay appear first. The right panel then slides in from the right,
     * because makeInAnimation is called with fromLeft false.
     */
    private void animateOpen() {
        ll_filter.setVisibility(View.VISIBLE);
        view_trans.setVisibility(View.VISIBLE);
        ll_filter_right.setAnimation(AnimationUtils.makeInAnimation(BooksDetailActivity2.this, false));
        ll_filter_right.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses animateOpen: the panel slides out to the right, then the overlay and container
     * hide.
     */
    private void animateClose() {
        ll_filter_right.setVisibility(View.GONE);
        ll_filter_right.setAnimation(AnimationUtils.makeOutAnimation(BooksDetailActivity2.this, true));
        view_trans.setVisibility(View.GONE);
        ll_filter.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the Back key. While the filter panel is open, Back only closes the panel;
        // otherwise it finishes the Activity. The key is consumed either way.
        if (keyCode == 4) {
            if (ll_filter.getVisibility() == View.VISIBLE) {
                animateClose();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the heights are measured again and a fresh scroll listener
        // replaces the old one.
        super.onResume();

        //获取状态栏高度
        statusBarH = StatusBarUtils.getStatusBarHeight(this);
        // UNSPECIFIED specs let the banner report its natural height before any layout pass has
        // run.
        rl_banner.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //获取bannder控件的高度
        bannerH = rl_banner.getMeasuredHeight();

        llOutsideFixed.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tabH = llOutsideFixed.getMeasuredHeight();
        //屏幕的高度
        screenH = ScreenUtil.getScreenHeight(this) - statusBarH;


        // @TargetApi(KITKAT) covers Drawable.getAlpha, which needs API 19.
        scrollView.setListener(new MyScrollView.OnScrollChangedListener() {


            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

                String title = "";
                if (isExam) {
                    title = mIntentData[2];
                } else {
                    title = mIntentData[1];
                }

                // Pull-to-refresh is enabled only at the very top, so a downward swipe mid-page
                // scrolls instead of refreshing.
                swipeLayout.setEnabled(y > 0 ? false : true);


                // sub is the scroll distance at which the banner turns fully opaque and the
                // outside unit bar is pinned. For example, with topHeight 600 and bannerH 150, sub
                // is 450.
                int sub = topHeight - bannerH;
                if (y >= sub) {
                    llOutsideFixed.setVisibility(View.VISIBLE);
                    rl_banner.getBackground().mutate().setAlpha(255);
                } else {
                    // Alpha scales linearly from the previous scroll offset across the range 0 to
                    // sub. With sub 450 and oldy 225, alpha = (int)(225 × 255 / 450) = 127. That
                    // is below 130, so the title stays blank and the back icon stays white.
                    int alpha = (int) (oldy * (255f / (sub + 0f)));
                    rl_banner.getBackground().mutate().setAlpha(alpha);
                    llOutsideFixed.setVisibility(View.GONE);
                    insideFixedBar.setVisibility(View.VISIBLE);

                    if (alpha < 130) {
                        tv_banner_title.setText("");
                        iv_back.setImageResource(R.mipmap.ic_path_white);
                    } else {

                        tv_banner_title.setText(title);
                        iv_back.setImageResource(R.mipmap.ic_path_black);
                    }

                }
                // This second pass has the final say. At the top everything is reset to
                // transparent. Otherwise the banner's current alpha picks the title and icon,
                // which also covers the pinned branch, where alpha is 255.
                if (y <= 0) {
                    tv_banner_title.setText("");
                    iv_back.setImageResource(R.mipmap.ic_path_white);
                    rl_banner.getBackground().mutate().setAlpha(0);
                } else if (rl_banner.getBackground().getAlpha() < 130) {
                    tv_banner_title.setText("");
                    iv_back.setImageResource(R.mipmap.ic_path_white);

                } else {
                    tv_banner_title.setText(title);
                    iv_back.setImageResource(R.mipmap.ic_path_black);
                }

            }
        });

        // mutate() gives this banner its own drawable state, so the alpha change does not leak
        // into other views sharing the same background resource. The banner starts transparent on
        // first display only.
        if (isCreate) {
            rl_banner.getBackground().mutate().setAlpha(0);
            isCreate = false;
        }
    }

    /**
     * One adapter is attached to both horizontal strips, so both always show the same items and
     * the same selection. Tapping either strip goes through selectType.
     */
    private void bindUnitAdapter() {
        unitAdapter = new BaseRecyclerAdapter<BooksDetailBean.DataBean.UnitsBean>(rvUnits, mUnitsData,
                R.layout.item_unit_string) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, BooksDetailBean.DataBean.UnitsBean bean, boolean isItem) {
                holder.setText(R.id.tv_unit, bean.getTypeName());
                // The selected unit gets the darker colour, text size 20 and an underline drawable
                // with fixed 82 by 9 bounds. Other units use size 16 and no underline.
                if (bean.isSelected()) {
                    holder.setTextColor(BooksDetailActivity2.this.getApplicationContext(), R.id.tv_unit, R.color.text_color_00);
                    holder.setTextSize(R.id.tv_unit,20);
                    Drawable drawable = getApplicationContext().getResources().getDrawable(R.mipmap.ic_select_pre);
                    drawable.setBounds(0, 0, 82, 9);
                    holder.setDrawableBottom(R.id.tv_unit, drawable);
                } else {
                    holder.setTextColor(BooksDetailActivity2.this.getApplicationContext(), R.id.tv_unit, R.color.text_color_33);
                    holder.setTextSize(R.id.tv_unit, 16);
                    holder.setDrawableBottom(R.id.tv_unit, null);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvUnits.setLayoutManager(manager);
        rvUnits.setAdapter(unitAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvOutsideUnits.setLayoutManager(manager2);
        rvOutsideUnits.setAdapter(unitAdapter);

        unitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectType(position);

            }
        });

    }

    /**
     * The measured height of rl_top, plus the navigation bar height on devices that have one. It
     * is the base for the banner fade threshold.
     */
    private int topHeight;

    private void initView() {
        rl_top.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        topHeight = rl_top.getMeasuredHeight();
        if (StatusBarUtils.checkDeviceHasNavigationBar(this)) {
            int navigationBarHeight = StatusBarUtils.getNavigationBarHeight(this);
            topHeight = topHeight + navigationBarHeight;
        }


        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.app_theme));
        swipeLayout.setBackgroundColor(Color.WHITE);
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * A pull-to-refresh reloads from page 1 with isLoadMore false, so parseData clears the lessons
     * and sections before refilling them.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isLoadMore = false;
            isLoading = true;
            mPage = 1;
            httpGetData();
        }
    };

    private void bindAdapter() {
        // Each section row builds its own child list and adapter on every bind. An expanded
        // section shows its lesson list and the expand icon; a collapsed one hides the list.
        mAdapter = new BaseRecyclerAdapter<SelectStringBean>(recyclerView, mTitleList, R.layout.item_wrong_unit) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SelectStringBean bean, boolean isItem) {
                holder.setText(R.id.tv_unit_name, bean.getContent());
                RecyclerView rvQueDetail = (RecyclerView) holder.getView(R.id.rv_que_detail);
                if (!bean.isSelect()) {
                    rvQueDetail.setVisibility(View.GONE);
                    holder.setBitmapImage(R.id.iv_expand, R.mipmap.catalog_ic_collapse);
                } else {
                    rvQueDetail.setVisibility(View.VISIBLE);
                    holder.setBitmapImage(R.id.iv_expand, R.mipmap.catalog_ic_expand);
                }

                // For example, lessons typed A, B, A give section A two lessons, shown as "共2课".
                final List<BooksDetailBean.DataBean.LessonsBean> videoData = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getTypeName().equals(bean.getContent())) videoData.add(mData.get(i));
                }
                holder.setText(R.id.tv_eg_count, "共" + videoData.size() + "课");

                BaseRecyclerAdapter<BooksDetailBean.DataBean.LessonsBean> adapter = new BaseRecyclerAdapter<BooksDetailBean.DataBean.LessonsBean>(rvQueDetail, videoData, R.layout.item_book_detail_video) {
                    @Override
                    public void bindConvert(RecyclerViewHolder holder, int position, BooksDetailBean.DataBean.LessonsBean bean, boolean isItem) {
                        holder.setText(R.id.tv_lesson_name, bean.getTitle());
                    }
                };
                // Opens lesson detail with the lesson's own fields plus the current unit, version
                // and book ids. Lessons whose type is 4 also carry videoType 1.
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Intent intent = new Intent(BooksDetailActivity2.this, LessonDetailActivity.class);
                        intent.putExtra("mLessonId", videoData.get(position).getId());
                        intent.putExtra("title", videoData.get(position).getTitle());
                        intent.putExtra("imgUrl", videoData.get(position).getImgUrl());
                        intent.putExtra("typeId", videoData.get(position).getTypeId());
                        intent.putExtra("subject", videoData.get(position).getSubject());
                        intent.putExtra("unitId", mUnitId);
                        intent.putExtra("versionId", versionId);
                        intent.putExtra("bookId", mBookId);
                        if (videoData.get(position).getType() == 4) {
                            intent.putExtra("videoType", 1);
                        }

                        startActivity(intent);
                    }
                });

                rvQueDetail.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                rvQueDetail.setAdapter(adapter);
            }
        };
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tapped section. ll_rv is then measured again and fixed to its new
                // content height, because the list does not scroll on its own inside the outer
                // scroll view.
                if (mTitleList.get(position).isSelect()) {
                    mTitleList.get(position).setSelect(false);
                } else {
                    mTitleList.get(position).setSelect(true);
                }
                mAdapter.notifyItemChanged(position);
                ll_rv.measure(measureW, measureH);
                final int rvHeight = ll_rv.getMeasuredHeight();
                ViewGroup.LayoutParams params = ll_rv.getLayoutParams();
                params.height = rvHeight;
                ll_rv.setLayoutParams(params);
            }
        });

        // Vertical scrolling is turned off so the outer MyScrollView handles all scrolling of the
        // section list.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // While a refresh is running, touches are consumed and item touches are intercepted, so
        // taps cannot open lessons from a list being reloaded.
        recyclerView.setOnTouchListener(onTouchListener);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return swipeLayout.isRefreshing();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (swipeLayout.isRefreshing()) {
                return true;
            }
            return false;
        }
    };

    /**
     * The spinner starts at once and stops only on a UI-thread callback. The first request
     * (isCreate, or no units yet) asks by bookId; later requests ask by the selected unitId.
     */
    public void httpGetData() {
        swipeLayout.setRefreshing(true);
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());

        if (isCreate || mUnitsData.size() == 0) params.put("bookId", mBookId);
        else params.put("unitId", mUnitId);
        params.put("versionId", verKey);
        // keep the user token out of the log
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        L.e(TAG, "book详情列表param======" + logParams);
        // OkHttp calls back on a background thread, so every view update and flag reset is posted
        // with runOnUiThread.
        HttpUtils.doPost("https://api.example/v3/lesson/list", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                L.e(TAG, "获取book详情列表失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取数据失败");
                        swipeLayout.setRefreshing(false);
                        isLoadMore = false;
                        isLoading = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "获取book详情列表成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Code 1000 means success and the body is parsed. Any other code goes to
                    // LoginUtil.respError with the server's desc text.
                    final int code = jsonObject.optInt("code");
                    final String msg = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) parseData(json);
                            else LoginUtil.respError(code, msg, 259, 260);
                            swipeLayout.setRefreshing(false);
                            isLoadMore = false;
                            isLoading = false;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
            }
        });

    }

    private void parseData(String json) {
        BooksDetailBean bean = new Gson().fromJson(json, BooksDetailBean.class);
        // Unless loading more, the previous lessons and section titles are discarded before the
        // new lessons are added.
        if (!isLoadMore) {
            mData.clear();
            mTitleList.clear();
        }
        mData.addAll(bean.getData().getLessons());

//单元列表
        if (bean.getData().getUnits() != null && bean.getData().getUnits().size() > 0) {
            mUnitsData.addAll(bean.getData().getUnits());
            mUnitsData.get(0).setSelected(true);
            mUnitId = mUnitsData.get(0).getId();
        }

        if (mData.size() > 0) tv_noData.setVisibility(View.GONE);
        else tv_noData.setVisibility(View.VISIBLE);
        // Existing titles seed stringList so a type name is never listed twice. New names are
        // added in order of first appearance; for example, lessons typed X, Y, X give the sections
        // X and Y.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < mTitleList.size(); i++) {
            stringList.add(mTitleList.get(i).getContent());
        }
        for (int i = 0; i < mData.size(); i++) {
            if (!stringList.contains(mData.get(i).getTypeName())) {
                stringList.add(mData.get(i).getTypeName());
                SelectStringBean stringBean = new SelectStringBean();
                stringBean.setContent(mData.get(i).getTypeName());
                mTitleList.add(stringBean);
            }
        }
        mAdapter.notifyDataSetChanged();

        unitAdapter.notifyDataSetChanged();
        mFilterAdapter.notifyDataSetChanged();

        // ll_rv is measured again and fixed to its content height, so the outer scroll view can
        // reach every section.
        ll_rv.measure(measureW, measureH);
        final int rvHeight = ll_rv.getMeasuredHeight();
        ViewGroup.LayoutParams params = ll_rv.getLayoutParams();
        params.height = rvHeight;
        ll_rv.setLayoutParams(params);

    }

    private void bindFilterAdapter() {
        // Fills the vertical list in the side panel, with the selected unit in the theme colour. A
        // tap selects the unit and then closes the panel.
        mFilterAdapter = new BaseRecyclerAdapter<BooksDetailBean.DataBean.UnitsBean>(rvFilter, mUnitsData, R.layout.item_tv32_dvf7) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, BooksDetailBean.DataBean.UnitsBean bean, boolean isItem) {
                holder.setText(R.id.tv_item, bean.getTypeName());
                if (bean.isSelected()) {
                    holder.setTextColor(BooksDetailActivity2.this.getApplicationContext(), R.id.tv_item, R.color.app_theme);
                } else {
                    holder.setTextColor(BooksDetailActivity2.this.getApplicationContext(), R.id.tv_item, R.color.text_color_33);
                }
            }
        };
        mFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectType(position);
                animateClose();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvFilter.setLayoutManager(manager);
        rvFilter.setAdapter(mFilterAdapter);
    }


    /**
     * Every unit flag is cleared first, so exactly one unit stays selected. Both strips and the
     * filter list are refreshed, and both strips scroll to the pick.
     */
    private void selectType(int position) {


        for (int i = 0; i < mUnitsData.size(); i++) {
            mUnitsData.get(i).setSelected(false);
        }
        mUnitsData.get(position).setSelected(true);

        mFilterAdapter.notifyDataSetChanged();
        unitAdapter.notifyDataSetChanged();
        rvUnits.scrollToPosition(position);
        rvOutsideUnits.scrollToPosition(position);

        // The old lessons and sections are cleared before the request goes out, so they disappear
        // at once. Once the screen has resumed and units exist, httpGetData asks by this unitId.
        mUnitId = mUnitsData.get(position).getId();
        isLoadMore = false;
        mTitleList.clear();
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        httpGetData();
    }


}
