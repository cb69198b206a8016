/*
 * Shows a two-column grid of free lessons, filtered by grade and subject, that are fetched from a
 * server and reloaded by pull-to-refresh or by tapping the grade and subject tabs. onCreate reads
 * the starting grade from the intent. initView wires the swipe, touch and scroll listeners, builds
 * the adapter, then selects that grade, which restyles the tabs and sends the first request.
 * mGrade and mSubject are the shared filter state that every request reads. Each request bumps
 * mRequestSeq, and only a reply carrying the latest sequence is parsed into mData, so a slow
 * earlier reply cannot overwrite a newer filter.
 */
package com.evvevex.mxx.activity.first_point;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean._HotLesson;
import com.evvevex.mxx.databinding.ActivityHotLessonListBinding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HotLessonListActivity extends BaseActivity2<ActivityHotLessonListBinding> {
    @BindView(R.id.hot_lesson_list_back_rl)
    RelativeLayout hotLessonListBackRl;
    @BindView(R.id.hot_lesson_list_title_tv)
    TextView hotLessonListTitleTv;
    @BindView(R.id.hot_lesson_list_title_rl)
    RelativeLayout hotLessonListTitleRl;
    @BindView(R.id.hot_lesson_list_recycler)
    RecyclerView rvFree;
    @BindView(R.id.hot_lesson_list_swipe)
    SwipeRefreshLayout hotLessonListSwipe;
    @BindView(R.id.tv_grade0)
    TextView tv_grade0;
    @BindView(R.id.tv_grade1)
    TextView tv_grade1;
    @BindView(R.id.tv_grade2)
    TextView tv_grade2;
    @BindView(R.id.tv_sub0)
    TextView tv_sub0;
    @BindView(R.id.tv_sub1)
    TextView tv_sub1;
    @BindView(R.id.tv_sub2)
    TextView tv_sub2;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_no_more)
    TextView tv_no_more;
    private GridLayoutManager mLayoutManager;
    private BaseRecyclerAdapter<_HotLesson.DataBean> mAdapter;
    private Context mContext;
    private String TAG = "HotLessonListActivity";
    private Gson mGson;
    private _HotLesson mHotLesson;
    /**
     * Rows handed to the adapter at construction. initJsonData clears and refills this same list
     * before notifying the adapter, and item clicks index into it by position.
     */
    private ArrayList<_HotLesson.DataBean> mData = new ArrayList<>();
    /**
     * Subject filter kept as a string ("0", "1" or "2") and posted as-is, while the grade is
     * posted as an int.
     */
    private String mSubject = "0";
    private int mGrade = 0;
    /**
     * Count of requests issued so far. A successful reply is applied only if the value it captured
     * still equals this.
     */
    private int mRequestSeq;
    /**
     * Taken from the launching intent. When it is 1 it is forwarded to the lesson detail screen,
     * and event code 39 resets it to 0.
     */
    private int intentCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_lesson_list);
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        mContext = this;
        intentCode = getIntent().getIntExtra("intentCode", 0);
        mGrade = getIntent().getIntExtra("grade", 0);
        // initView ends with setGradeTv, which also sends the first request, so no separate
        // initial load is needed here.
        initView();
    }

    private void initView() {
        //设置状态栏
        ImmersedStatusbarUtils.initAfterSetContentView(this, hotLessonListTitleRl);
        mGson = new Gson();
        //手势
        hotLessonListSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        hotLessonListSwipe.setBackgroundColor(Color.WHITE);
        hotLessonListSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        hotLessonListSwipe.setOnRefreshListener(onRefreshListener);
        // Blocks touches on the list while a refresh spinner is showing.
        rvFree.setOnTouchListener(onTouchListener);
        rvFree.addOnScrollListener(onScrollListener);
        bindAdapter();
        setGradeTv(mGrade);
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        // Grade and subject codes map to labels. Any code other than 0 or 1 falls through to the
        // third label, so grade 2 shows 高中 and subject 5 shows 化学.
        mAdapter = new BaseRecyclerAdapter<_HotLesson.DataBean>(rvFree, mData, R.layout.item_free_lesson) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int postion, _HotLesson.DataBean dataBean, boolean isScrolling) {
                //设置课程图片和学习人数
                GlideUtils.glideLoader(mContext, dataBean.getImgUrl(), (ImageView) holder.getView(R.id.item_remenkecheng_img), 1);
                holder.setText(R.id.tv_grade, dataBean.getGrade() == 0 ? "小学" : dataBean.getGrade() == 1 ? "初中" : "高中");
                String sub = dataBean.getSubject() == 0 ? "数学" : dataBean.getSubject() == 1 ? "物理" : "化学";
                holder.setText(R.id.tv_subject, sub + "");
                holder.setText(R.id.item_remenkecheng_num_tv, dataBean.getLearnCount() + "");
                holder.setText(R.id.item_remenkecheng_title_tv, dataBean.getTitle() + "");
            }
        };
        // The clicked position indexes mData directly. isFree is always sent as true, and
        // intentCode is added only when it is 1.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int childLayoutPosition) {
                //点击适配器后转到课程详情页面
                Intent intent = new Intent(mContext, LessonDetailActivity.class);
                L.e(TAG, "适配器获取的lessonID===" + mData.get(childLayoutPosition).getId());
                intent.putExtra("mLessonId", mData.get(childLayoutPosition).getId());
                intent.putExtra("title", mData.get(childLayoutPosition).getTitle());
                intent.putExtra("imgUrl", mData.get(childLayoutPosition).getImgUrl());
                intent.putExtra("subject", mData.get(childLayoutPosition).getSubject());
                intent.putExtra("vitalityValue", mData.get(childLayoutPosition).getFee());
                intent.putExtra("isFree", true);
                if (intentCode == 1)
                    intent.putExtra("intentCode", 1);
                mContext.startActivity(intent);
            }
        });
        rvFree.setAdapter(mAdapter);
        // Two columns. The scroll listener below uses this manager's item count to detect the
        // bottom.
        mLayoutManager = new GridLayoutManager(mContext, 2);
        rvFree.setLayoutManager(mLayoutManager);

    }

    private void initData() {
        //获取服务器数据
        httpPostData();
    }

    private void httpPostData() {
        // The spinner is turned on first so that the touch listener blocks the list until a reply
        // is handled.
        hotLessonListSwipe.setRefreshing(true);
        // Captured per request so the reply can tell whether a newer request has been sent since.
        final int seq = ++mRequestSeq;
        HashMap<String, Object> map = new HashMap<>();
        map.put("grade", mGrade);
        map.put("subject", mSubject);
        L.e(TAG, "FREE_LESSON param=======" + map);
        // Both callbacks switch to the UI thread with runOnUiThread before touching any view.
        HttpUtils.doPost("http://api.lessons.example/lesson/gratis", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "链接失败=======" + e.getMessage());
                // A failure is not checked against mRequestSeq, so any failed request shows the
                // toast and stops the spinner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //请求失败
                        ToastUtil.show("数据获取失败");
                        hotLessonListSwipe.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a final string here so the UI-thread Runnable can use it.
                final String json = response.body().string();
                L.e(TAG, "FreeLesson onResponse======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: tapping subject 1 sends seq 3 and then subject 2 sends seq 4.
                        // If the reply to 3 arrives last, 3 != 4 and it is dropped, and the
                        // spinner stays on until reply 4 is handled.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        //设置json数据
                        initJsonData(json);
                    }
                });
            }
        });
    }

    /**
     * Code 1000 means success. Any other code shows the server's desc, and a malformed JSON string
     * shows a generic toast. The spinner is stopped after the try/catch, so it goes off in all
     * three cases.
     */
    private void initJsonData(String json) {
        try {
            JSONObject jb = new JSONObject(json);
            int code = jb.optInt("code");
            String desc = jb.optString("desc");
            if (code == 1000) {
                mHotLesson = mGson.fromJson(json, _HotLesson.class);
                // Replaces rather than appends. The whole list is the server's result for the
                // current filter.
                mData.clear();
                mData.addAll(mHotLesson.getData());
                mAdapter.notifyDataSetChanged();
                // New data hides the end-of-list notice, and the empty notice shows only when zero
                // rows came back.
                tv_no_more.setVisibility(View.GONE);
                if (mData.size() < 1) {
                    tv_noData.setVisibility(View.VISIBLE);
                } else
                    tv_noData.setVisibility(View.GONE);
            } else {
                //请求失败
                ToastUtil.show(desc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("数据获取失败");
        }
        //取消刷新
        hotLessonListSwipe.setRefreshing(false);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Code 39 clears intentCode so later item clicks no longer forward it, then rebinds the
        // visible items.
        switch (event.getCode()) {
            //重置intentCode并刷新列表
            case 39:
                intentCode = 0;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    //滑动监听
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Checked on every scroll-state change, not just at idle, so the else branch can hide
            // the notice as soon as the user scrolls up.
            int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

            //判断时候已经拉到底部并且处于空闲状态
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition + 1) >= mLayoutManager.getItemCount()) {
                //显示没有更多
                if (!hotLessonListSwipe.isRefreshing()) {
                    tv_no_more.setVisibility(View.VISIBLE);
                }
            } else {
                // Hides the notice only when the bottom is no longer reached. A non-idle state at
                // the bottom leaves it as it was.
                if (lastVisibleItemPosition + 1 < mLayoutManager.getItemCount()) {
                    tv_no_more.setVisibility(View.GONE);
                }
            }
        }
    };
    //触摸监听
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so the list cannot be scrolled or tapped during a
            // refresh.
            if (hotLessonListSwipe.isRefreshing()) {
                //如果正在刷新 则拦截事件
                return true;
            } else {
                //否则不拦截
                return false;
            }
        }
    };
    //对刷新的监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //处理刷新逻辑
            initData();
        }
    };

    @OnClick({R.id.hot_lesson_list_back_rl, R.id.tv_grade0, R.id.tv_grade1, R.id.tv_grade2, R.id.tv_sub0, R.id.tv_sub1, R.id.tv_sub2})
    public void onViewClicked(View view) {
        // Grade taps go through setGradeTv, which restyles the tabs and requests. Subject taps set
        // mSubject, restyle the subject tabs and request directly.
        switch (view.getId()) {
            case R.id.hot_lesson_list_back_rl:
                finish();
                break;
            case R.id.tv_grade0:
                setGradeTv(0);
                break;
            case R.id.tv_grade1:
                setGradeTv(1);
                break;
            case R.id.tv_grade2:
                setGradeTv(2);
                break;
            case R.id.tv_sub0:
                mSubject = "0";
                changSubTvBg(tv_sub0, tv_sub1, tv_sub2);
                httpPostData();
                break;
            case R.id.tv_sub1:
                mSubject = "1";
                changSubTvBg(tv_sub1, tv_sub0, tv_sub2);
                httpPostData();
                break;
            case R.id.tv_sub2:
                mSubject = "2";
                changSubTvBg(tv_sub2, tv_sub0, tv_sub1);
                httpPostData();
                break;
        }
    }

    /**
     * Any grade other than 0 or 1 is treated as 2. The first TextView passed on is the one
     * highlighted.
     */
    private void setGradeTv(int grade) {
        //点击不同GRADE的控件转到不同变色的选择器。
        if (grade == 0) {
            changGradeTvColor(0, tv_grade0, tv_grade1, tv_grade2);
        } else if (grade == 1) {
            changGradeTvColor(1, tv_grade1, tv_grade0, tv_grade2);
        } else {
            changGradeTvColor(2, tv_grade2, tv_grade0, tv_grade1);
        }
        resetGradeData(grade);
    }

    /**
     * The intentCode parameter here is the selected grade index, not the field of the same name.
     * The first view gets the dark colour, larger text and an 82x9 underline drawable, and the
     * other two are reset.
     */
    private void changGradeTvColor(int intentCode, TextView value, TextView value1, TextView value2) {
        value.setTextColor(getResources().getColor(R.color.text_color_00));
        value.setTextSize(16);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_select_pre);
        drawable.setBounds(0, 0, 82, 9);
        value.setCompoundDrawables(null, null, null, drawable);

        value1.setTextColor(getResources().getColor(R.color.text_color_66));
        value1.setTextSize(14);
        value1.setCompoundDrawables(null, null, null, null);

        value2.setTextColor(getResources().getColor(R.color.text_color_66));
        value2.setTextSize(14);
        value2.setCompoundDrawables(null, null, null, null);

        // Grade 0 forces the first subject and hides the other two subject tabs. INVISIBLE rather
        // than GONE keeps their space in the layout, and any other grade shows them again.
        if (intentCode == 0) {
            mSubject = "0";
            changSubTvBg(tv_sub0, tv_sub1, tv_sub2);
            tv_sub1.setVisibility(View.INVISIBLE);
            tv_sub2.setVisibility(View.INVISIBLE);
        }else{
            tv_sub1.setVisibility(View.VISIBLE);
            tv_sub2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the grade, forces subject "0" when the grade is 0, then sends the request. Every
     * grade change therefore reloads the list.
     */
    private void resetGradeData(int Gdata) {
        mGrade = Gdata;
        if (!mSubject.equals("0") && mGrade == 0) {
            // 小学仅有数学
            mSubject = "0";
        }
        httpPostData();
    }

    /**
     * The first view is styled as selected, with white text and an orange gradient, and the other
     * two get the unselected text colour and background.
     */
    private void changSubTvBg(TextView value, TextView value1, TextView value2) {
        value.setTextColor(getResources().getColor(R.color.text_color_ff));
        value.setBackgroundResource(R.drawable.shape_orange_gradient);

        value1.setTextColor(getResources().getColor(R.color.text_color_66));
        value1.setBackgroundResource(R.drawable.shape_seach);

        value2.setTextColor(getResources().getColor(R.color.text_color_66));
        value2.setBackgroundResource(R.drawable.shape_seach);

    }
}
