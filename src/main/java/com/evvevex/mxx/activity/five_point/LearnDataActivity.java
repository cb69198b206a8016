/*
 * Shows the user's folders as a paged vertical list fetched from the folders endpoint, and lets
 * the user add a folder by typing an ID into an edit dialog. loadData, pull-to-refresh, scrolling
 * near the end and a successful add all go through getFoldersData, which posts the token and mPage
 * and passes a successful body to parseData on the UI thread. The fields mPage, isLoadMore and
 * isLoading are shared by these paths. isLoading stops a second load-more while a request is in
 * flight, and isLoadMore decides whether parseData appends or replaces and whether a failure rolls
 * mPage back. Tapping a row opens LearnDataListActivity for that folder.
 */
package com.evvevex.mxx.activity.five_point;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.evvevex.mxx.bean.FoldersBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.EditDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnDataActivity extends BaseActivity2<LayoutRecyclerBinding> {

    private static final String TAG = "LearnDataActivity";

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FoldersBean.DataBean.RowsBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<FoldersBean.DataBean.RowsBean> mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number sent as currPage; it starts at 1, goes back to 1 on refresh or after a
     * successful add, and is raised by loadMore and stepped back if that request fails.
     */
    private int mPage = 1;
    /**
     * True while the pending request is an appended page; parseData and the failure branches in
     * getFoldersData clear it.
     */
    private boolean isLoadMore;
    /**
     * Set before each folders request and checked by the scroll listener, so no load-more starts
     * while one is pending.
     */
    private boolean isLoading;
    /**
     * Kept as a field so the network callback in addFolder can report its result to the dialog
     * that was shown.
     */
    private EditDialog.Builder builder;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setRightBtn(R.mipmap.add_ic);
        setTitle("学习资料");
        bindingView.tvNoData.setText("暂无任何学习资料哦~");
        // The getDrawable overload that takes a theme exists from API 21, so older devices show
        // the empty-state text without the image.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable drawable = this.getResources().getDrawable(R.mipmap.learning_materials, null);
            // setCompoundDrawables draws only drawables with bounds set, so the size is set here,
            // with the height taken from getMinimumHeight.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            bindingView.tvNoData.setCompoundDrawables(null, drawable, null, null);
        }
        bindAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Marked before the request so that scrolling to the end during the first fetch does not
        // also call loadMore.
        isLoading = true;
        bindingView.swipeLayout.setRefreshing(true);
        getFoldersData();
    }

    private void getFoldersData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("currPage", mPage);

        HttpUtils.doPost("https://api.app.example/api/user/folders", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "getFoldersData failed");

                // OkHttp calls back on a worker thread, so views and the shared flags are touched
                // only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取资料夹失败");
                        // A failed load-more undoes the increment from loadMore so the next scroll
                        // retries the same page; e.g. page 2 fails, mPage goes back to 1, and the
                        // next loadMore asks for 2 again.
                        if (isLoadMore) {
                            --mPage;
                            isLoadMore = false;
                        }
                        isLoading = false;
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }

                // The body is read once into a string that is parsed twice: here for code and
                // desc, and in parseData by Gson for the rows.
                final String json = response.body().string();
                L.e(TAG, "getFoldersData onResponse========" + json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 counts as success; any other code goes to
                            // LoginUtil.respError with desc and gets the same rollback as a
                            // network failure.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 265, 272);
                                if (isLoadMore) {
                                    --mPage;
                                    isLoadMore = false;
                                }
                                isLoading = false;
                                bindingView.swipeLayout.setRefreshing(false);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Malformed JSON only clears isLoading and stops the spinner, with no
                            // message to the user.
                            isLoading = false;
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                }
            }
        });
    }

    private void parseData(String json) {
        FoldersBean foldersBean = new Gson().fromJson(json, FoldersBean.class);
        // A refresh or first load replaces the list; a load-more appends to it.
        if (!isLoadMore) {
            mData.clear();
        }

        // If the response has no data or rows, the empty-state view keeps its current visibility,
        // but the list has already been cleared on a non-load-more parse and the adapter is still
        // notified.
        if (foldersBean.getData() != null && foldersBean.getData().getRows() != null) {
            mData.addAll(foldersBean.getData().getRows());

            // The empty text follows the total list size, so an empty extra page does not show it
            // while earlier rows remain.
            if (mData.size() > 0) {
                bindingView.tvNoData.setVisibility(View.GONE);
            } else {
                bindingView.tvNoData.setVisibility(View.VISIBLE);
            }
        }

        // Runs on every successful parse and resets both flags and the spinner, so the next
        // refresh or load-more can start.
        mAdapter.notifyDataSetChanged();
        isLoading = false;
        isLoadMore = false;
        bindingView.swipeLayout.setRefreshing(false);
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<FoldersBean.DataBean.RowsBean>(bindingView.rvLayout, mData, R.layout.item_string_enter_img) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, FoldersBean.DataBean.RowsBean item, boolean isScrolling) {
                // Each row shows only the folder name.
                holder.setText(R.id.tv_content, item.getName());
            }
        };

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        bindingView.rvLayout.addOnScrollListener(onScrollListener);
        // Lets onTouchListener swallow touches on the list while a refresh is showing.
        bindingView.rvLayout.setOnTouchListener(onTouchListener);
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
        bindingView.rvLayout.setLayoutManager(mLayoutManager);
        bindingView.rvLayout.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(LearnDataActivity.this, LearnDataListActivity.class);
                // position indexes mData directly, since the adapter was built on that same list.
                intent.putExtra("title", mData.get(position).getName());
                intent.putExtra("folder_id", mData.get(position).getFolderId());
                startActivity(intent);
            }
        });
    }

    // 下拉刷新接口
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh always restarts from page 1 with isLoadMore false, so parseData clears the
            // list before adding the first page.
            mPage = 1;
            isLoadMore = false;
            isLoading = true;
            getFoldersData();
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            int lastPosition = mLayoutManager.findLastVisibleItemPosition();
            // Fires when scrolling stops with the last visible item within two of the end; e.g.
            // with 20 items, last visible index 18 gives 18 + 2 >= 20 and loads the next page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition + 2 >= mLayoutManager.getItemCount()) {
                // Skipped while the refresh spinner shows or a request is in flight, so the same
                // page is not asked for twice.
                if (!bindingView.swipeLayout.isRefreshing() && !isLoading) {
                    loadMore();
                }
            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consuming touches while the spinner shows keeps the list from being scrolled or
            // tapped until the load ends.
            if (bindingView.swipeLayout.isRefreshing()) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 加载更多
     */
    private void loadMore() {
        // mPage is advanced before the request; the failure paths in getFoldersData step it back.
        ++mPage;
        isLoadMore = true;
        isLoading = true;
        getFoldersData();
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void rightClick() {
        super.rightClick();

        // A new builder is made on each tap and replaces the field, so callbacks from addFolder
        // report to the latest dialog.
        builder = new EditDialog.Builder(this);
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputId = builder.getEtContent();
                // An empty ID only shows a toast and leaves the dialog open; otherwise the text is
                // sent as the folder's secret.
                if (inputId.length() <= 0) {
                    ToastUtil.show("请输入您要搜索的ID");
                } else {
                    addFolder(inputId);
                }
            }
        });

        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Posts the token with the typed ID as secret, and reports the outcome back through
     * builder.addFolderSucc and setErrorTips.
     */
    private void addFolder(String inputId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("secret", inputId);

        HttpUtils.doPost("https://api.app.example/api/user/folders/add", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "addFolder failed");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure only shows a toast; the dialog is not told of the
                        // result.
                        ToastUtil.show("获取资料夹失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }

                final String json = response.body().string();
                L.e(TAG, "addFolder onResponse========" + json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                // On success the list is reloaded from page 1 as in a
                                // pull-to-refresh, but without switching the spinner on first.
                                builder.addFolderSucc(true, false);
                                mPage = 1;
                                isLoadMore = false;
                                isLoading = true;
                                getFoldersData();
                            } else if (code == 1070) {
                                builder.setErrorTips("ID错误，该资料夹不存在，请重新输入");
                                builder.addFolderSucc(false, true);
                            } else if (code == 1071) {
                                builder.setErrorTips("该资料夹已存在，请重新输入");
                                builder.addFolderSucc(false, true);
                            } else {
                                builder.addFolderSucc(false, false);
                                ToastUtil.show(desc);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Malformed JSON is reported to the dialog like an unknown code, with
                            // a fixed toast instead of desc.
                            builder.addFolderSucc(false, false);
                            ToastUtil.show("获取资料夹失败");
                        }
                    });
                }
            }
        });
    }
}
