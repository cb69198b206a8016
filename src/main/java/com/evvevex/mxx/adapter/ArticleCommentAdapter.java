/*
 * Lists article comments, one row per entry of mCommentsBeanArrayList, each showing avatar,
 * nickname, time, content and a nested RecyclerView of that comment's replies. Every row uses the
 * same body layout. onCreateViewHolder makes this adapter the click listener of each row's reply
 * icon, and onBindViewHolder tags that icon with the row position so onClick can report it to the
 * registered OnComentItemClickLister. Replies are read from mLessonIntroduce's comment list at the
 * same index, so that list must stay aligned by index with mCommentsBeanArrayList.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.ArticleCommentBean;
import com.evvevex.mxx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnComentItemClickLister onComentItemClickLister = null;
    private Context mContext;
    private ArticleCommentBean mLessonIntroduce;
    private List<ArticleCommentBean.DataBean.CommentsBean> mCommentsBeanArrayList;
    /**
     * Replaced on every bind by the adapter built for that row, so it refers only to the most
     * recently bound row.
     */
    private BaseRecyclerAdapter<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> replyAdapter;


    public ArticleCommentAdapter(Context context, ArticleCommentBean mLessonIntroduce, List<ArticleCommentBean.DataBean.CommentsBean> mCommentsBeanArrayList) {
        mContext = context;
        this.mLessonIntroduce = mLessonIntroduce;
        this.mCommentsBeanArrayList = mCommentsBeanArrayList;
    }

    /**
     * Replaces any earlier listener; with null, reply-icon taps do nothing.
     */
    public void setOnLessonItemClickLister(OnComentItemClickLister onComentItemClickLister) {
        this.onComentItemClickLister = onComentItemClickLister;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_introduce_body, viewGroup, false);
        IiBodyViewHolder iiBodyViewHolder = new IiBodyViewHolder(view);
        // This adapter is the one listener for every row; the tag set in onBindViewHolder tells
        // the rows apart.
        iiBodyViewHolder.ilib_commed_huifu_img.setOnClickListener(this);
        return iiBodyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder view, final int i) {
        GlideUtils.glideLoader(mContext, mCommentsBeanArrayList.get(i).getHeadImg(), ((IiBodyViewHolder) view).ilib_commed_icon_img, 0);
        ((IiBodyViewHolder) view).ilib_commed_pinglun_name_tv.setText(mCommentsBeanArrayList.get(i).getNickname() + "");
        ((IiBodyViewHolder) view).ilib_commed_time_tv.setText(mCommentsBeanArrayList.get(i).getCreateTime() + "");
        ((IiBodyViewHolder) view).ilib_commed_neirong_tv.setText(mCommentsBeanArrayList.get(i).getContent() + "");
        ((IiBodyViewHolder) view).ilib_commed_huifu_img.setTag(i);
        // Read from mLessonIntroduce rather than mCommentsBeanArrayList, so position i must name
        // the same comment in both; a null replies list would throw at the size check below.
        List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> repliesBeanList = mLessonIntroduce.getData().getComments().get(i).getReplies();
        // Each row's reply adapter wraps its own list, filled below from this comment's replies.
        final List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> replies = new ArrayList<>();
        // A new reply adapter is built on each bind around this row's list; bindConvert writes the
        // nickname and content only when its isScrolling flag is true.
        replyAdapter = new BaseRecyclerAdapter<ArticleCommentBean.DataBean.CommentsBean.RepliesBean>(((IiBodyViewHolder) view).rv_reply, replies, R.layout.item_reply) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, ArticleCommentBean.DataBean.CommentsBean.RepliesBean item, boolean isScrolling) {
                if (isScrolling) {
                    holder.setText(R.id.tv_user_name, item.getNickname());
                    holder.setText(R.id.tv_reply_content, item.getContent());
                }
            }
        };
        // Replies stack vertically inside the row, with a new layout manager on each bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ((IiBodyViewHolder) view).rv_reply.setLayoutManager(layoutManager);
        ((IiBodyViewHolder) view).rv_reply.setAdapter(replyAdapter);
        // The row's list is filled before notifying, so this row's reply adapter renders this
        // comment's replies.
        if (repliesBeanList.size() > 0) {
            replies.clear();
            replies.addAll(repliesBeanList);
            replyAdapter.notifyDataSetChanged();
            // a recycled holder may have been hidden for a comment without replies
            ((IiBodyViewHolder) view).rv_reply.setVisibility(View.VISIBLE);
        } else {
            // The list stays empty on this path, so the notify leaves the nested list with no rows
            // before it is hidden.
            replyAdapter.notifyDataSetChanged();
            ((IiBodyViewHolder) view).rv_reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the comment count, with no head row; the list must be non-null.
        return mCommentsBeanArrayList.size();
    }


    @Override
    public void onClick(View view) {
        // The tag holds the position from the last bind, unboxed to int; e.g. the icon in row 2
        // reports 2.
        if (onComentItemClickLister != null) {
            onComentItemClickLister.onLessonItemClick(view, (int) view.getTag());
        }
    }

    public interface OnComentItemClickLister {
        void onLessonItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Looks up the row's views once, when the holder is created, so binds reuse them.
     */
    class IiBodyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ilib_commed_icon_img;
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
            rv_reply = (RecyclerView) itemView.findViewById(R.id.rv_reply);
        }
    }

}
