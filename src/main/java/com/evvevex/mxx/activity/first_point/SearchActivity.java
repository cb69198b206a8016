/*
 * A search screen that shows hot search terms fetched from the server, a local search history and
 * paged lesson results. Tapping the search button, pulling to refresh, or tapping a hot or history
 * item sets keywords and calls initData, which requests page 1 through keywordsSearch. Scrolling
 * to the end calls loadMore for the next page. Network callbacks arrive off the UI thread and post
 * every list and view change through runOnUiThread. The fields mPage, isLoadMore and isLoading are
 * shared by these paths, and history is written back to local storage in onDestroy.
 */
package com.evvevex.mxx.activity.first_point;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.SearchLessonListAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.SearchLessonBean;
import com.evvevex.mxx.bean.StringArrayBean;
import com.evvevex.mxx.databinding.ActivitySearchBinding;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索的界面
 */

public class SearchActivity extends BaseActivity2<ActivitySearchBinding> implements View.OnClickListener, TextWatcher {
    private static final String TAG = SearchActivity.class.getSimpleName();
    /**
     * Obtained in init; keywordsSearch uses it to close the soft keyboard before each request.
     */
    private InputMethodManager imm;
    /**
     * Assigned and compared only inside afterTextChanged.
     */
    private int searchStrLen = 0;
    //热门搜索
    private List<String> hotData;
    /**
     * Draws hotData; its click listener reads hotData by the clicked position, so the list and the
     * adapter must change together.
     */
    private BaseRecyclerAdapter<String> hotAdapter;
    //搜索的结果的数据
    private ArrayList<SearchLessonBean.DataBean> lessonData;
    private SearchLessonListAdapter mLessonListAdapter;
    //历史搜索
    private List<String> historyData;
    /**
     * Shows historyData newest first, because keywordsSearch inserts each keyword at index 0.
     */
    private BaseRecyclerAdapter<String> historyAdapter;
    //是否正在加载更多
    private boolean isLoading = false;
    //搜索的关键词
    private String keywords;
    //请求搜索的页面
    private int mPage = 1;
    //是否是加载更多,true-加载更多;false-刷新搜索
    private boolean isLoadMore = false;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_search);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hideToolBar(View.GONE);
        bindingView.ivBack.setOnClickListener(this);
        bindingView.etSearch.setOnClickListener(this);
        // The activity is its own TextWatcher: emptying the field brings back the history and hot
        // panels and clears the results (see onTextChanged and afterTextChanged).
        bindingView.etSearch.addTextChangedListener(this);
        bindingView.tvSearch.setOnClickListener(this);
        bindingView.ivDel.setOnClickListener(this);

        bindAdapter();
    }

    /**
     * Creates the three backing lists once and hands them to their adapters; later code changes
     * these same instances in place and calls notifyDataSetChanged, so replacing a list field
     * would leave its adapter showing the old one.
     */
    private void bindAdapter() {
        //热门搜索的数据的适配器
        hotData = new ArrayList<>();
        hotAdapter = new BaseRecyclerAdapter<String>(bindingView.rvHot, hotData, R.layout.item_search_hot) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, String item, boolean isChecked) {
                holder.setText(R.id.tv_search_hot, item);
            }
        };
        bindingView.rvHot.setAdapter(hotAdapter);
        //初始化热门搜索的布局管理器
        LinearLayoutManager llHot = new LinearLayoutManager(this);
        llHot.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.rvHot.setLayoutManager(llHot);
        //设置条目的点击监听
        hotAdapter.setOnItemClickListener(hotItemClickListener);

        //历史搜索数据的适配器
        historyData = new ArrayList<>();
        historyAdapter = new BaseRecyclerAdapter<String>(bindingView.rvHistory, historyData, R.layout.item_string) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, String item, boolean isChecked) {
                holder.setText(R.id.tv_item, item);
            }
        };
        bindingView.rvHistory.setAdapter(historyAdapter);
        //初始化历史搜索的布局管理器
        LinearLayoutManager llHistory = new LinearLayoutManager(this);
        llHistory.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvHistory.setLayoutManager(llHistory);
        //历史搜索的条目的监听
        historyAdapter.setOnItemClickListener(historyItemClickListener);

        //搜索的结果的数据的适配器
        lessonData = new ArrayList<>();
        mLessonListAdapter = new SearchLessonListAdapter(this, lessonData);
        bindingView.rvSearchResult.setAdapter(mLessonListAdapter);
        //初始化搜索的结果的布局管理器
        llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // llm is a field because the scroll listener reads the last visible position from it.
        bindingView.rvSearchResult.setLayoutManager(llm);
        //搜索的结果的滚动监听
        bindingView.rvSearchResult.addOnScrollListener(onScrollListener);
        //搜索的结果的触摸监听
        bindingView.rvSearchResult.setOnTouchListener(onTouchListener);
        //设置下拉刷新的监听
        bindingView.swipeSearch.setOnRefreshListener(onRefreshListener);
        //初始化搜索的结果的是否显示
        bindingView.swipeSearch.setVisibility(View.GONE);
    }


    /**
     * Starts a fresh search: page 1 and replace mode, so the success path clears lessonData before
     * adding. Used by the search button, pull to refresh and hot or history clicks.
     */
    private void initData() {
        mPage = 1;
        isLoadMore = false;
        keywordsSearch();
    }

    /**
     * Advances the page before the request; every failure path lowers mPage again when isLoadMore
     * is set, so page 3 failing leaves mPage at 2 and the next scroll asks for 3 again. isLoading
     * blocks the scroll listener until a callback clears it.
     */
    private void loadMore() {
        mPage++;
        isLoadMore = true;
        isLoading = true;
        keywordsSearch();
    }

    /**
     * Hot terms arrive asynchronously from the server; history is read synchronously from local
     * storage.
     */
    @Override
    public void loadData() {
        super.loadData();
        //加载热门搜索
        loadHot();
        //加载历史搜索
        loadHistory();
    }

    //加载历史搜索
    private void loadHistory() {
        // Reads the list that onDestroy saves under the same key and appends it to historyData.
        List<String> strings = FileUtils.getStrListFromLocal("search_history");
        historyData.addAll(strings);
        L.e(TAG, "historyData = " + historyData);
        historyAdapter.notifyDataSetChanged();
    }

    //加载热门搜索的数据
    private void loadHot() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        // The callback runs on an OkHttp worker thread, so hotData is changed only inside
        // runOnUiThread below.
        HttpUtils.doPost("https://api.edu-app.example/api/index/search/hots", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取热门搜索数据失败====" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string feeds both the JSONObject
                // check and the Gson parse.
                String string = response.body().string();
                L.e(TAG, "热门搜索数据====" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    // Any code other than 1000 shows the server's desc as a toast and leaves the
                    // hot row empty.
                    if (code != 1000) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(jsonObject.optString("desc"));
                            }
                        });
                        return;
                    }
                    // org.json returns null when "data" is missing or not an array; the response
                    // is then ignored without a message.
                    if (jsonObject.optJSONArray("data") == null) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Parsing stays on the worker thread; only the list change is posted.
                String[] searchHotList = new Gson().fromJson(string, StringArrayBean.class).getData();
                // Hot items are appended to the list backing the adapter on the UI thread, then the
                // adapter is told.

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Collections.addAll(hotData, searchHotList);
                        hotAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            //点击删除按钮
            case R.id.iv_del:
                // Clears only the in-memory list, but onDestroy saves historyData, so the emptied
                // history is what gets stored.
                historyData.clear();
                historyAdapter.notifyDataSetChanged();
                break;

            //点击搜索按钮
            case R.id.tv_search:
                // The empty check comes before the label check, so cancelling also needs text in
                // the field; emptying the field already resets the label to search through
                // onTextChanged.
                keywords = bindingView.etSearch.getText().toString();
                if (keywords.length() < 1) {
                    ToastUtil.show("请输入要搜索的关键词");
                    return;
                }
                // keywordsSearch sets this label to 取消, so after a search the same button restores
                // the panels, drops the results and empties the field. Emptying the field also
                // fires the text callbacks, which repeat some of these resets.
                if (bindingView.tvSearch.getText().toString().equals("取消")) {
                    bindingView.llHistory.setVisibility(View.VISIBLE);
                    bindingView.llHot.setVisibility(View.VISIBLE);
                    bindingView. tvNoData.setVisibility(View.GONE);

                    lessonData.clear();
                    mLessonListAdapter.notifyDataSetChanged();
                    bindingView. tvSearch.setText("搜索");
                    bindingView.  etSearch.setText("");
                    bindingView.  swipeSearch.setVisibility(View.GONE);
                    return;
                }
                initData();
                break;
        }
    }

    //搜索界面的条目的数据加载方法
    private void keywordsSearch() {
        // Runs for both page 1 and later pages, so the current keyword is moved to the front of
        // history on every page load.
        bindingView.swipeSearch.setVisibility(View.VISIBLE);
        //强制隐藏软件盘
        imm.hideSoftInputFromWindow(bindingView.etSearch.getWindowToken(), 0);
        bindingView.tvSearch.setText("取消");
        //保存为历史搜索
        if (historyData.contains(keywords)) {
            // Removes the first equal string, so a repeated keyword moves to the front instead of
            // appearing twice.
            historyData.remove(keywords);
        }
        historyData.add(0, keywords);
        // With 11 entries, i reaches 10 and removes the oldest, leaving 10.
        if (historyData.size() > 10) {
            for (int i = 0; i < historyData.size(); i++) {
                if (i >= 10) {
                    historyData.remove(i);
                }
            }
        }
        historyAdapter.notifyDataSetChanged();

        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("keywords", keywords);
        // 1 after initData; loadMore raises it before calling here.
        param.put("pageNo", mPage);
        HttpUtils.doPost("https://api.edu-app.example/api/index/search/v1.4", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "搜索数据失败====" + e.getMessage());
                // On a network failure, loading is unblocked, a load-more page number is rolled
                // back and the refresh spinner stops.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("搜索失败");
                        isLoading = false;
                        if (isLoadMore) {
                            mPage--;
                        }
                        bindingView.swipeSearch.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.e(TAG, "搜索数据====" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Read on the worker thread and made final so the posted Runnable can capture
                    // them.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before the code check, so both success and a server error
                            // allow further loads.
                            isLoading = false;
                            bindingView.swipeSearch.setRefreshing(false);
                            if (code != 1000) {
                                if (isLoadMore) {
                                    mPage--;
                                }
                                ToastUtil.show(desc);
                                return;
                            }
                            // The history and hot panels are hidden only when the server reports
                            // success.
                            bindingView.llHistory.setVisibility(View.GONE);
                            bindingView.llHot.setVisibility(View.GONE);

                            SearchLessonBean searchLessonBean = new Gson().fromJson(string, SearchLessonBean.class);
                            // A fresh search replaces the results; load-more appends to them.
                            if (!isLoadMore) {
                                lessonData.clear();
                            }
                            lessonData.addAll(searchLessonBean.getData());
                            // Checked after the append, so an empty extra page keeps the existing
                            // results and no "no data" label. An empty first page shows the label
                            // and brings back the hot row if hot terms were loaded.
                            if (lessonData.size() > 0) {
                                bindingView.tvNoData.setVisibility(View.GONE);
                            } else {
                                bindingView.tvNoData.setVisibility(View.VISIBLE);
                                if (hotData.size() > 0) {
                                    bindingView.llHot.setVisibility(View.VISIBLE);
                                }
                            }
                            mLessonListAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (JSONException e) {
                    // Unparseable JSON gets the same cleanup as a network failure.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isLoading = false;
                            if (isLoadMore) {
                                mPage--;
                            }
                            bindingView.swipeSearch.setRefreshing(false);
                            ToastUtil.show("搜索失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same 10-entry cap as in keywordsSearch, applied again before saving.
        if (historyData.size() > 10) {
            for (int i = 0; i < historyData.size(); i++) {
                if (i >= 10) {
                    historyData.remove(i);
                }
            }
        }
        // Saved under the key that loadHistory reads, so history carries over only once this
        // activity is destroyed.
        FileUtils.saveStrList2Local("search_history", historyData);
        L.e(TAG, "save historyData = " + historyData);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the field turns the button back into search, shows both panels and hides the
        // result list.
        if (s.length() < 1){
            bindingView.tvSearch.setText("搜索");
            bindingView.llHistory.setVisibility(View.VISIBLE);
            bindingView.llHot.setVisibility(View.VISIBLE);
            bindingView.swipeSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also clears the results and the "no data" label, so an emptied field returns the screen
        // to its starting state.
        searchStrLen = s.length();
        if (searchStrLen < 1) {
            lessonData.clear();
            mLessonListAdapter.notifyDataSetChanged();
            bindingView.tvNoData.setVisibility(View.GONE);
            bindingView.llHistory.setVisibility(View.VISIBLE);
            bindingView.llHot.setVisibility(View.VISIBLE);
        }
    }

    //可下拉刷新的控件的刷新监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull to refresh repeats page 1 with the current keywords.
            initData();
        }
    };
    //搜索的结果的触摸监听
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches are consumed while refreshing, so the list cannot scroll and therefore
            // cannot trigger loadMore during a refresh.
            if (bindingView. swipeSearch.isRefreshing()) {
                return true;
            } else {
                return false;
            }
        }
    };
    //搜索结果的滚动监听
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // 当RecyclerView滚动状态改变时回调
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            bindingView.  rvSearchResult.requestFocus();
            // newState 0 is RecyclerView.SCROLL_STATE_IDLE. With 20 items and last visible
            // position 19, itemCount is 20 ≥ 20, so the next page loads if no refresh or load is
            // running.
            int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
            if (newState == 0){
                int itemCount = lastVisibleItemPosition + 1;
                if (itemCount >= llm.getItemCount() && !bindingView.  swipeSearch.isRefreshing() && !isLoading){
                    loadMore();
                }
            }
        }
    };
    //热门搜索的条目点击监听
    BaseRecyclerAdapter.ItemClickListener hotItemClickListener = new BaseRecyclerAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The text is not empty, so the text watcher resets nothing; keywords is set straight
            // from the list rather than read back from the field.
            bindingView.  etSearch.setText(hotData.get(position));
            keywords = hotData.get(position);
            initData();
        }
    };
    //历史搜索的点击监听
    BaseRecyclerAdapter.ItemClickListener historyItemClickListener = new BaseRecyclerAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            bindingView.  etSearch.setText(historyData.get(position));
            // The position is read before initData moves this keyword to the front of historyData.
            keywords = historyData.get(position);
            initData();
        }
    };
    /**
     * Declared here but assigned in bindAdapter, before any scroll event can read it.
     */
    private LinearLayoutManager llm;
}
