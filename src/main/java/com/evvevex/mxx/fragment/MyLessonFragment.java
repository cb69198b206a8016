/*
 * Shows the signed-in user's bought live lessons as a paged list that supports pull-to-refresh and
 * loads more on scroll. Loading begins when the fragment becomes visible or is told to refresh.
 * reqData posts the token and page number, and the OkHttp callback hands the result to the UI
 * thread. parseData then replaces or extends mData, which the adapter renders. mPage and
 * isLoadMore are shared state: every full reload sets them to 1 and false, loadMore advances them,
 * and a failed request rolls the page back. Event codes from the bus toggle the not-logged-in
 * overlay and trigger reloads, and the back key asks for confirmation before the process exits.
 */
package com.evvevex.mxx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.activity.second_point.LiveDetailActivity2;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.MyLiveListBean;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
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

public class MyLessonFragment extends BaseFragment{
    private static final String TAG = "MyLessonFragment";
    @BindView(R.id.rv_fragment)
    RecyclerView rvLive;
    Unbinder unbinder;

    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.live_swipe)
    SwipeRefreshLayout liveSwipe;

    /**
     * Read from the arguments set by newInstance.
     */
    private int mLiveType;
    /**
     * One-based page number sent as pageNo; it is reset to 1 before every full reload.
     */
    private int mPage=1;
    private List<MyLiveListBean.DataBean> mData;
    private MyLiveListBean listBean;
    private BaseRecyclerAdapter<MyLiveListBean.DataBean> mAdapter;
    private LinearLayoutManager llm;
    /**
     * False means the next response replaces mData, true means it is appended.
     */
    private boolean isLoadMore = false;
    private boolean isLiveEnd = false;
    private int liveRoomId;

    @BindView(R.id.rl_no_login)
    RelativeLayout rlNoLogin;
    @BindView(R.id.iv_login_bg)
    ImageView ivLogin;
    /**
     * Set after the first response that parsed as JSON, whatever its code, so that onVisible stops
     * loading again on each later showing.
     */
    private boolean isGotData = false;

    /**
     * Views must be bound before any other step, because initSwipe and bindAdapter use the bound
     * fields.
     */
    @Override
    protected void init(View view) {
        super.init(view);
        unbinder = ButterKnife.bind(this, view);

        mData = new ArrayList<>();
        tv_noData.setText("您还没有购买课程哦");


        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable returns the Integer stored by newInstance, and the cast unboxes it.
            mLiveType = (int) bundle.getSerializable("liveType");
        }
        mPage=1;
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }

        initSwipe();
        bindAdapter();
        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (!MyApplication.isUserOnline())
            rlNoLogin.setVisibility(View.VISIBLE);
        if (!isGotData)
            httpLoadData();
    }

    /**
     * Pull-to-refresh reloads from page 1. The list also gets a touch guard and a load-more
     * trigger.
     */
    private void initSwipe() {
        liveSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        liveSwipe.setBackgroundColor(Color.WHITE);
        liveSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        liveSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                isLoadMore = false;
                httpLoadData();
            }
        });
        rvLive.setOnTouchListener(onTouchListener);
        rvLive.addOnScrollListener(onScrollListener);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            // llm is created in bindAdapter, which init runs after initSwipe, so it is set before
            // any scroll can happen.
            int lastVisibleItemPosition= llm.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE ) {
                // Loads the next page when scrolling stops near the end. For example, with 10
                // items and the last visible index at 8, 8 + 2 >= 10 is true and loadMore runs.
                // The refreshing check keeps a second request from starting while one is running.
                if (lastVisibleItemPosition + 2 >= llm.getItemCount() ) {
                    if (!liveSwipe.isRefreshing()) {
                        loadMore();
                    }
                }
            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
            // load is in progress.
            if (liveSwipe.isRefreshing()) {
                return true;
            }
            return false;
        }
    };

    /**
     * Shows the spinner first, because the scroll and touch listeners treat isRefreshing as "a
     * request is running".
     */
    public void httpLoadData() {
        liveSwipe.setRefreshing(true);
        reqData();
    }

    /**
     * Asks for pages of 10 items; mPage picks which page.
     */
    private void reqData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("pageSize", 10);
        map.put("pageNo", mPage);
        // the token is left out of the log
        L.e(TAG, "MyLesson param = pageSize=10, pageNo=" + mPage);
        HttpUtils.doPost("https://api.lessons.example/api/liveRoom/w", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "链接失败=======" + e.getMessage());
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the increment from loadMore, so the next scroll asks for the same
                        // page again. For example, if page 3 fails, mPage goes back to 2 and the
                        // next loadMore asks for 3 again. A failed full reload keeps page 1.
                        if (isLoadMore && mPage > 1) {
                            mPage--;
                        }
                        ToastUtil.show("数据获取失败");
                        liveSwipe.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // The body can be read only once, so it is kept as a string for both the code
                // check here and the Gson parse in parseData.
                final String body = response.body().string();
                L.e(TAG, "MyLesson Succ======" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 1000 is the success code. Any other code goes to LoginUtil.respError
                            // with the two extra values passed as they are.
                            if (code == 1000) {
                                parseData(body);
                            } else {
                                liveSwipe.setRefreshing(false);
                                LoginUtil.respError(code, desc, 257, 258);
                            }
                            isGotData = true;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveSwipe.setRefreshing(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the UI thread. It parses the whole body again into MyLiveListBean. A refresh
     * replaces mData and a load-more appends to it, and the "no data" text is shown only when the
     * combined list is empty.
     */
    private void parseData(String body) {
        listBean = new Gson().fromJson(body, MyLiveListBean.class);
        if (listBean.getCode() == 1000) {
            if (!isLoadMore) {
                mData.clear();
            }
            mData.addAll(listBean.getData());
            if (mData.size() > 0) {
                tv_noData.setVisibility(View.GONE);
            } else {
                tv_noData.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), listBean.getDesc(), Toast.LENGTH_SHORT).show();
        }
        liveSwipe.setRefreshing(false);
    }

    private void loadMore() {
        // The page is advanced before the request, so onFailure can step it back.
        mPage++;
        isLoadMore = true;
        httpLoadData();
    }

    private void bindAdapter() {
        // The adapter is given mData itself, so the clear and addAll in parseData followed by
        // notifyDataSetChanged are enough to update the list.
        mAdapter = new BaseRecyclerAdapter<MyLiveListBean.DataBean>(rvLive, mData, R.layout.item_live_room) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, MyLiveListBean.DataBean item, boolean isOpen) {
                // Price and viewer count are hidden for bought lessons; only the apply button is
                // shown.
                holder.setVisibility(R.id.tv_price_unit, View.GONE);
                holder.setVisibility(R.id.tv_st_count, View.GONE);
                holder.setVisibility(R.id.tv_price, View.GONE);
                holder.setVisibility(R.id.tv_apply, View.VISIBLE);

                GlideUtils.glideLoader(MyApplication.getContext(), item.getHeadImg(), (ImageView) holder.getView(R.id.iv_main_head), 0);
                GlideUtils.glideLoader(MyApplication.getContext(), item.getSecondTeacherImg(), (ImageView) holder.getView(R.id.iv_second_head), 0);
                holder.setText(R.id.tv_class_time, item.getText() + "   " + item.getLessionCount() + "课时");
                holder.setText(R.id.tv_class_title, "            " + item.getLiveTitle());
                holder.setText(R.id.tv_teacher_name, item.getTeacherName());
                holder.setText(R.id.tv_second_teacher_name, item.getSecondTeacherName());
                // Subject 0 maps to maths and 1 to physics, and any other value falls through to
                // chemistry. The same three-way choice picks the label's background and text
                // colour below.
                holder.setText(R.id.tv_subject, item.getSubject() == 0 ? "数学" : item.getSubject() == 1 ? "物理" : "化学");
                holder.setBg(R.id.tv_subject, item.getSubject() == 0 ? R.drawable.shape_solid_c3e5ff_2 : item.getSubject() == 1 ? R.drawable.shape_solid_ffc7c3_2 : R.drawable.shape_solid_ffd8a1_2);
                int colorRes = item.getSubject() == 0 ? R.color.math_blue : item.getSubject() == 1 ? R.color.physical_red : R.color.chemistry_yellow;
                holder.setTextColor(getContext(), R.id.tv_subject, colorRes);
                holder.setText(R.id.tv_st_count, "已有" + item.getLearnCount() + "人观看");

                // A lesson that is live now shows the playing animation, which is started on each
                // bind. The second-teacher row is shown only when that name is non-empty.
                if (item.isShowNow()) {
                    holder.setText(R.id.tv_apply, "进入学习");
                    holder.setVisibility(R.id.ll_live_anim, View.VISIBLE);
                    AnimationDrawable anim = (AnimationDrawable) ((ImageView) holder.getView(R.id.iv_play_anim)).getDrawable();
                    anim.start();
                    if (item.getSecondTeacherName() == null || item.getSecondTeacherName().isEmpty()) {
                        holder.setVisibility(R.id.rl_second, View.GONE);
                    } else {
                        holder.setVisibility(R.id.rl_second, View.VISIBLE);
                    }
                } else {
                    holder.setVisibility(R.id.ll_live_anim, View.GONE);
                    // Lessons not live now show either "starting soon" or "enter learning",
                    // depending on isUpcoming.
                    if (item.isUpcoming()) {
                        holder.setText(R.id.tv_apply, "即将开始");
                    } else {
                        holder.setText(R.id.tv_apply, "进入学习");
                    }
                }
            }
        };
        rvLive.setAdapter(mAdapter);
        // The manager is kept in llm, because the scroll listener reads the last visible position
        // and the item count from it.
        llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvLive.setLayoutManager(llm);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyLiveListBean.DataBean dataBean = mData.get(position);
                Intent intent = new Intent(getActivity(), LiveDetailActivity2.class);
                liveRoomId = dataBean.getLiveRoomId();
                intent.putExtra("liveRoomId", mData.get(position).getLiveRoomId());
                intent.putExtra("title", mData.get(position).getLiveTitle());
                intent.putExtra("time", mData.get(position).getText() + "   " + mData.get(position).getLessionCount() + "课时");
                // Each of the start and end time strings must be at least ten characters long, or
                // substring throws. Only their first ten characters appear in the validity text.
                String expireTime = "课程有效期："+ mData.get(position).getLessionStartTime().substring(0, 10) +"至"
                        + mData.get(position).getLessionEndTime().substring(0, 10);
                intent.putExtra("cover", mData.get(position).getImgUrl());
                intent.putExtra("expireTime",expireTime);
                intent.putExtra("isMyLive", true);
                intent.putExtra("stCount", "已有" + mData.get(position).getLearnCount() + "人报名");
                // Request code 100. onActivityResult below reacts to result code 100, not to the
                // request code.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that finishes with result code 100 causes a full reload from page 1.
        if (resultCode == 100) {
            isLiveEnd = true;
            mPage = 1;
            isLoadMore = false;
            httpLoadData();
        }
    }

    /**
     * liveType is stored as a Serializable, and init reads it back with getSerializable and casts
     * it to int.
     */
    public static final MyLessonFragment newInstance(int liveType) {
        MyLessonFragment fragment = new MyLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveType", liveType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or its key listener would not receive the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press opens one dialog, and returning true
                // stops the default back navigation.
                if(event.getAction() == KeyEvent.ACTION_DOWN&&keyCode == KeyEvent.KEYCODE_BACK ){//监听返回键
                    if (getActivity() == null)
                        return false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("你确定要退出吗？");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.cancel();
                                    // Confirming finishes the activity and then ends the whole
                                    // process with System.exit(0). The other button only closes
                                    // the dialog.
                                    getActivity().finish();
                                    System.exit(0);
                                }
                            }).setNegativeButton("再看看",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        switch (bean.getCode()) {
            case 3:
                mPage = 1;
                isLoadMore = false;
                httpLoadData();
                break;
            case 7://登录
                rlNoLogin.setVisibility(View.GONE);
                mPage = 1;
                isLoadMore = false;
                httpLoadData();
                break;
            case 8:
                rlNoLogin.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the views bound in init; after this the view fields are null.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getViewResId() {
        // The layout this fragment inflates; it must contain every view id bound above.
        return R.layout.fragment_live;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
