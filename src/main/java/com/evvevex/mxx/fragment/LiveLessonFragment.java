/*
 * Shows a paged list of live lessons, filtered by subject and grade, fetched over HTTP and drawn
 * in a RecyclerView. The subject radio group and the grade panel set mSubject and mGrade and call
 * loadData, which restarts at page one. Scrolling near the end calls loadMore, which advances
 * mPage and sets isLoadMore. Both paths end in reqData, whose callback switches to the UI thread,
 * drops stale load-more replies and passes the JSON to parseData, which replaces or extends mData
 * for the adapter. The grade panel opens and closes through animateOpen and animateClose, and
 * closes on the back key, when the fragment is hidden, or on event 48.
 */
package com.evvevex.mxx.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.second_point.LiveDetailActivity2;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LiveRoomListBean;
import com.evvevex.mxx.utils.AnimUtil;
import com.evvevex.mxx.utils.EventBusUtil;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播课Fragment
 */
public class LiveLessonFragment extends BaseFragment {
    private static final String TAG = "LiveLessonFragment";
    @BindView(R.id.rg_sub)
    RadioGroup rgSub;
    @BindView(R.id.tv_sub_all)
    RadioButton rbAll;
    @BindView(R.id.tv_sub_math)
    RadioButton rbMath;
    @BindView(R.id.tv_sub_phy)
    RadioButton rbPhy;
    @BindView(R.id.tv_sub_chem)
    RadioButton rbChem;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.live_swipe)
    SwipeRefreshLayout liveSwipe;
    @BindView(R.id.rv_fragment)
    RecyclerView rvLive;

    /**
     * The adapter is built over this same list, so parseData mutates it in place and then notifies
     * the adapter; item clicks also index into it by position.
     */
    private List<LiveRoomListBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<LiveRoomListBean.DataBeanX.DataBean> mAdapter;
    private Unbinder unbinder;
    /**
     * The most recent reply parsed by Gson; it is replaced on every successful parse.
     */
    private LiveRoomListBean listBean;
    /**
     * One-based page number. reqData reads it at call time, loadMore raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * True while a load-more request is pending. It stops the scroll listener from starting
     * another one, tells parseData to append instead of replace, and lets a fresh load mark older
     * load-more replies as stale.
     */
    private boolean isLoadMore = false;
    private boolean isLiveEnd = false;
    /**
     * 0 sends no grade filter; selectGrade sets 0 to 6, and reqData only sends values above 0.
     */
    private int mGrade = 0;
    private int mSubject = -1;//科目:-1=全部 0=数学 1=物理 2=化学

    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.ll_grade_hide)
    LinearLayout ll_grade_hide;
    @BindView(R.id.view_trans)
    View view_trans;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_grade0)
    TextView tv_grade0;
    @BindView(R.id.tv_grade7)
    TextView tv_grade7;
    @BindView(R.id.tv_grade8)
    TextView tv_grade8;
    @BindView(R.id.tv_grade9)
    TextView tv_grade9;
    @BindView(R.id.tv_grade1)
    TextView tv_grade1;
    @BindView(R.id.tv_grade2)
    TextView tv_grade2;
    @BindView(R.id.tv_grade3)
    TextView tv_grade3;

    /**
     * Pixel height that the grade panel expands to; initHideAnim sets it, and animateOpen needs
     * it.
     */
    private int mGradeHideHeight;

    private LinearLayoutManager llm;


    /**
     * Triggers paging only when scrolling stops with the last visible row within two of the end.
     * With 10 items (positions 0 to 9), a last visible position of 8 gives 8 + 2 = 10 >= 10, so it
     * loads; 7 gives 9, so it does not.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            int lastVisibleItem = llm.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastVisibleItem + 2 >= llm.getItemCount()) {
                    // Skips paging while a refresh or another load-more is running, so only one
                    // request is added at a time.
                    if (!liveSwipe.isRefreshing() && !isLoadMore) {
                        loadMore();
                    }
                }
            }
        }
    };

    /**
     * 刷新时拦截列表的触摸事件
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consuming touches during a refresh keeps the list from being scrolled or tapped
            // while mData is about to be cleared and refilled.
            if (liveSwipe.isRefreshing()) {
                return true;
            }
            return false;
        }
    };

    @Override
    protected int getViewResId() {
        return R.layout.fragment_live_lesson;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        // Binding must come first: every later step uses the bound views.
        unbinder = ButterKnife.bind(this, root);
        mPage = 1;
        // mData is a field that can outlive a view rebuild, so the list is emptied to match the
        // reset page.
        if (mData != null && !mData.isEmpty())
            mData.clear();
        // initView can start the first load through performClick; parseData needs mAdapter, which
        // bindAdapter assigns next.
        initView();
        bindAdapter();
        initHideAnim();
    }

    private void initHideAnim() {
        float density = getResources().getDisplayMetrics().density;
        // Converts 242 dp to pixels and rounds; at density 2.0 this is (int)(484 + 0.5) = 484, at
        // 1.5 it is (int)363.5 = 363.
        mGradeHideHeight = (int) (242 * density + 0.5);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tv_noData.setText("暂无报名直播课程~");
        initSwipe();
        rgSub.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.tv_sub_all:
                        //科目: -1=全部 0=数学 1=物理 2=化学
                        changRb(rbAll, rbMath, rbPhy, rbChem, -1);
                        break;
                    case R.id.tv_sub_math:
                        //科目: -1=全部 0=数学 1=物理 2=化学
                        changRb(rbMath, rbAll, rbPhy, rbChem, 0);
                        break;
                    case R.id.tv_sub_phy:
                        //科目: -1=全部 0=数学 1=物理 2=化学
                        changRb(rbPhy, rbAll, rbMath, rbChem, 1);
                        break;
                    case R.id.tv_sub_chem:
                        //科目: -1=全部 0=数学 1=物理 2=化学
                        changRb(rbChem, rbAll, rbMath, rbPhy, 2);
                        break;
                }
            }
        });
        // If the all-subjects button is not yet checked, this fires the listener above, which sets
        // mSubject to -1 and loads the first page.
        rbAll.performClick();
    }

    private void changRb(RadioButton change, RadioButton noChange1,
                         RadioButton noChange2, RadioButton noChange3, int sub) {
        // Stored before loadData so reqData sends the new subject filter.
        mSubject = sub;
        change.setTextColor(getResources().getColor(R.color.app_theme));
        noChange1.setTextColor(getResources().getColor(R.color.text_color_33));
        noChange2.setTextColor(getResources().getColor(R.color.text_color_33));
        noChange3.setTextColor(getResources().getColor(R.color.text_color_33));
        loadData();
    }


    private void initSwipe() {
        //下拉动画的颜色
        liveSwipe.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        liveSwipe.setBackgroundColor(Color.WHITE);
        liveSwipe.setSize(SwipeRefreshLayout.DEFAULT);
        liveSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData also resets the page itself; a pull-down always reloads from page one
                // with the current filters.
                mPage = 1;
                loadData();
            }
        });
        // Both listeners read liveSwipe state, so they are attached after the swipe layout is
        // configured.
        rvLive.setOnTouchListener(onTouchListener);
        rvLive.addOnScrollListener(onScrollListener);

    }

    @OnClick({R.id.iv_expand, R.id.ll_grade_hide, R.id.tv_grade0, R.id.tv_grade7, R.id.tv_grade8, R.id.tv_grade9, R.id.tv_grade1, R.id.tv_grade2, R.id.tv_grade3, R.id.view_trans, R.id.tv_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
            case R.id.tv_grade:
                // The same control toggles the panel, and visibility is the only state used to
                // tell open from closed.
                if (ll_grade_hide.getVisibility() == View.VISIBLE) {
                    animateClose();
                } else {
                    animateOpen();
                }
                break;
            case R.id.ll_grade_hide:
                break;
            case R.id.view_trans:
                animateClose();
                break;
            case R.id.tv_grade0:
                // The view name and the grade code differ: the code passed here is what reqData
                // sends, and 0 means no grade filter.
                selectGrade(tv_grade0, 0);
                break;
            case R.id.tv_grade7:
                selectGrade(tv_grade7, 1);
                break;
            case R.id.tv_grade8:
                selectGrade(tv_grade8, 2);
                break;
            case R.id.tv_grade9:
                selectGrade(tv_grade9, 3);
                break;
            case R.id.tv_grade1:
                selectGrade(tv_grade1, 4);
                break;
            case R.id.tv_grade2:
                selectGrade(tv_grade2, 5);
                break;
            case R.id.tv_grade3:
                selectGrade(tv_grade3, 6);
                break;
        }
    }

    private void animateOpen() {
        // Shows the overlay view first, so a tap outside the panel reaches view_trans, which
        // closes it.
        view_trans.setVisibility(View.VISIBLE);
        EventBusUtil.sendEvent(new EventBean<>(40));
        AnimUtil.animationIvOpen(iv_expand);
        // The panel expands to the height from initHideAnim; if init has not run, that height is
        // 0.
        AnimUtil.animateOpen(ll_grade_hide, mGradeHideHeight);
    }

    private void animateClose() {
        // Mirrors animateOpen step for step: panel, icon, overlay, then event 41 in place of 40.
        AnimUtil.animateClose(ll_grade_hide);
        AnimUtil.animationIvClose(iv_expand);
        view_trans.setVisibility(View.GONE);
        EventBusUtil.sendEvent(new EventBean<>(41));
    }


    /**
     * 选择年级
     */
    private void selectGrade(TextView tv, int grade) {
        mGrade = grade;
        // Resets all seven grade views before highlighting one, so exactly one looks selected.
        clearTvSelect();
        setTvEnable(tv, true);
        animateClose();
        // The header shows the chosen label; the numeric code is kept in mGrade.
        tv_grade.setText(tv.getText());
        loadData();
    }

    private void clearTvSelect() {
        setTvEnable(tv_grade0, false);
        setTvEnable(tv_grade1, false);
        setTvEnable(tv_grade2, false);
        setTvEnable(tv_grade3, false);
        setTvEnable(tv_grade7, false);
        setTvEnable(tv_grade8, false);
        setTvEnable(tv_grade9, false);
    }

    private void setTvEnable(TextView tv, boolean enable) {
        if (enable) {
            tv.setTextColor(getResources().getColor(R.color.text_color_ff));
            tv.setBackgroundResource(R.drawable.shape_orange_gradient);
        } else {
            tv.setTextColor(getResources().getColor(R.color.text_color_66));
            tv.setBackgroundResource(R.drawable.shape_seach);
        }
    }

    @Override
    public void loadData() {
        // Clearing isLoadMore and the page here is also what makes a pending load-more reply stale
        // in reqData's callback.
        super.loadData();
        isLoadMore = false;
        mPage = 1;
        liveSwipe.setRefreshing(true);
        reqData();
        // Fallback: if no reply has stopped the spinner within 6 seconds, it is stopped here. The
        // null check covers the view having been unbound, since ButterKnife sets bound fields to
        // null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveSwipe != null && liveSwipe.isRefreshing()) {
                    liveSwipe.setRefreshing(false);
                }
            }
        }, 6000);
    }

    private void reqData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        // Filters are omitted, not sent as defaults: grade 0 and subject -1 both mean no filter.
        if (mGrade > 0) {
            map.put("grade", mGrade);
        }
        if (mSubject >= 0) {
            map.put("subject", mSubject);
        }
        map.put("pageSize", 10);
        map.put("pageNo", mPage);
        // 日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "直播列表param = " + logMap);
        String url = "https://api.app.example/api/liveRoom/l";
        // Page and mode are captured when the request is sent, so the callback can compare them
        // with the fields as they are now.
        final int reqPage = mPage;
        final boolean reqLoadMore = isLoadMore;
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "链接失败=======" + e.getMessage());
                final Activity activity = getActivity();
                // The callback can arrive after the fragment is detached; with no activity there
                // is no UI thread to post to, so the result is dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (liveSwipe == null) return;
                        ToastUtil.show("数据获取失败");
                        // Rolls back only a load-more that is still current. Example: a request
                        // for page 2 fails with mPage still 2, so mPage becomes 1 and the next
                        // scroll asks for page 2 again. If a refresh has already reset mPage, it
                        // is left alone.
                        if (reqLoadMore && reqPage == mPage) {
                            mPage = reqPage - 1;
                        }
                        liveSwipe.setRefreshing(false);
                        isLoadMore = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is turned into a string a single time and
                // shared by the checks below and parseData.
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "直播列表获取数据成功======" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (liveSwipe == null) return;
                            // A load-more reply overtaken by a fresh load is dropped.
                            if (reqLoadMore && (!isLoadMore || reqPage != mPage)) return;
                            // 1000 is the only success code; any other code and its desc go to
                            // LoginUtil.respError together with 257 and 258.
                            if (code == 1000)
                                parseData(json);
                            else LoginUtil.respError(code, desc,
                                    257, 258);//其他code均返回错误提示
                            liveSwipe.setRefreshing(false);
                            isLoadMore = false;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the flag lets scrolling ask for more again after a
                            // malformed reply; the spinner is left to the 6-second fallback in
                            // loadData.
                            if (reqLoadMore) isLoadMore = false;
                        }
                    });
                }
            }
        });
    }

    private void parseData(String json) {
        //数据解析
        listBean = new Gson().fromJson(json, LiveRoomListBean.class);
        if (listBean.getCode() == 1000) {
            if (!isLoadMore) {
                // A fresh load replaces the list and a load-more appends to it; isLoadMore is
                // still set while this runs, because the callback clears it only afterwards.
                mData.clear();
            }
            mData.addAll(listBean.getData().getData());
            // The empty-state text is shown only when the combined list is empty, so an empty
            // later page leaves earlier rows visible.
            if (mData.size() > 0) {
                tv_noData.setVisibility(View.GONE);
            } else {
                tv_noData.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(listBean.getDesc());
        }
    }

    private void loadMore() {
        // The page is raised before the request because reqData reads mPage; on failure, reqData's
        // callback lowers it again.
        mPage = mPage + 1;
        isLoadMore = true;
        reqData();
    }

    /**
     * 加载适配器
     */
    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<LiveRoomListBean.DataBeanX.DataBean>(rvLive,
                mData, R.layout.item_live_room) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, LiveRoomListBean.DataBeanX.DataBean itemBean, boolean isSelected) {
                GlideUtils.glideLoader(MyApplication.getContext(), itemBean.getTimg(), (ImageView) holder.getView(R.id.iv_main_head), 0);
                GlideUtils.glideLoader(MyApplication.getContext(), itemBean.getSecondTeacherImg(), (ImageView) holder.getView(R.id.iv_second_head), 0);
                holder.setText(R.id.tv_class_title, "            " + itemBean.getLiveTitle());
                holder.setText(R.id.tv_teacher_name, itemBean.getTeacherName());
                holder.setText(R.id.tv_second_teacher_name, itemBean.getSecondTeacherName());
                // The live animation and the second-teacher row are set only for items with
                // isShowNow true; the second teacher is shown only when the name is non-null and
                // non-empty.
                if (itemBean.isShowNow()) {
                    holder.setVisibility(R.id.ll_live_anim, View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) holder.getView(R.id.iv_play_anim)).getDrawable();
                    animationDrawable.start();
                    if (itemBean.getSecondTeacherName() != null && !itemBean.getSecondTeacherName().isEmpty()) {
                        holder.setVisibility(R.id.rl_second, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.rl_second, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.ll_live_anim, View.GONE);
                }
                holder.setText(R.id.tv_class_time, itemBean.getText() + "   " + itemBean.getLessionCount() + "课时");
                // Subject code 0 maps to math, 1 to physics, and any other value to chemistry; the
                // badge background and text color below follow the same three-way rule.
                String subject = itemBean.getSubject() == 0 ? "数学" : itemBean.getSubject() == 1 ? "物理" : "化学";
                holder.setText(R.id.tv_subject, subject);
                int resId = itemBean.getSubject() == 0 ? R.drawable.shape_solid_c3e5ff_2 : itemBean.getSubject() == 1 ? R.drawable.shape_solid_ffc7c3_2 : R.drawable.shape_solid_ffd8a1_2;
                holder.setBg(R.id.tv_subject, resId);
                int colorId = itemBean.getSubject() == 0 ? R.color.math_blue : itemBean.getSubject() == 1 ? R.color.physical_red : R.color.chemistry_yellow;
                holder.setTextColor(LiveLessonFragment.this.getContext(), R.id.tv_subject, colorId);
                // Fee is in hundredths: 1990 / 100.0f gives the string "19.9". A fee of 0 or less
                // shows the free label and hides the unit.
                if (itemBean.getFee() > 0) {
                    String priceAll = "" + itemBean.getFee() / 100.0f;
                    holder.setText(R.id.tv_price, priceAll);
                    holder.setVisibility(R.id.tv_price_unit, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_price_unit, View.GONE);
                    holder.setText(R.id.tv_price, "免费");
                }
                holder.setText(R.id.tv_st_count, "已有" + itemBean.getLearnCount() + "人报名");
            }
        };
        rvLive.setAdapter(mAdapter);
        // The scroll listener reads llm, so paging depends on this manager being the one set on
        // the list.
        llm = new LinearLayoutManager(getActivity());
        //设置Recyclerview 的方向,默认垂直
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvLive.setLayoutManager(llm);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //直播间
                Intent intent = new Intent(getActivity(), LiveDetailActivity2.class);
                intent.putExtra("liveRoomId", mData.get(position).getLiveRoomId());
                intent.putExtra("cover", mData.get(position).getImg());
                intent.putExtra("title", mData.get(position).getLiveTitle());
                intent.putExtra("time", mData.get(position).getText() + "   " + mData.get(position).getLessionCount() + "课时");
                // Only the first 10 characters of each time string are used, which keeps the
                // leading date part of the start and end times.
                intent.putExtra("expireTime", "课程有效期：" + mData.get(position).getLessionStartTime().substring(0, 10) + "至" + mData.get(position).getLessionEndTime().substring(0, 10));
                intent.putExtra("stCount", "已有" + mData.get(position).getLearnCount() + "人报名");
                intent.putExtra("fee", mData.get(position).getFee() / 100.0f);
                // The reply comes back through onActivityResult, which checks the result code, not
                // this request code.
                startActivityForResult(intent, 100);
            }
        });
    }


    public static final LiveLessonFragment newInstance() {
        return new LiveLessonFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the liveSwipe null checks in the request
        // callbacks and the 6-second fallback test for.
        unbinder.unbind();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, so the listener is
        // attached again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event is handled. An open grade panel is closed first, so one
                // back press never both closes the panel and prompts to exit.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ll_grade_hide.getVisibility() == View.VISIBLE) {
                        animateClose();
                        return true;
                    }
                    if (getActivity() == null) return false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("你确定要退出吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Confirming finishes the host activity and then ends the whole
                            // process with System.exit.
                            getActivity().finish();
                            System.exit(0);
                        }
                    }).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();

                    // Returning true consumes the back key, so the activity never handles it while
                    // this view has focus.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Guarded because the view may already be unbound when the fragment becomes invisible.
        if (ll_grade_hide != null && ll_grade_hide.getVisibility() == View.VISIBLE) {
            animateClose();
        }
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 48:
                animateClose();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 from the detail screen reloads the list from page one with the
        // current filters.
        if (resultCode == 100) {
            isLiveEnd = true;
            mPage = 1;
            loadData();
        }
    }
}
