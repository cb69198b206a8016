/*
 * Shows a lesson's introduction followed by its comments in one RecyclerView, with
 * swipe-to-refresh and paging when the list is scrolled near its end. initData resets to page 1
 * and posts the lesson id and user token; on a 1000 reply, initLessonIntroJson builds a new
 * LessonIntrodeceAdapter from the lesson detail plus the first comments, records how many comments
 * came back as the page size, and sends event 20 with the collect flag. Scrolling close to the
 * bottom calls loadMore, which advances mPage and posts to the comments endpoint, and
 * initCommentsJson then appends the results to mCommentsBeanArrayList. The isLoading flag ties
 * these together: it blocks new page requests and, through the touch listener, swallows touches
 * while a page is in flight. Event 5 reruns initData, 257 calls loadData and 258 opens
 * PhoneLoginActivity.
 */
package com.evvevex.mxx.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.adapter.LessonIntrodeceAdapter;
import com.evvevex.mxx.base.BaseFragment;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LessonDetailBean;
import com.evvevex.mxx.bean._Comments;
import com.evvevex.mxx.bean._LessonIntroduce;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程介绍
 */

public class LessonIntroduceFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in init and released in onDestroyView; the two annotated view fields
     * are only valid between those points.
     */
    Unbinder unbinder;
    @BindView(R.id.fli_recycler)
    RecyclerView fliRecycler;
    @BindView(R.id.fli_swipe)
    SwipeRefreshLayout fliSwipe;
    private String TAG = "LessonIntroduceFragment";
    /* 上下文*/
    private Context mContext;

    /* 课程ID */
    private int mLessonId;
    private Gson mGson;
    /**
     * Replaced by a new instance each time an intro reply succeeds, and the comment loader
     * notifies whichever instance is current.
     */
    private LessonIntrodeceAdapter mLessonIntrodeceAdapter;
    /**
     * 课程评论
     */
    private ArrayList<_LessonIntroduce.DataBean.CommentsBean> mCommentsBeanArrayList;
    //评论
    private _LessonIntroduce mLessonIntroduce;
    //线性布局
    private LinearLayoutManager mLinearLayoutManager;
    //当前页码
    private int mPage = 0;
    //条目数量
    private int mPageSize = 10;
    //判断是否正在加载
    private boolean isLoading = false;
    //是否为上拉加载更多
    private boolean isLoadMore = false;

    /**
     * Stores the lesson id as a boxed Integer under the key mLessonId, which onCreate casts back.
     */
    public static final LessonIntroduceFragment newInstance(int lessonId) {
        LessonIntroduceFragment fragment = new LessonIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mLessonId", lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The cast matches how newInstance stored the value; without arguments mLessonId stays
            // 0, and that 0 is what the requests then send.
            mLessonId = (Integer) bundle.getSerializable("mLessonId");
        }
    }

    @Override
    protected void init(View view) {
        super.init(view);
        //绑定
        unbinder = ButterKnife.bind(this, view);
        //初始化上下文
        mContext = getActivity();
        //初始化gson
        mGson = new Gson();
        //初始化Swipe
        fliSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        fliSwipe.setBackgroundColor(Color.WHITE);
        fliSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        fliSwipe.setOnRefreshListener(onRefreshListener);
        // Created before the first request so that initData and both parsers can clear and fill
        // it.
        mCommentsBeanArrayList = new ArrayList<>();
        //初始化线性管理器
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        fliRecycler.setLayoutManager(mLinearLayoutManager);
        //加载时禁止触摸
        fliRecycler.setOnTouchListener(onTouchListener);
        //监听滚动，上拉加载
        fliRecycler.addOnScrollListener(onScrollListener);
        // Starts the first load once the views and the list exist; the adapter is attached only
        // when that reply arrives.
        initData();
    }

    /**
     * 课程详情数据
     */
    private void initData() {
        // Page 1 is the set of comments that comes inside the intro reply, so the first loadMore
        // asks for page 2.
        mPage = 1;
        if (null != mCommentsBeanArrayList && !mCommentsBeanArrayList.isEmpty()) {
            mCommentsBeanArrayList.clear();
        }
        httpInitPostData();
    }

    /*
        请求服务器数据
    */
    private void httpInitPostData() {
        HashMap<String, Object> param = new HashMap<>();
        // The intro request sends the stored user token along with the lesson id, while the paging
        // request below sends no token.
        param.put("token", SpUtil.getUserToken());
        param.put("lessonId", mLessonId);
        HttpUtils.doPost("https://api.example/api/lesson/intro", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取课程介绍失败===" + e);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //停止刷新动画
                        fliSwipe.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "获取课程介绍成功======" + json);
                // A reply that arrives after the fragment has lost its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                //请求成功
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //停止刷新动画
                        fliSwipe.setRefreshing(false);
                        // The spinner stops before parsing, so it is off even when the code is not
                        // 1000 or the JSON is malformed.
                        initLessonIntroJson(json);
                    }
                });
            }
        });
    }

    /**
     * 解析详情页Json数据
     */
    private void initLessonIntroJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.optInt("code");
            // Any other code is ignored, with nothing shown to the user.
            if (code == 1000) {
                if (null != mLessonIntroduce) {
                    mLessonIntroduce = null;
                }
                mLessonIntroduce = mGson.fromJson(data, _LessonIntroduce.class);
                //如果评论列表不为空，并且也有数据
                if (null != mCommentsBeanArrayList && !mCommentsBeanArrayList.isEmpty()) {
                    mCommentsBeanArrayList.clear();
                }
                //设置下次加载的页面项目条数
                mPageSize = mLessonIntroduce.getData().getComments().size();
                L.e(TAG, "课程评论数======" + mLessonIntroduce.getData().getComments().size());
                // Filled after clearing, so a refresh replaces the comments instead of appending
                // to them.
                mCommentsBeanArrayList.addAll(mLessonIntroduce.getData().getComments());
                //头部是这节课的详情
                mLessonIntrodeceAdapter = new LessonIntrodeceAdapter(mContext, mGson.fromJson(jsonObject.optString("data"), LessonDetailBean.DataBean.DetailBean.class), mCommentsBeanArrayList);
                //评论点击事件
                mLessonIntrodeceAdapter.setOnLessonItemClickLister(onComentItemClickLister);
                fliRecycler.setAdapter(mLessonIntrodeceAdapter);
                mLessonIntrodeceAdapter.notifyDataSetChanged();
                //是否已收藏
                boolean hasCollect = mLessonIntroduce.getData().hasCollect();
                //发送是否收藏的通知
                EventBusUtil.sendEvent(new EventBean<>(20, hasCollect));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新点击事件
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Marks the next comment parse as a replacement rather than an append.
            isLoadMore = false;
            //请求课程简介接口
            initData();
        }
    };

    /**
     * 评论点击事件回调
     */
    private LessonIntrodeceAdapter.OnComentItemClickLister onComentItemClickLister = new LessonIntrodeceAdapter.OnComentItemClickLister() {
        @Override
        public void onLessonItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.ilib_commed_huifu_img: {
                    //点击回复图标，发送通知
                    EventBusUtil.sendEvent(new EventBean<>(21, mCommentsBeanArrayList.get(position - 1).getId()));
                    break;
                }
            }
        }
    };

    /**
     * 上拉加载
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Checked only when scrolling stops: if the last visible row is within two of the end,
            // for example row 10 of 12 items (10 + 2 >= 12), another page is requested unless one
            // is already loading.
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastVisibleItemPosition + 2 >= mLinearLayoutManager.getItemCount()) {
                    if (!isLoading)
                        loadMore();
                }
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private void loadMore() {
        // isLoading stays true until the callback clears it, blocking both the scroll trigger and
        // touches in the meantime.
        mPage++;
        isLoadMore = true;
        isLoading = true;
        httpPostGetMoreComment();
    }

    //上拉加载更多的请求
    private void httpPostGetMoreComment() {
        // Sends the lesson id, the page size taken from the first reply and the page number.
        HashMap param = new HashMap();
        param.put("lessonId", mLessonId);
        param.put("pageSize", mPageSize);
        param.put("pageNo", mPage);
        L.e(TAG, "获取评论param======" + param);
        HttpUtils.doPost("http://api.example/api/lesson/comments", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取评论失败=====" + e.getMessage());
                isLoading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Cleared before the null-body check, so paging and touches resume even when
                // nothing gets parsed; this write happens on the OkHttp thread.
                isLoading = false;
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "获取评论成功======" + json);
                try {
                    JSONObject obj = new JSONObject(json);
                    final int code = obj.optInt("code");
                    final String msg = obj.optString("desc");
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A code other than 1000 goes to LoginUtil.respError with desc and the
                            // values 257 and 258, the same codes that receiveEvent handles.
                            if (code == 1000) {
                                initCommentsJson(json);
                            } else {
                                LoginUtil.respError(code, msg, 257, 258);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取评论Json
    private void initCommentsJson(String data) {
        _Comments comments = mGson.fromJson(data, _Comments.class);
        L.e(TAG, "评论数据条数======" + comments.getData().size());
        // On a refresh the list is emptied first; after loadMore, isLoadMore is true and the new
        // comments are appended.
        if (!isLoadMore) {
            mCommentsBeanArrayList.clear();
        }
        for (int i = 0; i < comments.getData().size(); i++) {
            // Each _Comments item is copied field by field into the CommentsBean type that the
            // adapter list holds.
            _LessonIntroduce.DataBean.CommentsBean commentsBean = new _LessonIntroduce.DataBean.CommentsBean();
            commentsBean.setContent(comments.getData().get(i).getContent());
            commentsBean.setCreateTime(comments.getData().get(i).getCreateTime());
            commentsBean.setHeadImg(comments.getData().get(i).getHeadImg());
            commentsBean.setId(comments.getData().get(i).getId());
            commentsBean.setNickname(comments.getData().get(i).getNickname());
            commentsBean.setReplies(comments.getData().get(i).getReplies());
            mCommentsBeanArrayList.add(commentsBean);
            // Also appended to the comments inside mLessonIntroduce, keeping that object's list in
            // step with mCommentsBeanArrayList.
            mLessonIntroduce.getData().getComments().add(commentsBean);
        }
        mLessonIntrodeceAdapter.notifyDataSetChanged();
    }

    /**
     * 加载时禁止触摸
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
            // page is loading.
            if (isLoading) {
                return true;
            }
            return false;
        }
    };

    /**
     * 接收事件：登录成功后刷新、退出后跳转登录、刷新课程介绍
     */
    @Override
    protected void receiveEvent(EventBean event) {
        switch (event.getCode()) {
            case 257:
                //刷新数据
                L.e(TAG, "课程介绍界面收到的SUCCESS");
                loadData();
                break;
            case 258:
                L.e(TAG, "课程介绍界面收到的退出");
                startActivity(new Intent(mContext, PhoneLoginActivity.class));
                break;
            // Restarts from page 1 but leaves isLoadMore as it was, unlike a swipe refresh.
            case 5: {
                //请求课程简介接口
                initData();
                break;
            }
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_lessom_introduce;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    //解绑view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields; a second unbind on the same binding would throw.
        unbinder.unbind();
    }
}
