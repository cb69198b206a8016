/*
 * Shows a paged, pull-to-refresh list of articles fetched by POST, and reacts to app events that
 * reload the list or toggle an eye-protection overlay. onCreate binds the views and calls
 * initView, which wires the swipe, touch and scroll listeners and then asks for the first page
 * through initData. httpPostData sends the request, and a successful reply is handed on the UI
 * thread to initJson. initJson parses it with Gson and either replaces or appends to the shared
 * mInfosBeanArrayList that the adapter displays. mPage, isLoadMore and isLoading carry the paging
 * state between these calls, so they must be set before httpPostData runs, because initJson and
 * resetLoadingState read them when the reply arrives.
 */
package com.evvevex.mxx.activity.third_point;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.ArticleAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean._Article;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleActivity extends BaseActivity {

    @BindView(R.id.article_recycler)
    RecyclerView articleRecycler;
    @BindView(R.id.article_swipe)
    SwipeRefreshLayout articleSwipe;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.rl_hide_banner)
    RelativeLayout rl_hide_banner;
    @BindView(R.id.rl_hide_back)
    RelativeLayout rl_hide_back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.fl_eye)
    FrameLayout fl_eye;
    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private Gson mGson;
    private _Article mArticle;
    private _Article mTempArticle;
    /**
     * Backing list handed to ArticleAdapter: it is cleared on refresh and extended on load more,
     * so the adapter sees changes through notifyDataSetChanged rather than through a new list
     * object.
     */
    private ArrayList<_Article.DataBean.InfosBean> mInfosBeanArrayList;
    private ArrayList<_Article.DataBean.InfosBean> mTempInfosBeanArrayList;
    /**
     * mPage is the page last requested, starting at 1; mPageSize asks for ten items per request.
     */
    private int mPage = 1, mPageSize = 10;
    /**
     * isLoading is true from the start of a request until success or failure, and keeps the scroll
     * listener from starting a second load more; isLoadMore tells initJson whether to append or
     * replace, and tells resetLoadingState whether to roll the page back.
     */
    private boolean isLoading = false;
    private boolean isLoadMore = false;
    private ArticleAdapter mArticleAdapter;
    /**
     * Read from the launching Intent; the value 2 swaps in the alternate banner and lets the back
     * key skip the exit dialog.
     */
    private int intentCode = 0;
    private String TAG = "ArticleActivity";

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        ImmersedStatusbarUtils.initAfterSetContentView(this, rl_banner);
        mContext = this;
        intentCode = getIntent().getIntExtra("intentCode", 0);
        initView();
    }

    private void initView() {
        if (intentCode == 2) {
            rl_hide_banner.setVisibility(View.VISIBLE);
            rl_banner.setVisibility(View.GONE);
        }
        mGson = new Gson();
        mInfosBeanArrayList = new ArrayList<>();
        mTempInfosBeanArrayList = new ArrayList<>();
        articleSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        articleSwipe.setBackgroundColor(Color.WHITE);
        articleSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        articleSwipe.setOnRefreshListener(onRefreshListener);
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        articleRecycler.setLayoutManager(mLinearLayoutManager);
        // While a refresh is running, touches are consumed (see onTouchListener), so the list
        // cannot be scrolled and cannot trigger load more mid-refresh.
        articleRecycler.setOnTouchListener(onTouchListener);
        articleRecycler.addOnScrollListener(onScrollListener);
        initData();
    }

    // 下拉刷新
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 调用接口
            isLoadMore = false;
            // Clearing isLoadMore before the request makes initJson replace the list and keeps
            // resetLoadingState from decrementing the page on failure.
            mPage = 1;
            initData();
        }
    };


    private int totalDy;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition();
            // Load more fires only when scrolling stops with the last visible row within two of
            // the end, and no refresh or request is running. Example: with 10 items and last
            // visible index 8, 8 + 2 >= 10 holds and the next page is requested; at index 7, 9 <
            // 10 and nothing happens.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 2 >= mLinearLayoutManager.getItemCount() && !articleSwipe.isRefreshing() && !isLoading) {
                // 调用接口加载数据
                loadMore();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // totalDy sums every vertical delta since the listener was attached, giving the scroll
            // offset in pixels; the title is 22 up to 450 and 18 beyond it, and grows back when
            // scrolled above that.
            totalDy = totalDy + dy;
            if (totalDy <= 450) {
                tvTitle.setTextSize(22);
            } else {
                tvTitle.setTextSize(18);
            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the event, so the RecyclerView gets no touches while the
            // swipe spinner is showing.
            return articleSwipe.isRefreshing();
        }
    };

    private void loadMore() {
        // The page is advanced before the request; if the request fails, resetLoadingState steps
        // it back so the same page is asked for again.
        mPage++;
        isLoadMore = true;
        httpPostData(mPage);
    }

    private void initData() {
        // Shows the spinner for the first-page load. Dropping the adapter reference makes initJson
        // build and attach a fresh ArticleAdapter around the new response.
        articleSwipe.setRefreshing(true);
        mPage = 1;
        if (mArticle != null) {
            mArticle = null;
        }
        if (mArticleAdapter != null) {
            mArticleAdapter = null;
        }
        httpPostData(mPage);
    }

    private void httpPostData(int page) {
        // Set before the request so the scroll listener cannot start an overlapping one; initJson
        // clears it on success, resetLoadingState otherwise.
        isLoading = true;
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("token", SpUtil.getUserToken());
        stringObjectHashMap.put("pageNo", page);
        // type is 1 when MyApplication.isParent() is true and 0 otherwise, selecting the list for
        // that kind of user.
        stringObjectHashMap.put("type", MyApplication.isParent() ? 1 : 0);
        stringObjectHashMap.put("pageSize", mPageSize);
        HttpUtils.doPost("https://api.learning.example/api/info/list", stringObjectHashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "文章中心链接失败=====" + e.getMessage());
                resetLoadingState();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "文章中心链接成功=====" + json);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    // optInt returns 0 when code is absent, so such a reply takes the error
                    // branch.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    // Posting to runOnUiThread keeps view updates and the paging fields on the
                    // main thread, whatever thread runs this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 counts as success; any other code shows the server's
                            // desc as a toast and undoes the loading state.
                            if (code == 1000) {
                                initJson(json);
                            } else {
                                ToastUtil.show(desc);
                                resetLoadingState();
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A reply that is not valid JSON is logged and handled like a network failure.
                    e.printStackTrace();
                    resetLoadingState();
                }
            }
        });
    }

    /**
     * Posts to the UI thread because it is called from the network callback.
     */
    private void resetLoadingState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                articleSwipe.setRefreshing(false);
                isLoading = false;
                // The page is stepped back only after a failed load more: if loadMore moved mPage
                // from 2 to 3, a failure returns it to 2; a failed refresh stays at 1.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    private void initJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("code") == 1000) {
                mArticle = mGson.fromJson(json, _Article.class);
                // A refresh replaces the list and a load more appends to it; after two successful
                // pages of 10 the list holds 20 items.
                if (!isLoadMore) {
                    mInfosBeanArrayList.clear();
                }
                mInfosBeanArrayList.addAll(mArticle.getData().getInfos());
                // A new adapter is built only on the first load or after initData cleared the
                // reference; otherwise the existing adapter is notified, since it holds the same
                // list object.
                if (mArticleAdapter == null) {
                    mArticleAdapter = new ArticleAdapter(mContext, mArticle, mInfosBeanArrayList);
                    articleRecycler.setAdapter(mArticleAdapter);
                    mArticleAdapter.notifyDataSetChanged();
                } else {
                    mArticleAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The spinner and loading flag are cleared even when parsing fails, so the scroll listener
        // can request again.
        articleSwipe.setRefreshing(false);
        isLoading = false;
    }

    /**
     * ANDROID 拦截返回键的实现方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With intentCode 2 every key, back included, gets the default handling.
        if (intentCode == 2) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            // Back opens a confirmation dialog, and returning true consumes the key so the
            // activity stays open until a button is chosen.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("你确定要退出吗？");
            // 设置确定按钮
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                // 处理确定按钮的点击事件
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel(); // 关闭提示框
                    finish(); // 结束当前的Activity
                    System.exit(0); // 直接关闭整个应用程序
                }
            }).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                // 处理取消按钮的点击事件
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss(); // 关闭提示框
                }
            });
            AlertDialog alertDialog = builder.create();
            // 显示对话框
            alertDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Codes 7 and 8 reload page 1 without showing the spinner or dropping the adapter, so the
        // existing adapter is only notified about the refreshed list; 65 and 66 switch the overlay
        // in fl_eye through Util.
        switch (event.getCode()) {
            case 7: // 刷新
            case 8:
                mPage = 1;
                isLoadMore = false;
                httpPostData(mPage);
                break;
            case 65: // 开启护眼
                L.e(TAG, "收到开启护眼");
                Util.openEye(fl_eye);
                break;
            case 66: // 关闭护眼
                Util.closeEye(fl_eye);
                break;
        }
    }

    public void backBtnClick(View view) {
        finish();
    }
}
