/*
 * Shows a paged list of live courses in a pull-to-refresh RecyclerView: with intent extra type 1
 * it lists the user's own courses by token, and otherwise it lists the "more live" courses for a
 * teacher id. init reads the extras, builds the adapter and installs the swipe, touch and scroll
 * listeners. loadData shows the spinner and calls reqData, which posts to one of two endpoints and
 * hands a code-1000 body to parseData on the UI thread. mPage and isLoadMore are shared state:
 * loadMore advances the page and sets the flag, and every failed request rolls the page back.
 * Tapping a row opens LiveDetailActivity2 with that row's fields.
 */
package com.evvevex.mxx.activity.second_point;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.MyLiveListBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//更多直播
public class MoreLiveActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private static final String TAG = "MoreLiveActivity";
    /**
     * One-based page number sent as pageNo; loadMore raises it before the request, and any failed
     * load-more request lowers it again.
     */
    private int mPage = 1;
    private BaseRecyclerAdapter<MyLiveListBean.DataBean> mAdapter;
    private LinearLayoutManager layoutManager;
    private List<MyLiveListBean.DataBean> mData = new ArrayList<>();
    /**
     * True only while a next-page request is in flight; parseData appends when it is set and
     * replaces when it is not, and the scroll listener will not start another page while it is
     * set.
     */
    private boolean isLoadMore = false;
    private boolean isLiveEnd = false;/*直播间没有结束*/
    /**
     * Any value other than 1, including the default 0 when the extra is absent, selects the
     * teacher's "more live" list.
     */
    private int type;//1 我的直播课
    private int mTeacherId;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) setTitle("我的直播课");
        else setTitle("更多直播");
        // The extra key is read as spelled here; the id is sent only when type is not 1.
        mTeacherId = getIntent().getIntExtra("teacheId", 0);
        // This must run before initSwipe, because the scroll listener reads the layoutManager
        // created in bindAdapter.
        bindAdapter();
        bindingView.tvNoData.setText("没有更多直播了");
        // The two-argument getDrawable exists only from API 21, so older devices show the empty
        // text without the icon above it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.live_broadcast, null);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon's intrinsic
            // width and minimum height are applied first.
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
            bindingView.tvNoData.setCompoundDrawables(null, nav_up, null, null);
        }
        initSwipe();
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void loadData() {
        super.loadData();
        // While the spinner shows, the touch listener swallows list touches and the scroll
        // listener skips loadMore. loadMore calls reqData directly, so a page load never shows it.
        bindingView.swipeLayout.setRefreshing(true);
        reqData();
    }

    //请求更多直播列表
    private void reqData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("pageNo", mPage);
        String url;
        if (type == 1) {
            // The own-courses endpoint identifies the user by the stored token instead of a
            // teacher id.
            map.put("token", SpUtil.getUserToken());
            url = "https://api.example/api/liveRoom/w";
        } else {
            map.put("teacheId", mTeacherId);
            url = "https://api.example/api/liveRoom/more";
        }
        L.e(TAG,"moreLiveList param = "+map);
        HttpUtils.doPost(url,
                map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        L.e(TAG, "链接失败=======" + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("数据获取失败");
                                bindingView.swipeLayout.setRefreshing(false);
                                // If page 3 fails, mPage goes back to 2, so the next scroll to the
                                // end asks for page 3 again.
                                if (isLoadMore) mPage -= 1;
                                isLoadMore = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.body() == null) return;
                        final String json = response.body().string();
                        L.e(TAG, "moreLiveList获取成功======" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt gives 0 when "code" is missing, so such a body takes the
                            // error branch.
                            final int code = jsonObject.optInt("code");
                            final String desc = jsonObject.optString("desc");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (code == 1000) {
                                        parseData(json);
                                    } else {
                                        // Any code other than 1000 is passed with its desc to
                                        // LoginUtil.respError. The page is rolled back the same
                                        // way as in onFailure.
                                        LoginUtil.respError(code, desc, 257, 258);
                                        if (isLoadMore) mPage -= 1;
                                    }
                                    // This runs after both branches, so the next pull or scroll
                                    // can start a new request.
                                    bindingView.swipeLayout.setRefreshing(false);
                                    isLoadMore = false;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindingView.swipeLayout.setRefreshing(false);
                                    if (isLoadMore) mPage -= 1;
                                    isLoadMore = false;
                                }
                            });
                        }
                    }
                });
    }

    //解析数据
    private void parseData(String json) {
        // Gson parses the whole body a second time into beans, and the result code is checked
        // again here.
        MyLiveListBean liveListBean = new Gson().fromJson(json, MyLiveListBean.class);
        if (liveListBean.getCode() == 1000) {
            // A first load or a refresh drops the old rows. With load more, page 1 with 10 rows
            // and page 2 with 4 rows leave mData holding 14.
            if (!isLoadMore) mData.clear();
            if (liveListBean.getData() != null) mData.addAll(liveListBean.getData());
            // The empty message depends on the merged list, so an empty later page keeps the
            // earlier rows on screen.
            if (mData.size() > 0) {
                bindingView.tvNoData.setVisibility(View.GONE);
            } else {
                bindingView.tvNoData.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(liveListBean.getDesc());
        }
    }

    private void initSwipe() {
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 and clears the flag, so parseData
                // replaces the list.
                mPage = 1;
                isLoadMore = false;
                loadData();
            }
        });
        bindingView.rvLayout.setOnTouchListener(onTouchListener);
        bindingView.rvLayout.addOnScrollListener(onScrollListener);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // This fires when scrolling stops within two rows of the end. With 10 items at
                // positions 0 to 9, a last visible position of 8 gives 8 + 2 >= 10, which triggers
                // a load.
                if (lastVisibleItem + 2 >= layoutManager.getItemCount()) {
                    // Skipping while a refresh or another page is loading keeps two requests from
                    // running at once and advancing mPage twice.
                    if (bindingView.swipeLayout.isRefreshing()) return;
                    if (isLoadMore) return;
                    loadMore();
                }
            }
        }
    };
    //刷新时屏蔽列表触摸
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning true consumes the event, so the list cannot be scrolled or tapped until
            // the refresh ends.
            if (bindingView.swipeLayout.isRefreshing()) return true;
            return false;

        }
    };

    private void loadMore() {
        // The page moves forward before the request. The failure paths in reqData undo this using
        // isLoadMore.
        mPage += 1;
        isLoadMore = true;
        reqData();
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<MyLiveListBean.DataBean>(bindingView.rvLayout, mData, R.layout.item_live_room) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, MyLiveListBean.DataBean item, boolean isScrolling) {
                //头像
                String headImg = type == 1 ? item.getHeadImg() : item.getTimg();
                GlideUtils.glideLoader(MyApplication.getContext(), headImg, (ImageView) holder.getView(R.id.iv_main_head), 0);
                GlideUtils.glideLoader(MyApplication.getContext(), item.getSecondTeacherImg(), (ImageView) holder.getView(R.id.iv_second_head), 0);
                holder.setText(R.id.tv_class_time, item.getText() + "   " + item.getLessionCount() + "课时");
                holder.setText(R.id.tv_class_title, "            " + item.getLiveTitle());
                //名字
                holder.setText(R.id.tv_teacher_name, item.getTeacherName());
                holder.setText(R.id.tv_second_teacher_name, item.getSecondTeacherName());
                //动画
                if (item.isShowNow()) {
                    holder.setVisibility(R.id.ll_live_anim, View.VISIBLE);
                    ImageView ivAnim = (ImageView) holder.getView(R.id.iv_play_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivAnim.getDrawable();
                    animationDrawable.start();
                    if (item.getSecondTeacherName() != null && !item.getSecondTeacherName().isEmpty()) {
                        holder.setVisibility(R.id.rl_second, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.rl_second, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.ll_live_anim, View.GONE);
                }
                // Subject 0 maps to math and 1 to physics, and any other value falls to chemistry.
                // The label, background and text colour all use this same mapping.
                holder.setText(R.id.tv_subject, item.getSubject() == 0 ? "数学" : item.getSubject() == 1 ? "物理" : "化学");
                holder.setBg(R.id.tv_subject, item.getSubject() == 0 ? R.drawable.shape_solid_c3e5ff_2 : item.getSubject() == 1 ? R.drawable.shape_solid_ffc7c3_2 : R.drawable.shape_solid_ffd8a1_2);
                int color = item.getSubject() == 0 ? R.color.math_blue : item.getSubject() == 1 ? R.color.physical_red : R.color.chemistry_yellow;
                holder.setTextColor(getApplicationContext(), R.id.tv_subject, color);
                // For the user's own courses the price and sign-up count are hidden. The apply
                // label reads either starting soon or enter study, depending on isUpcoming.
                if (type == 1) {
                    holder.setVisibility(R.id.tv_price_unit, View.GONE);
                    holder.setVisibility(R.id.tv_st_count, View.GONE);
                    holder.setVisibility(R.id.tv_price, View.GONE);
                    holder.setVisibility(R.id.tv_apply, View.VISIBLE);
                    if (item.isUpcoming()) {
                        holder.setText(R.id.tv_apply, "即将开始");
                    } else {
                        holder.setText(R.id.tv_apply, "进入学习");
                    }
                } else {
                    if (item.getFee() > 0) {
                        // The fee is divided by 100 as a float, so 1990 shows as "19.9". A fee of
                        // zero or less shows the free label and hides the unit.
                        holder.setText(R.id.tv_price, item.getFee() / 100f + "");
                        holder.setVisibility(R.id.tv_price_unit, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_price_unit, View.GONE);
                        holder.setText(R.id.tv_price, "免费");
                    }
                    holder.setText(R.id.tv_st_count, "已有" + item.getLearnCount() + "人报名");
                }
            }
        };
        bindingView.rvLayout.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setLayoutManager(layoutManager);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(MoreLiveActivity.this, LiveDetailActivity2.class);
                intent.putExtra("liveRoomId", mData.get(postion).getLiveRoomId());
                intent.putExtra("cover", type==1?mData.get(postion).getImgUrl():mData.get(postion).getImg());
                intent.putExtra("title", mData.get(postion).getLiveTitle());
                intent.putExtra("time", mData.get(postion).getText() + "   " + mData.get(postion).getLessionCount() + "课时");
                // Only the first ten characters of each time are kept. A time string shorter than
                // ten characters makes substring throw StringIndexOutOfBoundsException.
                String yxq = "课程有效期："+mData.get(postion).getLessionStartTime().substring(0,10)+"至"+mData.get(postion).getLessionEndTime().substring(0,10);
                intent.putExtra("stCount", "已有" + mData.get(postion).getLearnCount() + "人报名");
                intent.putExtra("expireTime", yxq);
                // Own courses send the isMyLive flag and no fee. Other courses send the fee
                // divided by 100, the same value the list's price label shows.
                if (type == 1) {
                    intent.putExtra("isMyLive", true);
                } else {
                    intent.putExtra("fee", mData.get(postion).getFee() / 100f);
                }
                startActivity(intent);
            }
        });
    }

}
