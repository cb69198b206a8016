/*
 * Shows a paged list of questions fetched from the server: pull-to-refresh reloads page one, and
 * scrolling to the bottom appends the next page. The refresh and scroll listeners set mPage and
 * isLoading before calling loadData. loadData posts the request and passes each result to the UI
 * thread, where parseData either replaces mData (refresh) or appends to it (load-more) and
 * notifies the adapter. A failed or non-success reply steps mPage back only after a load-more, so
 * the next bottom scroll asks for the same page again. Tapping a row opens HotIssueDetailActivity
 * with that row's title and answer.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.HotIssueBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 热门问题
 */
public class HotIssueActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private static final String TAG = "HotIssueActivity";

    private LinearLayoutManager manager;
    /**
     * Built over mData; parseData edits that list and then calls notifyDataSetChanged on this
     * adapter.
     */
    private BaseRecyclerAdapter<HotIssueBean.DataBean> mAdapter;
    private List<HotIssueBean.DataBean> mData = new ArrayList<>();
    /**
     * Sent as pageNo. It starts at 1, is set back to 1 on refresh, goes up by one in loadMore and
     * comes back down when that load fails, e.g. 3 becomes 4 on a bottom scroll and returns to 3
     * on an error reply.
     */
    private int mPage = 1;

    /**
     * Marks whether the current request is a load-more: when true, parseData appends instead of
     * clearing, and a failure steps mPage back. It stays true after a load-more until the next
     * refresh clears it.
     */
    private boolean isLoading = false;//底部加载更多

    /**
     * True while a load-more request is waiting for its response, so only one page is asked for
     * at a time.
     */
    private boolean isRequesting = false;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setTitle("热门问题");
        bindAdapter();
    }

    private void bindAdapter() {
        // Each row shows only the item's title; the answer is carried to the detail screen on
        // click.
        mAdapter = new BaseRecyclerAdapter<HotIssueBean.DataBean>(bindingView.rvLayout, mData, R.layout.item_string_enter) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HotIssueBean.DataBean item, boolean isSelected) {
                holder.setText(R.id.tv_content, item.getTitle());
            }
        };
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setLayoutManager(manager);
        bindingView.rvLayout.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(HotIssueActivity.this, HotIssueDetailActivity.class);
                // position indexes mData, the same list the adapter was built over.
                intent.putExtra("title", mData.get(position).getTitle());
                intent.putExtra("answer", mData.get(position).getAnswer());
                startActivity(intent);
            }
        });

        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
        bindingView.rvLayout.addOnScrollListener(onScrollListener);
        // The touch listener returns true while refreshing, so the list ignores touches until the
        // spinner stops.
        bindingView.rvLayout.setOnTouchListener(onTouchListener);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting isLoading makes parseData clear the old rows instead of appending page one
            // after them.
            mPage = 1;
            isLoading = false;
            bindingView.swipeLayout.setRefreshing(true);
            loadData();
        }
    };

    // Blocks touches on the list while a refresh is running
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return bindingView.swipeLayout.isRefreshing();
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The last row counts as visible when its position + 1 reaches the item count,
                // e.g. position 9 with 10 items. Only then, and only when no refresh is running,
                // is the next page requested.
                if (lastVisibleItem + 1 >= manager.getItemCount()) {
                    if (!bindingView.swipeLayout.isRefreshing()) {
                        //加载更多
                        loadMore();
                    }
                }
            }
        }
    };

    //加载更多
    private void loadMore() {
        // Drops further bottom hits while a page is still pending, so mPage is not raised twice
        // for one request.
        if (isRequesting) return;
        isRequesting = true;
        mPage++;
        isLoading = true;
        loadData();
    }

    // Runs on the UI thread when a request gives no rows: stops the spinner and steps a load-more page back.
    private void onLoadFailed() {
        bindingView.swipeLayout.setRefreshing(false);
        // Only a load-more moved mPage forward, so only then is it moved back; a refresh stays on
        // page 1.
        if (isLoading) mPage--;
        isRequesting = false;
    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        params.put("pageNo", mPage);
        // Page size is fixed at 10 rows per request.
        params.put("pageSize", 10);

        // Both callbacks post their view and state changes through runOnUiThread, so those changes
        // run on the UI thread whatever thread the callback arrives on.
        HttpUtils.doPost("https://api.edu-app.example/api/hotQuestion/list", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取热门问题失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取热门问题失败");
                        onLoadFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG, "获取热门问题成功======" + json);
                if (json == null) return;
                JSONObject jSon = null;
                try {
                    jSon = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLoadFailed();
                        }
                    });
                }
                // After a parse error jSon stays null, so the method stops here; the onLoadFailed
                // already posted resets the spinner and the page.
                if (jSon == null) return;
                // optInt gives 0 when code is absent, which falls through to the last branch and
                // shows desc.
                final int code = jSon.optInt("code");
                final String desc = jSon.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.swipeLayout.setRefreshing(false);
                        // Any code other than 1000 counts as a failed page: a load-more steps
                        // mPage back, as onLoadFailed does.
                        if (code != 1000 && isLoading) mPage--;
                        isRequesting = false;
                        if (code == 1000) {
                            // 1000 is the success code; the raw JSON is parsed again by Gson in
                            // parseData.
                            parseData(json);
                        } else if (code == 1003) {
                            // Session expired: log in again
                            startActivity(new Intent(HotIssueActivity.this, PhoneLoginActivity.class));
                        } else {
                            ToastUtil.show(desc);
                        }
                    }
                });
            }
        });
    }

    private void parseData(String json) {
        // Gson maps the whole reply into HotIssueBean; getData() holds this page's rows.
        HotIssueBean bean = new Gson().fromJson(json, HotIssueBean.class);
        // A refresh (isLoading false) replaces the list, while a load-more keeps earlier pages,
        // e.g. 10 rows plus a second page of 10 gives 20.
        if (!isLoading) {
            mData.clear();
        }
        mData.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void leftClick() {
        // The left title-bar button closes this screen.
        finish();
    }
}
