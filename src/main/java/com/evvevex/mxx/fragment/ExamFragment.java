/*
 * Shows a vertical list of exam-point books for one school stage and subject, fetched by POST and
 * refreshable by swipe. init reads the subject and grade from the arguments, then wires the swipe
 * listener and the list adapter. loadData posts the grade and subject, and its OkHttp callback
 * moves to the UI thread to either parse the reply into mData or pass the error code to LoginUtil.
 * The adapter is built over the same mData list that parseData clears and refills, so a refresh
 * replaces every row. Tapping a row opens BooksDetailActivity2 with that book's fields and a
 * composed title, and an event with code 4 changes the grade and reloads.
 */
package com.evvevex.mxx.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.BooksDetailActivity2;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.ExamListBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;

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
 * 指导：考点梳理
 */

public class ExamFragment extends BaseFragment2<LayoutRecyclerBinding> {
    private final String TAG = "ExamFragment";

    /**
     * 0、小学
     * 1、初中
     * 2、高中
     */
    private int mGrade;

    /**
     * 0、数学
     * 1、物理
     * 2、化学
     */
    private int mSub;

    /**
     * Backing list shared with the adapter and the click handler, which indexes it by adapter
     * position; parseData mutates it in place, so it must stay the instance the adapter was built
     * with.
     */
    private List<ExamListBean.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<ExamListBean.DataBean> mAdapter;

    /**
     * Empty public constructor; create through newInstance so the subject and grade arguments
     * exist, otherwise init returns early.
     */
    public ExamFragment() {
    }

    public static ExamFragment newInstance(int subject, int grade) {
        ExamFragment fragment = new ExamFragment();
        Bundle bundle = new Bundle();
        // Both values are stored as boxed Integers; init reads them back with getInt, which works
        // because each stored object is an Integer, and a missing grade reads as 0.
        bundle.putSerializable("subject", subject);
        bundle.putSerializable("grade", grade);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        Bundle bundle = getArguments();
        // Without arguments the method stops here, leaving the swipe listener and the adapter
        // unset.
        if (null == bundle) return;
        mSub = bundle.getInt("subject", 0);
        mGrade = bundle.getInt("grade");
        bindingView.v2.setVisibility(View.GONE);
        initSwipe();
        bindAdapter();
    }

    private void initSwipe() {
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull simply reruns the same request; the spinner is switched off in the
                // callback once a reply is handled or the request fails.
                loadData();
            }
        });
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<ExamListBean.DataBean>(bindingView.rvLayout, mData,
                R.layout.item_book_list) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, ExamListBean.DataBean item, boolean isScrolling) {
                //课程封面和阴影
                GlideUtils.glideLoader(ExamFragment.this.getContext(), item.getCover(),
                        (ImageView) holder.getView(R.id.iv_lesson_cover), 1);
                // The same cover URL also goes into both shadow image views, so all three images
                // show one cover.
                GlideUtils.glideLoader(ExamFragment.this.getContext(), item.getCover(),
                        (ImageView) holder.getView(R.id.iv_lesson_cover_shadow1), 1);
                GlideUtils.glideLoader(ExamFragment.this.getContext(), item.getCover(),
                        (ImageView) holder.getView(R.id.iv_lesson_cover_shadow2), 1);

                holder.setText(R.id.tv_lesson_name, item.getTypeName());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        bindingView.rvLayout.setLayoutManager(manager);
        bindingView.rvLayout.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳到考点梳理的详情页
                Intent intent = new Intent(getActivity(), BooksDetailActivity2.class);
                // Extras are read from the tapped row at click time; the key verKey carries
                // getVersionId and the key versionId carries getVersionIndex, so the detail screen
                // must read them under those names.
                intent.putExtra("bookId", mData.get(position).getId());
                intent.putExtra("coverImg", mData.get(position).getCover());
                intent.putExtra("typeName", mData.get(position).getTypeName());
                intent.putExtra("subject", mData.get(position).getSubject());
                intent.putExtra("verKey", mData.get(position).getVersionId());
                intent.putExtra("versionId", mData.get(position).getVersionIndex());
                // Title is stage, then subject, then version label: mGrade 0 gives 小学, 1 gives 初中,
                // anything else 高中; mSub 0 gives 数学, 1 gives 物理, anything else 化学. For grade 1 and
                // subject 2 the prefix is 初中化学, followed by Util.getBookVersionString of the
                // textbook value turned into a string.
                intent.putExtra("title", (mGrade == 0 ? "小学" : (mGrade == 1 ? "初中" : "高中")) +
                        (mSub == 0 ? "数学" : (mSub == 1 ? "物理" : "化学")) + Util.getBookVersionString(mData.get(position).getTextbook() + ""));
                // This screen always passes isExam as true.
                intent.putExtra("isExam", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        HashMap<String, Object> param = new HashMap<>();
        // Grade is always sent; subject is added only when mSub is above -1.
        param.put("grade", mGrade);
        if (mSub > -1) {
            param.put("subject", mSub);
        }
        // OkHttp runs this callback off the main thread, so each branch checks that the fragment
        // still has an activity and posts its UI work through runOnUiThread.
        HttpUtils.doPost("http://api.example/api/index/exams", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "exam failed");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("数据获取失败");
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With no body the method returns before any UI update.
                if (null == response.body()) return;
                final String json = response.body().string();
                L.e(TAG, "examList onResponse========" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The opt getters are used, so missing keys do not throw here.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a code of 1000 parses the list; any other code goes to
                            // LoginUtil.respError together with desc and the fixed values 265 and
                            // 272.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 265, 272);
                            }
                            // Runs after either outcome so the spinner stops in both cases.
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is routed through onFailure, so it ends with the same failure
                    // toast and the spinner stopped.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    private void parseData(String data) {
        Gson gson = new Gson();
        // The whole reply is mapped with Gson, and getData supplies the rows.
        ExamListBean examListBean = gson.fromJson(data, ExamListBean.class);
        // Clearing and refilling keeps the list instance that the adapter and the click handler
        // hold.
        mData.clear();
        mData.addAll(examListBean.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void receiveEvent(EventBean event) {
        switch (event.getCode()) {
            case 4: {
                //接到学段的切换消息
                mGrade = (Integer) event.getData();
                // Event 4 carries the new stage as an Integer in its data; the subject is kept and
                // the list is fetched again for the new grade.
                loadData();
                break;
            }
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.layout_recycler;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opting in to event bus registration is what lets receiveEvent get the stage-switch
        // event.
        return true;
    }
}
