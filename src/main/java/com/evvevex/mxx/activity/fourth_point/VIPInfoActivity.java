/*
 * Shows the current account's VIP memberships as a list that can be refreshed by swiping down.
 * init picks the user or parent endpoint, builds the adapter and starts the first load. Each load
 * posts the token to that endpoint. On code 1000, the response is parsed with Gson into mData, the
 * shared list behind the adapter, and the adapter is notified. The empty-state text appears only
 * when that list is empty. The right title button and each expired item's renew button both open
 * MyVipActivity.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.MyVipBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 我的VIP
 */
public class VIPInfoActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private static final String TAG = "VIPInfoActivity";

    private BaseRecyclerAdapter<MyVipBean.DataBean> mAdapter;
    /**
     * This same list instance is given to the adapter, so parseData has to change it in place and
     * then notify the adapter. Assigning a new list would leave the adapter showing the old data.
     */
    private List<MyVipBean.DataBean> mData = new ArrayList<>();
    private boolean isParent;
    private boolean isLoadMore = false;
    private boolean isLoading = false;
    private String url = "https://api.learning.example/api/user/vips/my";

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setTitle("我的VIP");
        setRightTitle("更多VIP");
        isParent = MyApplication.isParent();
        if (isParent) {
            // Parent accounts read from a separate endpoint. Every later reLoadData call uses the
            // url chosen here.
            url = "https://api.learning.example/api/parent/vipList";
        }
        bindingView.tvNoData.setText("充值VIP享受更多特权");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The icon is given explicit bounds because setCompoundDrawables draws a drawable at
            // its preset bounds. The icon is added only on API 21 and above, where this
            // getDrawable overload exists.
            Drawable img = getResources().getDrawable(R.mipmap.vip, null);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getMinimumHeight());
            bindingView.tvNoData.setCompoundDrawables(null, img, null, null);
        }
        mAdapter = new BaseRecyclerAdapter<MyVipBean.DataBean>(bindingView.rvLayout, mData, R.layout.item_vip_info) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, final int position, MyVipBean.DataBean dataBean, boolean isScrolling) {
                // Both dates go through getFormat. If either one fails to parse, the time text is
                // left unset for this row.
                String start = getFormat(dataBean.getStartTime());
                String end = getFormat(dataBean.getExpireTime());
                if (start != null && end != null) {
                    holder.setText(R.id.tv_time, start + "~" + end);
                }
                // Expired == 1 selects the expired background and shows the renew button; any
                // other value selects the active card and hides it. Within each group, type 0,
                // type 1 and any other type each map to a separate background.
                if (dataBean.getExpired() == 1) {
                    if (dataBean.getType() == 0) {
                        holder.setBg(R.id.ll_bg, R.mipmap.per_vippay_math_expired);
                    } else if (dataBean.getType() == 1) {
                        holder.setBg(R.id.ll_bg, R.mipmap.per_vippay_physical_expired);
                    } else {
                        holder.setBg(R.id.ll_bg, R.mipmap.per_vippay_chemistry_expired);
                    }
                    holder.setVisibility(R.id.tv_renew, View.VISIBLE);
                } else {
                    if (dataBean.getType() == 0) {
                        holder.setBg(R.id.ll_bg, R.mipmap.per_vippay_card_math);
                    } else if (dataBean.getType() == 1) {
                        holder.setBg(R.id.ll_bg, R.mipmap.per_vippay_card_physical);
                    } else {
                        holder.setBg(R.id.ll_bg, R.mipmap.per_vippay_card_chemistry);
                    }
                    holder.setVisibility(R.id.tv_renew, View.GONE);
                }
            }
        };
        mAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RecyclerViewHolder holder, final int position) {
                // The renew button gets its click handler when the adapter reports an item view
                // click. The handler sends the clicked item's type to MyVipActivity as the
                // "subject" extra.
                holder.getView(R.id.tv_renew).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(VIPInfoActivity.this, MyVipActivity.class);
                        intent.putExtra("subject", mData.get(position).getType());
                        startActivity(intent);
                    }
                });
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvLayout.setLayoutManager(linearLayoutManager);
        //设置Adapter
        bindingView.rvLayout.setAdapter(mAdapter);

        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);

        reLoadData();
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            reLoadData();
        }
    };

    private void reLoadData() {
        // The refresh spinner is turned on here and turned off in both the failure path and the
        // response path, on the UI thread.
        bindingView.swipeLayout.setRefreshing(true);
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        // Every load sends type 1 together with the token.
        param.put("type", 1);
        HttpUtils.doPost(url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "queryMyVip失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.swipeLayout.setRefreshing(false);
                        ToastUtil.show("获取数据失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body returns early, so the spinner turned on above stays visible.
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "queryMyVip onResponse======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindingView.swipeLayout.setRefreshing(false);
                            // Only code 1000 is parsed. Other codes go to LoginUtil with 279 and
                            // 280.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 279, 280);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error is sent through onFailure, which hides the spinner and shows
                    // the failure toast.
                    onFailure(call, new IOException(e));
                }

            }
        });
    }

    /**
     * Each parse replaces the whole list rather than adding to it. A null data field leaves the
     * list empty, which shows the empty-state text.
     */
    private void parseData(String json) {
        Gson gson = new Gson();
        MyVipBean myVipBean = gson.fromJson(json, MyVipBean.class);
        mData.clear();

        if (myVipBean.getData() != null) {
            mData.addAll(myVipBean.getData());
        }
        if (mData.size() > 0) {
            bindingView.tvNoData.setVisibility(View.GONE);
        } else {
            bindingView.tvNoData.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null when DateUtils cannot parse the input. Otherwise it reformats the date as
     * year/month/day separated by slashes.
     */
    private String getFormat(String date) {
        Date d = DateUtils.str2Date2(date);
        if (d == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        date = sdf.format(d);
        return date;
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void rightClick() {
        goActivity(MyVipActivity.class);
    }
}
