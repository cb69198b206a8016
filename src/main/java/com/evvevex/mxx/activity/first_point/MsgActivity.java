package com.evvevex.mxx.activity.first_point;

import android.content.Intent;
import android.graphics.Color;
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
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.MsgBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists system messages page by page. Pull-to-refresh reloads page 1 and replaces the list.
 * Stopping a scroll at the last row appends the next page. Read state is kept on the server when
 * logged in, and in a local comma-separated id list either way.
 */
public class MsgActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private static final String TAG = "MsgActivity";

    private List<MsgBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<MsgBean.DataBeanX.DataBean> mAdapter;
    private LinearLayoutManager manager;

    /**
     * Page numbers are 1-based. Refresh resets this to 1, and loadMore increments it before
     * requesting.
     */
    private int mPage = 1;

    /**
     * Chooses between replacing and appending in parseData. Only refresh sets it back to false.
     */
    private boolean isLoadingMore = false;
    private boolean isLoading = false;
    /** Numbers each list request, so replies to an older one are ignored. */
    private int mRequestSeq = 0;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setTitle("系统消息");

        bindAdapter();

        bindingView.tvNoData.setText("当前还没有收到系统消息哦~");

        // The two-argument getDrawable needs API 21, so older devices show the empty text without
        // an icon. setCompoundDrawables draws with the bounds as set, so they must be set first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getResources().getDrawable(R.mipmap.news, null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            bindingView.tvNoData.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<MsgBean.DataBeanX.DataBean>(bindingView.rvLayout, mData, R.layout.item_msg) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, MsgBean.DataBeanX.DataBean dataBean, boolean selected) {
                holder.setText(R.id.tv_content, dataBean.getContent());
                holder.setText(R.id.tv_time, dataBean.getCreateTime());

                if (dataBean.getStatus() == 0) // 0-未读 1-已读
                {
                    holder.setVisibility(R.id.iv_no_read, View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows
                    // line up the same.
                    holder.setVisibility(R.id.iv_no_read, View.INVISIBLE);
                }
            }
        };
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setLayoutManager(manager);
        bindingView.rvLayout.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(MsgActivity.this, MsgDetailActivity.class)
                        .putExtra("msgId", mData.get(position).getMessageId())
                        .putExtra("content", mData.get(position).getContent())
                        .putExtra("time", mData.get(position).getCreateTime())
                );

                // Only unread items change the count or report a read. Tapping an already read
                // item just opens the detail.
                if (mData.get(position).getStatus() == 0) // 0-未读 1-已读
                {
                    // 减未读数 -1
                    int num = SpUtil.getMsgNum();
                    L.e(TAG, "num = " + num);
                    // Keeps the stored count from going below 0.
                    if (num > 0) {
                        num--;
                        SpUtil.setMsgNum(num);

                        // 刷新主页消息数量
                        EventBusUtil.sendEvent(new EventBean<>(50));
                    }

                    // Logged out, the read is recorded only locally. Logged in, the server is
                    // told, and a 1000 reply also records it locally.
                    if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                        addReadMsgData(mData.get(position).getMessageId());
                    } else {
                        readMsg(mData.get(position).getMessageId());
                    }

                    // 然后再设置为已读
                    mData.get(position).setStatus(1);
                    // The status changes right away, whatever the read request later returns.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
        bindingView.rvLayout.addOnScrollListener(onScrollListener);
        bindingView.rvLayout.setOnTouchListener(onTouchListener);
    }

    private void loadMore() {
        mPage++;
        isLoadingMore = true;
        loadData();
    }

    /**
     * Returning true consumes touches while refreshing, so the list can't be scrolled or tapped
     * mid-refresh.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //刷新未完成时,不允许滑动item
            return bindingView.swipeLayout.isRefreshing();
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPage = 1;
            isLoadingMore = false;
            bindingView.swipeLayout.setRefreshing(true);
            loadData();
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 判断是否滚动到底部
                if ((lastVisibleItem + 1) >= manager.getItemCount()) {
                    // 加载更多功能的代码
                    if (!bindingView.swipeLayout.isRefreshing() && !isLoading) {
                        loadMore();
                    }
                }
            }
        }
    };

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void loadData() {
        final int seq = ++mRequestSeq;
        isLoading = true;
        HashMap<String, Object> m = new HashMap<>();
        // The token is sent only when user info is present. Logged-out users fetch without it.
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            m.put("token", SpUtil.getUserToken());
        }
        m.put("pageNo", mPage);
        m.put("type", MyApplication.isParent() ? 1 : 0); // 0宝宝 1父母

        // 不记录token
        L.e(TAG, "get msgList pageNo ======" + m.get("pageNo") + ", type ======" + m.get("type"));

        HttpUtils.doPost("https://api.edu-app.example/api/message/list", m, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "get msgList Fail=======" + e.getMessage());
                // OkHttp calls back on a background thread, so all view and field updates are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取数据失败");
                    }
                });
                endLoad(seq, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    endLoad(seq, true);
                    return;
                }
                // The body is read once, here, off the UI thread. The posted Runnable uses this
                // copied string.
                final String json = response.body().string();
                L.e(TAG, "get msgList Succ======" + json);

                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object == null) {
                    endLoad(seq, true);
                    return;
                }
                final int code = object.optInt("code");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        bindingView.swipeLayout.setRefreshing(false);
                        isLoading = false;
                        // Any other code stops the spinner, gives back a load-more page and leaves the list as it was.
                        if (code == 1000) {
                            parseData(json);
                        } else if (isLoadingMore) {
                            mPage--;
                        }
                    }
                });
            }
        });
    }

    /**
     * Ends the list request numbered seq on the UI thread, unless a newer one has started. A
     * failed load-more gives its page back.
     */
    private void endLoad(final int seq, final boolean failed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seq != mRequestSeq) {
                    return;
                }
                bindingView.swipeLayout.setRefreshing(false);
                isLoading = false;
                if (failed && isLoadingMore) {
                    mPage--;
                }
            }
        });
    }

    private void parseData(String json) {
        MsgBean msgBean = new Gson().fromJson(json, MsgBean.class);
        // 已阅读的消息ids
        List<String> alreadys = Arrays.asList(SpUtil.getAlreadyMsg().split(","));

        // 如果是下拉刷新数据 先清空当前数据
        if (!isLoadingMore) {
            mData.clear();
        }
        // The new page is appended as returned, with no check for duplicate ids.
        mData.addAll(msgBean.getData().getData());
        // An empty page is asked for again by the next load-more.
        if (isLoadingMore && msgBean.getData().getData().isEmpty()) {
            mPage--;
        }

        int num = 0;
        if (mData.size() > 0) {
            bindingView.tvNoData.setVisibility(View.GONE);
            // 未读数量
            String[] ids = msgBean.getData().getIds();
            // The unread count is either the number of server ids missing from the local read
            // list, or the smaller of the server notRead and the stored count. For example,
            // notRead 5 with stored 3 gives 3. It stays 0 when the list is empty or notRead is 0.
            if (ids != null) {
                for (int i = 0; i < ids.length; i++) {
                    // 是否是已读消息
                    if (!alreadys.contains(ids[i] + "")) // 如果该消息id不在已读消息ids数组中，则表示该消息为未读消息，未读消息+1
                    {
                        num++;
                    }
                }
            } else {
                if (msgBean.getData().getNotRead() > 0) {
                    int dbNum = SpUtil.getMsgNum(); // 数据库存储未读数量
                    num = (dbNum > msgBean.getData().getNotRead()) ? msgBean.getData().getNotRead() : dbNum;
                }
            }
        } else {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        }

        // Logged out, the local list fully decides each status and overrides what the server sent.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                // 如果消息是已读消息，则需要设置为已读
                if (alreadys.contains(mData.get(i).getMessageId() + "")) {
                    mData.get(i).setStatus(1); // 0-未读 1-已读
                } else {
                    mData.get(i).setStatus(0); // 0-未读 1-已读
                }
            }
        } else {
            // Logged in, only items read locally but still unread on the server are flipped. Each
            // is re-sent to the server so it catches up.
            for (int i = 0; i < mData.size(); i++) {
                // 如果消息是已读消息，则需要设置为已读
                if (alreadys.contains(mData.get(i).getMessageId() + "") && mData.get(i).getStatus() == 0) {
                    mData.get(i).setStatus(1); // 0-未读 1-已读
                    readMsg(mData.get(i).getMessageId());
                }
            }
        }

        // 将未读消息统计数量 存入数据库
        SpUtil.setMsgNum(num);

        // 发送eventBus，刷新主页消息数量
        EventBusUtil.sendEvent(new EventBean<>(50));

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 阅读消息
     */
    private void readMsg(final int messageId) {
        // Tells the server a message was read. Failures are only logged, and the item stays read
        // in memory. On code 1000 the id is also added to the local list.
        HashMap<String, Object> m = new HashMap<>();
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            m.put("token", SpUtil.getUserToken());
        }
        m.put("messageId", messageId);
        m.put("type", MyApplication.isParent() ? 1 : 0);
        HttpUtils.doPost("https://api.edu-app.example/api/message/read", m, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "readMsg Fail=======" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                String json = response.body().string();
                L.e(TAG, "readMsg Succ======" + json);

                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object == null) {
                    return;
                }
                final int code = object.optInt("code");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) // 将阅读过的消息id加入本地字符串中，以便下次加载消息时按照消息id判断是否已阅读
                        {
                            addReadMsgData(messageId);
                        }
                    }
                });
            }
        });
    }

    /**
     * 添加阅读过的消息id 存入SP !=服务器
     *
     * @param messageId
     */
    private void addReadMsgData(final int messageId) {
        // Adds the id once, with no leading comma. For example, "" plus 7 gives "7", then 9 gives
        // "7,9", and adding 7 again changes nothing.
        if (!Arrays.asList(SpUtil.getAlreadyMsg().split(",")).contains(messageId + "")) {
            SpUtil.setAlreadyMsg(SpUtil.getAlreadyMsg().isEmpty() ? (messageId + "") : (SpUtil.getAlreadyMsg() + "," + messageId));
        }
    }
}
