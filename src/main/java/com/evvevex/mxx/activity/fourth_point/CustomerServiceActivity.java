/*
 * Customer-service hub with three shortcut rows (phone dialer, an online page, the feedback form)
 * and a list of frequently asked questions fetched from the server. init wires the shortcut clicks
 * and binds the adapter to mData; loadData posts the page number and size, and on a 1000 reply
 * parseData fills mData on the main thread and refreshes the adapter. Tapping a question opens its
 * detail screen with the title and answer read from mData at that position, so mData and the
 * adapter must stay in step.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.HotIssueBean;
import com.evvevex.mxx.databinding.ActivityCustomerServiceBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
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

public class CustomerServiceActivity extends BaseActivity2<ActivityCustomerServiceBinding> implements View.OnClickListener {
    private LinearLayoutManager manager;
    private static final String TAG = "CustomerServiceActivity";
    private BaseRecyclerAdapter<HotIssueBean.DataBean> mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed only inside parseData on the main thread,
     * each change followed by notifyDataSetChanged.
     */
    private List<HotIssueBean.DataBean> mData = new ArrayList<>();
    /**
     * Page number sent by loadData, starting at 1, with a page size of 10.
     */
    private int mPage = 1;
    /**
     * While false, parseData replaces the list instead of appending to it.
     */
    private boolean isLoading = false;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_customer_service);
        setTitle("客服中心");

        bindingView.llServicePhone.setOnClickListener(this);
        bindingView.llServiceOnline.setOnClickListener(this);
        bindingView.llServiceOpinion.setOnClickListener(this);
        bindAdapter();
    }

    private void bindAdapter() {
        // Each row shows only the question title, in tv_content of item_string_enter2.
        mAdapter = new BaseRecyclerAdapter<HotIssueBean.DataBean>(bindingView.rvFaq, mData, R.layout.item_string_enter2) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, HotIssueBean.DataBean itemInfo, boolean isSelected) {
                holder.setText(R.id.tv_content, itemInfo.getTitle());
            }
        };

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvFaq.setLayoutManager(manager);
        bindingView.rvFaq.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerServiceActivity.this, HotIssueDetailActivity.class);
                // Title and answer are passed as extras, so the detail screen needs no request of
                // its own.
                intent.putExtra("title", mData.get(position).getTitle());
                intent.putExtra("answer", mData.get(position).getAnswer());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // With mPage at 1 this asks for the first 10 questions.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("pageNo", mPage);
        map.put("pageSize", 10);
        HttpUtils.doPost("https://api.example/api/hotQuestion/list", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取热门问题失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取热门问题失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body can be read only once, so its text is held in json for both the code
                // check and parseData.
                final String json = response.body().string();
                L.e(TAG, "获取热门问题成功======" + json);
                if (json == null) {
                    return;
                }
                // A response that is not JSON shows a failure toast, leaving the list as it
                // was.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                    return;
                }
                // A missing code reads as 0 and is treated like any other non-1000 code: the
                // server's desc is shown, and it may be empty.
                final int code = jsonObject.optInt("code");
                final String desc = jsonObject.optString("desc");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1000) {
                            parseData(json);
                        } else {
                            ToastUtil.show(desc);
                        }

                    }
                });
            }
        });
    }

    private void parseData(String json) {
        HotIssueBean bean = new Gson().fromJson(json, HotIssueBean.class);
        // With isLoading false, as it starts, a reply replaces the list; a second load of page 1
        // shows 10 items, not 20.
        if (!isLoading) {
            mData.clear();
        }
        mData.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 左键点击
     */
    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_service_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // presses call, so no call permission is needed.
                Uri uri = Uri.parse("tel:" + "4000001234");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.ll_service_online:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.ll_service_opinion:
                goActivity(FeedBackActivity.class);
                break;
        }
    }
}
