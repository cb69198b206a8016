/*
 * Shows a lesson's introduction page as one RecyclerView: position 0 is a header built from the
 * lesson detail bean, and each later position is a comment row, so the count is the number of
 * comments plus one. The header's share, exam and collect controls and each comment row's reply
 * image use this adapter as their click listener. onClick forwards the clicked view and its
 * Integer tag to the listener set through setOnLessonItemClickLister. Comment rows are created
 * with all their views hidden, and onBindViewHolder sets no data on them. MyApplication.isParent
 * decides whether parts of the header are shown.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.bean.LessonDetailBean;
import com.evvevex.mxx.bean._LessonIntroduce;

import java.util.ArrayList;

/**
 * 课程介绍页面
 */

public class LessonIntrodeceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Stays null until setOnLessonItemClickLister is called; onClick drops clicks while it is
     * null.
     */
    private OnComentItemClickLister onComentItemClickLister = null;
    private Context mContext;
    /**
     * Source of every header field, including the collected state.
     */
    private LessonDetailBean.DataBean.DetailBean mDetailBean;
    /**
     * Only its size is read here, to size the list.
     */
    private ArrayList<_LessonIntroduce.DataBean.CommentsBean> mCommentsBeanArrayList;

    public LessonIntrodeceAdapter(Context context, LessonDetailBean.DataBean.DetailBean detail, ArrayList<_LessonIntroduce.DataBean.CommentsBean> commentsBeans) {
        this.mContext = context;
        this.mDetailBean = detail;
        this.mCommentsBeanArrayList = commentsBeans;
    }

    /**
     * Can be called after the holders exist, because onClick reads this field at click time, not
     * when the holder is created.
     */
    public void setOnLessonItemClickLister(OnComentItemClickLister onComentItemClickLister) {
        this.onComentItemClickLister = onComentItemClickLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 builds the header, and every other type value builds a comment row, since
        // getItemViewType gives each later position its own type.
        if (i == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_introduce_head, viewGroup,false);
            IiHeadViewHolder iiHeadViewHolder = new IiHeadViewHolder(inflate);
            // Listeners are attached once per holder at creation rather than at bind, so a
            // recycled holder keeps them.
            iiHeadViewHolder.tv_share.setOnClickListener(this);
            iiHeadViewHolder.tv_exam.setOnClickListener(this);
            iiHeadViewHolder.ll_collect.setOnClickListener(this);
            return iiHeadViewHolder;
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_introduce_body, viewGroup,false);
            IiBodyViewHolder iiBodyViewHolder = new IiBodyViewHolder(inflate);
            iiBodyViewHolder.ilib_commed_huifu_img.setOnClickListener(this);
            return iiBodyViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof IiHeadViewHolder) {
              ((IiHeadViewHolder) viewHolder).ili_lesson_name_tv.setText("" + mDetailBean.getTitle());
              ((IiHeadViewHolder) viewHolder).ili_teacher_name_tv.setText(mDetailBean.getTeacher());
              ((IiHeadViewHolder) viewHolder).ili_exe_num_tv.setText("习题: "+mDetailBean.getEgCount());
              ((IiHeadViewHolder) viewHolder).tv_intro.setText(""+mDetailBean.getIntroduce());
            // hasCollect picks the collected or uncollected label and the matching pre or nor icon
            // together. The three header controls are then each tagged 0.
            if (mDetailBean.isHasCollect()){
                ((IiHeadViewHolder) viewHolder).tv_collect.setText("已收藏");
                ((IiHeadViewHolder) viewHolder).iv_collect.setImageResource(R.mipmap.video_icon_collect_pre);
            }else {
                ((IiHeadViewHolder) viewHolder).tv_collect.setText("收藏");
                ((IiHeadViewHolder) viewHolder).iv_collect.setImageResource(R.mipmap.video_icon_collect_nor);
            }
            ((IiHeadViewHolder) viewHolder).tv_share.setTag(0);
            ((IiHeadViewHolder) viewHolder).tv_exam.setTag(0);
            ((IiHeadViewHolder) viewHolder).ll_collect.setTag(0);

        } else if (viewHolder instanceof IiBodyViewHolder) {
        }
    }

    @Override
    public int getItemCount() {
        // Example: three comments give four rows, with the header at position 0 and comment rows
        // at positions 1 to 3.
        return mCommentsBeanArrayList.size() + 1;
    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed to an int for the listener. All three header controls are tagged 0
        // when bound, so the listener must tell them apart by the view itself, for example by its
        // id.
        if (onComentItemClickLister != null) {
            onComentItemClickLister.onLessonItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1, 2 and 3 get types 1, 2 and 3, so comment rows do not share one view type;
        // only position 0 maps to the header type.
        if (position == 0) {
            return 0;
        } else {
            return position;
        }
    }

    class IiBodyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ilib_commed_icon_img; //评论图像
        private ImageView ilib_commed_huifu_img;
        private TextView ilib_commed_pinglun_name_tv;
        private TextView ilib_commed_time_tv;
        private TextView ilib_commed_neirong_tv;
        private RecyclerView rv_reply;

        public IiBodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ilib_commed_icon_img = itemView.findViewById(R.id.ilib_commed_icon_img);
            ilib_commed_huifu_img = itemView.findViewById(R.id.ilib_commed_huifu_img);
            ilib_commed_pinglun_name_tv = itemView.findViewById(R.id.ilib_commed_pinglun_name_tv);
            ilib_commed_time_tv = itemView.findViewById(R.id.ilib_commed_time_tv);
            ilib_commed_neirong_tv = itemView.findViewById(R.id.ilib_commed_neirong_tv);
            rv_reply = itemView.findViewById(R.id.rv_reply);
            // All six views start as GONE, and onBindViewHolder does not make any of them visible
            // again.
            ilib_commed_icon_img.setVisibility(View.GONE);
            ilib_commed_huifu_img.setVisibility(View.GONE);
            ilib_commed_pinglun_name_tv.setVisibility(View.GONE);
            ilib_commed_time_tv.setVisibility(View.GONE);
            ilib_commed_neirong_tv.setVisibility(View.GONE);
            rv_reply.setVisibility(View.GONE);
        }
    }

    class IiHeadViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_share;
        private TextView tv_exam;
        private TextView tv_collect;
        private ImageView iv_collect;
        private LinearLayout ll_collect;
        private LinearLayout ll_icon;
        private TextView ili_lesson_name_tv;
        private TextView ili_teacher_name_tv;
        private TextView ili_exe_num_tv;
        private TextView tv_intro;
        private TextView tv_comment;
        private TextView ili_commen_num_tv;
        public IiHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_exam = itemView.findViewById(R.id.tv_exam);
            tv_collect = itemView.findViewById(R.id.tv_collect);
            iv_collect = itemView.findViewById(R.id.iv_collect);
            ll_collect = itemView.findViewById(R.id.ll_collect);
            ll_icon = itemView.findViewById(R.id.ll_icon);
            ili_lesson_name_tv = itemView.findViewById(R.id.ili_lesson_name_tv);
            ili_teacher_name_tv = itemView.findViewById(R.id.ili_teacher_name_tv);
            ili_exe_num_tv = itemView.findViewById(R.id.ili_exe_num_tv);
            tv_intro = itemView.findViewById(R.id.tv_intro);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            // The comment heading and the comment count are hidden in every header.
            tv_comment.setVisibility(View.GONE);
            ili_commen_num_tv = itemView.findViewById(R.id.ili_commen_num_tv);
            ili_commen_num_tv.setVisibility(View.GONE);
            // For a parent user, the exercise count and ll_icon are hidden. The check runs once
            // per holder at creation, so a change in isParent only shows on headers created
            // afterwards.
            if (MyApplication.isParent()) {
                ili_exe_num_tv.setVisibility(View.GONE);
                ll_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback for clicks on the header controls and the reply image; i is the Integer tag of the
     * clicked view.
     */
    public interface OnComentItemClickLister {
        void onLessonItemClick(View view, int i);
    }
}
