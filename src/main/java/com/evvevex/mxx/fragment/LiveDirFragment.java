/*
 * Lists a course's live lessons, marks one as selected, and tells the host over the event bus
 * which lesson to play or count down to. onReceiveActivityData replaces mData and picks a default:
 * a live lesson first, then the soonest one starting within a day, then the first item if any
 * lesson has ended. It then posts the matching event, and item clicks repeat the choice for the
 * tapped row. Both paths classify a lesson by comparing its parsed start and end with the current
 * time, and the adapter redraws rows from each bean's selected flag. The animationDrawable field
 * holds the play animation of a selected live row and is stopped in onDestroy.
 */
package com.evvevex.mxx.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.evvevex.mxx.Interface.ToFragmentListener;
import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LiveDetailBean;
import com.evvevex.mxx.databinding.LayoutNestRecyclerBinding;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 - 直播目录
 */

public class LiveDirFragment extends BaseFragment2<LayoutNestRecyclerBinding> implements ToFragmentListener {
    private final String TAG = "LiveDirFragment";
    /**
     * Shared by the adapter and both event paths. It is cleared and refilled in place, so the
     * adapter keeps the same list reference.
     */
    private List<LiveDetailBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<LiveDetailBean.DataBeanX.DataBean> mAdapter;

    public static final LiveDirFragment newInstance() {
        LiveDirFragment fragment = new LiveDirFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewResId() {
        return R.layout.layout_nest_recycler;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        mAdapter = new BaseRecyclerAdapter<LiveDetailBean.DataBeanX.DataBean>(bindingView.rvNest, mData, R.layout.item_live_dir) {
            @Override
            public void bindConvert(RecyclerViewHolder viewHolder, int position, LiveDetailBean.DataBeanX.DataBean dataBean, boolean isScrolling) {
                if (!isScrolling) {
                    return;
                }
                viewHolder.setText(R.id.tv_lesson_title, dataBean.getLiveLessionTitle());
                viewHolder.setText(R.id.tv_lesson_time, dataBean.getSst());
                long start = DateUtils.str2Long(dataBean.getStartTime());
                long end = DateUtils.str2Long(dataBean.getEndTime());
                long nowTime = System.currentTimeMillis();
                String tvStatusStr = "未开始";
                // A lesson whose start and end have both passed is replayable. One that has
                // started but not ended is live and has its status hidden. Anything else has not
                // started. A rebound row starts from the not-started look.
                viewHolder.setVisibility(R.id.iv_play_anim, View.GONE);
                viewHolder.setVisibility(R.id.tv_status, View.VISIBLE);
                viewHolder.setTextColor(getContext(), R.id.tv_status, R.color.text_color_99);
                viewHolder.setBg(R.id.tv_status, R.drawable.shape_seach);
                if (start < nowTime) {
                    if (end < nowTime) {
                        tvStatusStr = "可回放";
                        viewHolder.setTextColor(getContext(), R.id.tv_status, R.color.math_blue);
                        viewHolder.setBg(R.id.tv_status, R.drawable.shape_solid_c3e5ff_15);
                    } else {  //直播中
                        // Only a selected live row starts the play animation. Its drawable is kept
                        // in the shared field so that binding an unselected live row, or
                        // onDestroy, can stop it.
                        if (dataBean.isSelected()) {
                            viewHolder.setVisibility(R.id.iv_play_anim, View.VISIBLE);
                            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_play_anim);
                            animationDrawable = (AnimationDrawable) imageView.getDrawable();
                            animationDrawable.start();
                        } else {
                            viewHolder.setVisibility(R.id.iv_play_anim, View.GONE);
                            if (animationDrawable!=null){
                                animationDrawable.stop();
                                animationDrawable=null;
                            }
                        }
                        viewHolder.setVisibility(R.id.tv_status, View.GONE);
                    }
                }
                // The title color follows the selected flag in every state, apart from the status
                // branches above.
                if (dataBean.isSelected()) {
                    viewHolder.setTextColor(getContext(), R.id.tv_lesson_title, R.color.app_theme);
                } else {
                    viewHolder.setTextColor(getContext(), R.id.tv_lesson_title, R.color.text_color_33);
                }

                // Live rows also get the not-started text, but their status view was hidden above.
                viewHolder.setText(R.id.tv_status, tvStatusStr);

            }
        };

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same check as in bindConvert. Because start < nowTime is strict, a lesson
                // starting exactly now counts as not started.
                long start = DateUtils.str2Long(mData.get(position).getStartTime());
                long end = DateUtils.str2Long(mData.get(position).getEndTime());
                long nowTime = System.currentTimeMillis();
                if (start < nowTime) {
                    for (int i = 0; i < mData.size(); i++) {  //轮询将其他的数据集设置成 false
                        mData.get(i).setSelected(false);
                    }
                    // After this step exactly one row is selected.
                    mData.get(position).setSelected(true);
                    mAdapter.notifyDataSetChanged();

                    if (end < nowTime) {
                        // The third element is "true" on a tap, while the automatic pick in
                        // onReceiveActivityData sends "false" for a live lesson and leaves it out
                        // for an ended one.
                        String[] strings = {mData.get(position).getId() + "", mData.get(position).getVideoId(), "true"};
                        EventBusUtil.sendEvent(new EventBean<String[]>(34, strings));
                    } else {
                        String[] strings = {mData.get(position).getPullUrl(), mData.get(position).getStartTime(), "true", mData.get(position).getLiveRoomId() + ""};
                        EventBusUtil.sendEvent(new EventBean<String[]>(18, strings));
                    }

                } else {  //直播倒计时 toast
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int. A lesson starting
                    // in 2 hours is selected and posts event 19 with its start. One starting in 30
                    // hours only shows a toast and leaves the selection unchanged.
                    if (start - nowTime <= 24 * 60 * 60 * 1000) {
                        EventBusUtil.sendEvent(new EventBean<Long>(19, start));
                        for (int i = 0; i < mData.size(); i++) {  //轮询将其他的数据集设置成 false
                            mData.get(i).setSelected(false);
                        }
                        mData.get(position).setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("课程未开始");
                    }
                }
            }
        });

        bindingView.rvNest.setAdapter(mAdapter);
        bindingView.rvNest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveActivityData(Object obj) {
        // Null keeps the current list. Any other object is cast unchecked, so a list holding the
        // wrong element type fails only when an element is read.
        if (obj == null) {
            return;
        }
        List<LiveDetailBean.DataBeanX.DataBean> list = (List<LiveDetailBean.DataBeanX.DataBean>) obj;
        mData.clear();
        mData.addAll(list);

        // An empty list still refreshes the adapter so old rows disappear, and no lesson is
        // selected or announced.
        if (mData.size() == 0) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }

        boolean isHaveLive = false;
        boolean isHaveStartGo = false;
        boolean isHaveOver = false;
        long startGoTime = 0;
        int startGoIndex = 0;
        int positionLive = 0;
        // The scan stops at the first live lesson. Ended lessons met earlier set isHaveOver. For
        // lessons starting within a day, startGoTime tracks the earliest start, with 0 meaning
        // none found yet; lessons starting in 5 h and 3 h leave startGoIndex at the 3 h one.
        for (int i = 0; i < mData.size(); i++) {
            long start = DateUtils.str2Long(mData.get(i).getStartTime());
            long end = DateUtils.str2Long(mData.get(i).getEndTime());
            // Read again on each pass, so lessons are compared with the time of their own check.
            long nowTime = System.currentTimeMillis();
            long startDf = start - nowTime;
            if (start < nowTime) { //直播中 或者  回放
                if (end >= nowTime) {  //直播中
                    isHaveLive = true;
                    positionLive = i;
                    break;
                }
                isHaveOver = true;

            } else {
                // A start equal to the current time gives startDf 0, so that lesson is neither
                // live nor a countdown candidate.
                if (startDf > 0 && startDf <= 24 * 60 * 60 * 1000) { //一天之内开始
                    if ((startGoTime != 0 && startGoTime > start) || startGoTime == 0) { //取一天内最近开始的课程
                        isHaveStartGo = true;
                        startGoTime = start;
                        startGoIndex = i;
                    }
                }
            }
        }

        // Only sets a flag to true. Selected flags that already arrive set on the incoming beans
        // are kept.
        if (isHaveLive) { //直播中
            mData.get(positionLive).setSelected(true);
            String[] strings = {mData.get(positionLive).getPullUrl(), mData.get(positionLive).getStartTime(), "false", mData.get(positionLive).getLiveRoomId() + ""};
            EventBusUtil.sendEvent(new EventBean<String[]>(18, strings));
        } else if (isHaveStartGo) { //直播 倒计时
            mData.get(startGoIndex).setSelected(true);
            EventBusUtil.sendEvent(new EventBean<Long>(19, startGoTime));
        } else if (isHaveOver) { //课程 可回放
            // Index 0 is chosen whatever its own state, as long as no lesson is live or starting
            // within a day and at least one has ended.
            mData.get(0).setSelected(true);
            String[] strings = {mData.get(0).getId() + "", mData.get(0).getVideoId()};
            EventBusUtil.sendEvent(new EventBean<String[]>(34, strings));
        }

        // mAdapter is null before init. The list is still stored and appears once init builds the
        // adapter over the same mData.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

/**
 * Holds the animation started for a selected live row, or null when none is running.
 */
private AnimationDrawable animationDrawable;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the running animation so it does not outlive the fragment.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable=null;
        }
    }

}
