/*
 * Shows recommended teachers in a three-column grid, fetched page by page from a POST endpoint.
 * init wires the adapter, item clicks, the bottom-of-list scroll listener and pull-to-refresh.
 * loadData starts page 1 with the spinner on. Every fetch goes through loadTeachers, which sets
 * isLoading; its callbacks clear isLoading and the spinner on the UI thread. mPage is raised
 * before a request for a later page and lowered again when that request fails, returns an error
 * code or returns an empty page.
 */
package com.evvevex.mxx.activity.first_point;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.HomeBean;
import com.evvevex.mxx.databinding.ActivityMingShiListBinding;
import com.evvevex.mxx.mvp.view.activity.HomeActivity;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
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

/**
 * 名师推荐列表：分页加载推荐教师，下拉刷新，滑到底部加载下一页，点击进入教师详情。
 */
public class MingShiListActivity extends BaseActivity2<ActivityMingShiListBinding> {

    private static final String TAG = "MingShiListActivity";
    /**
     * Holds every teacher loaded so far, in page order. Page 1 replaces its contents and later
     * pages append. Item clicks read from it by adapter position.
     */
    private List<HomeBean.DataBean.RecomTeachersBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<HomeBean.DataBean.RecomTeachersBean> mAdapter;
    private GridLayoutManager mLayoutManager;
    private Gson mGson = new Gson();
    /**
     * Sent as pageNo. It starts at 1 and is changed by the scroll listener, pull-to-refresh,
     * loadData and the callbacks that undo a step.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Keeps the scroll listener from starting another page while a request is out. loadTeachers
     * sets it and the UI-thread callbacks clear it.
     */
    private boolean isLoading = false;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_ming_shi_list);
        hideToolBar(View.GONE);
        bindingView.mingshiTuijianBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BaseRecyclerAdapter<HomeBean.DataBean.RecomTeachersBean>(bindingView.mingshiTuijianRecycler, mData, R.layout.item_home_tuijian_kecheng) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HomeBean.DataBean.RecomTeachersBean data, boolean isScrolling) {
                GlideUtils.glideLoader(MingShiListActivity.this, data.getHeadImg(), (ImageView) holder.getView(R.id.item_tuijiankecheng_img), 0);
                holder.setText(R.id.tv_name, data.getName());
                holder.setText(R.id.item_tuijiankecheng_leimu_tv, data.getUniversity());
                holder.setBitmapImage(R.id.iv_teacher_icon, HomeActivity.titleBg(data.getTitle()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The extras carry the teacher's id, name, image, grade and subject under these
                // exact keys, so the receiving activity has to read the same keys.
                HomeBean.DataBean.RecomTeachersBean teacher = mData.get(position);
                Intent intent = new Intent(MingShiListActivity.this, TeacherDetailActivity.class);
                intent.putExtra("mTeacherId", teacher.getId());
                intent.putExtra("teacherName", teacher.getName());
                intent.putExtra("imgUrl", teacher.getHeadImg());
                intent.putExtra("grade", teacher.getGrade());
                intent.putExtra("subject", teacher.getSubject());
                startActivity(intent);
            }
        });
        // Three columns per row. A 10-item page fills three full rows plus one item in a fourth.
        mLayoutManager = new GridLayoutManager(this, 3);
        bindingView.mingshiTuijianRecycler.setLayoutManager(mLayoutManager);
        bindingView.mingshiTuijianRecycler.setAdapter(mAdapter);
        bindingView.mingshiTuijianRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, no request is in flight,
                // and the final item is visible. With 10 items, a last visible position of 9 gives
                // 9 + 1 >= 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                        && mLayoutManager.findLastVisibleItemPosition() + 1 >= mLayoutManager.getItemCount()) {
                    // The page is raised before the request, and the failure paths in loadTeachers
                    // step it back.
                    mPage++;
                    loadTeachers();
                }
            }
        });
        bindingView.mingshiTuijianSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.mingshiTuijianSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. The success path then clears mData before
                // adding the new page.
                mPage = 1;
                loadTeachers();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Turns the spinner on by hand, because setRefreshing(true) called from code does not fire
        // onRefresh.
        mPage = 1;
        bindingView.mingshiTuijianSwipe.setRefreshing(true);
        loadTeachers();
    }

    /**
     * 推荐教师（与首页相同的接口），第 1 页替换列表，之后追加
     */
    private void loadTeachers() {
        // Set here rather than in the callers, so every path into a fetch marks the list busy.
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", mPageSize);
        map.put("pageNo", mPage);
        // The callbacks below change isLoading, mPage, mData and the views only inside
        // runOnUiThread. That keeps them on the same thread as the scroll listener that reads
        // them.
        HttpUtils.doPost("http://api.lessons.example/api/teacher/recoms", map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "推荐教师获取失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        // Only pages after the first are stepped back. A failed page 3 returns
                        // mPage to 2 so the next scroll asks for 3 again, while page 1 never drops
                        // to 0.
                        if (mPage > 1) {
                            mPage--;
                        }
                        bindingView.mingshiTuijianSwipe.setRefreshing(false);
                        ToastUtil.show("服务器链接失败~");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response with no body returns without posting anything to the UI thread, so
                // isLoading and the spinner stay as they were.
                if (response.body() == null) {
                    return;
                }
                // OkHttp's string() reads and closes the body, so the body is read once here and
                // the text is reused for logging and parsing.
                final String json = response.body().string();
                L.e(TAG, "推荐教师获取成功======" + json);
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isLoading = false;
                            if (mPage > 1) {
                                mPage--;
                            }
                            bindingView.mingshiTuijianSwipe.setRefreshing(false);
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        bindingView.mingshiTuijianSwipe.setRefreshing(false);
                        // Any code other than 1000 counts as an error. A missing code reads as 0
                        // through optInt. The page step is undone and the server's desc is shown.
                        if (jsonObject.optInt("code") != 1000) {
                            if (mPage > 1) {
                                mPage--;
                            }
                            ToastUtil.show(jsonObject.optString("desc"));
                            return;
                        }
                        // data is decoded as a JSON array of teachers through a TypeToken, because
                        // a plain class literal cannot carry the list's element type.
                        List<HomeBean.DataBean.RecomTeachersBean> list = mGson.fromJson(jsonObject.optString("data"),
                                new TypeToken<List<HomeBean.DataBean.RecomTeachersBean>>() {
                                }.getType());
                        // Clearing happens only on page 1 and only after a successful response, so
                        // a failed refresh keeps the old list on screen.
                        if (mPage == 1) {
                            mData.clear();
                        }
                        // an empty page leaves the page number where it was, so the next scroll asks again
                        if ((list == null || list.isEmpty()) && mPage > 1) {
                            mPage--;
                        } else if (list != null) {
                            // Reached for a non-empty list, or for any list on page 1. On page 1,
                            // a null or empty list leaves the grid empty after the clear above.
                            mData.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
