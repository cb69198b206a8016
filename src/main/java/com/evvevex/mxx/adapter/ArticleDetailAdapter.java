/*
 * Shows an article's detail in a RecyclerView: position 0 holds a WebView that renders webData as
 * HTML, and each later position p shows comment p - 1 from mCommentsBeanArrayList, with its
 * replies in a nested list. getItemViewType returns 0 for the head and the position itself for
 * each comment, and onCreateViewHolder inflates the head layout only for type 0. Reply-icon taps
 * go through this adapter's onClick, which passes the comment index stored in the icon's tag to
 * the registered OnComentItemClickLister.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.ArticleCommentBean;
import com.evvevex.mxx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnComentItemClickLister onComentItemClickLister = null;
    private Context mContext;
    private ArticleCommentBean mLessonIntroduce;
    /**
     * HTML handed to the head row's WebView on every head bind.
     */
    private String webData;
    private ArrayList<ArticleCommentBean.DataBean.CommentsBean> mCommentsBeanArrayList;
    private BaseRecyclerAdapter<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> replyAdapter;


    public ArticleDetailAdapter(Context context, String webData, ArticleCommentBean mLessonIntroduce, ArrayList<ArticleCommentBean.DataBean.CommentsBean> mCommentsBeanArrayList) {
        mContext = context;
        this.mLessonIntroduce = mLessonIntroduce;
        this.mCommentsBeanArrayList = mCommentsBeanArrayList;
        this.webData = webData;
    }

    public void setOnLessonItemClickLister(OnComentItemClickLister onComentItemClickLister) {
        this.onComentItemClickLister = onComentItemClickLister;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Only type 0 is the head; all other types equal positions 1 and up and get the comment
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_detail_head, viewGroup, false);
            return new IiHeadViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_introduce_body, viewGroup, false);
        IiBodyViewHolder iiBodyViewHolder = new IiBodyViewHolder(view);
        iiBodyViewHolder.ilib_commed_huifu_img.setOnClickListener(this);
        return iiBodyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // loadData runs on every head bind, so binding again reloads the page from webData as
        // text/html in utf-8.
        if (viewHolder instanceof IiHeadViewHolder) {
            ((IiHeadViewHolder) viewHolder).wv_art.loadData(webData, "text/html", "utf-8");
        } else if (viewHolder instanceof IiBodyViewHolder) {
            // Position i reads comment i - 1 because row 0 is the head; e.g. position 1 shows the
            // first comment.
            GlideUtils.glideLoader(mContext, mCommentsBeanArrayList.get(i - 1).getHeadImg(), ((IiBodyViewHolder) viewHolder).ilib_commed_icon_img, 0);
            ((IiBodyViewHolder) viewHolder).ilib_commed_pinglun_name_tv.setText(mCommentsBeanArrayList.get(i - 1).getNickname() + "");
            ((IiBodyViewHolder) viewHolder).ilib_commed_time_tv.setText(mCommentsBeanArrayList.get(i - 1).getCreateTime() + "");
            ((IiBodyViewHolder) viewHolder).ilib_commed_neirong_tv.setText(mCommentsBeanArrayList.get(i - 1).getContent() + "");
            ((IiBodyViewHolder) viewHolder).ilib_commed_huifu_img.setTag(i - 1);
            // A comment with no replies returns here, before rv_reply's visibility or adapter is
            // set. A null replies list falls through to the null check below.
            if (mCommentsBeanArrayList.get(i - 1).getReplies() != null && mCommentsBeanArrayList.get(i - 1).getReplies().size() < 1) {
                return;
            }
            // Starts empty so that a null replies list yields an empty nested list; e.g. null
            // replies keep it empty and hide rv_reply, while 2 replies replace it with the
            // comment's own list and show rv_reply.
            List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> repliesBeanList = new ArrayList<>();
            if (mCommentsBeanArrayList.get(i - 1).getReplies() != null) {
                repliesBeanList = mCommentsBeanArrayList.get(i - 1).getReplies();
                ((IiBodyViewHolder) viewHolder).rv_reply.setVisibility(View.VISIBLE);
            } else {
                ((IiBodyViewHolder) viewHolder).rv_reply.setVisibility(View.GONE);
            }
            // Sets visibility again from the final list size, overriding the branch above; on
            // every path that reaches here the two agree.
            if (repliesBeanList.size() == 0) {
                ((IiBodyViewHolder) viewHolder).rv_reply.setVisibility(View.GONE);
            } else {
                ((IiBodyViewHolder) viewHolder).rv_reply.setVisibility(View.VISIBLE);
            }
            // The nested adapter is handed the comment's replies list itself, and bindConvert
            // writes the nickname and content only when isScrolling is true.
            replyAdapter = new BaseRecyclerAdapter<ArticleCommentBean.DataBean.CommentsBean.RepliesBean>(((IiBodyViewHolder) viewHolder).rv_reply, repliesBeanList, R.layout.item_reply) {
                @Override
                public void bindConvert(RecyclerViewHolder holder, int position, ArticleCommentBean.DataBean.CommentsBean.RepliesBean item, boolean isScrolling) {
                    if (isScrolling) {
                        holder.setText(R.id.tv_user_name, item.getNickname());
                        holder.setText(R.id.tv_reply_content, item.getContent());
                    }
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            ((IiBodyViewHolder) viewHolder).rv_reply.setLayoutManager(layoutManager);
            ((IiBodyViewHolder) viewHolder).rv_reply.setAdapter(replyAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // One head row plus one per comment; e.g. 3 comments make 4 rows. The list must be
        // non-null.
        return mCommentsBeanArrayList.size() + 1;
    }


    @Override
    public void onClick(View view) {
        // The tag is the comment index, i - 1, not the adapter position; e.g. a tap in row 3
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
        // Each body row gets its own position as its type, so a recycled body holder is handed
        // back only to the row at that same position.
        return position;
    }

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

    /**
     * Head row holder; onBindViewHolder fills only wv_art.
     */
    class IiHeadViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_reply_count;
        private WebView wv_art;

        public IiHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_reply_count = (TextView) itemView.findViewById(R.id.tv_reply_count);
            wv_art = (WebView) itemView.findViewById(R.id.wv_art);
        }
    }
}
