/*
 * Feeds a RecyclerView whose first row is a banner carousel built from the article's banner list,
 * and whose other rows are article summaries taken from mInfosBeanArrayList. getItemViewType gives
 * type 0 to position 0 and type 1 to the rest. onCreateViewHolder uses that type to inflate the
 * head or body layout, and onBindViewHolder picks the binding by holder class. Body position p
 * shows list entry p - 1, so the list is offset by one for the head row. Tapping a banner page or
 * a body row starts ArticleDetailActivity with the tapped item's id, title and cover image URL as
 * extras.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.third_point.ArticleDetailActivity;
import com.evvevex.mxx.bean._Article;
import com.evvevex.mxx.utils.GlideUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Source of the banner list in the head row; mArticle.getData() is dereferenced on every head
     * bind, so it must be non-null by then.
     */
    private _Article mArticle;
    /**
     * Body data, kept as the caller's own list reference; it may be null, in which case
     * getItemCount reports only the head row.
     */
    private ArrayList<_Article.DataBean.InfosBean> mInfosBeanArrayList;
    private String TAG = "ArticleAdapter";

    public ArticleAdapter(Context context, _Article mArticle, ArrayList<_Article.DataBean.InfosBean> mInfosBeanArrayList) {
        mContext = context;
        this.mArticle = mArticle;
        this.mInfosBeanArrayList = mInfosBeanArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 comes only from position 0; every other type is inflated as a body row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_article_head, viewGroup, false);
            return new AricleHeadViewHolder(inflate);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_body, viewGroup, false);
        return new ArticleBodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof AricleHeadViewHolder) {
            AricleHeadViewHolder aricleHeadViewHolder = (AricleHeadViewHolder) viewHolder;
            // Set anew on each bind, and it reads mArticle at click time, so page index i opens
            // the banner at index i in the current data.
            aricleHeadViewHolder.item_article_mzbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("id", mArticle.getData().getBanners().get(i).getId());
                    intent.putExtra("title", mArticle.getData().getBanners().get(i).getTitle());
                    intent.putExtra("coverImgUrl", mArticle.getData().getBanners().get(i).getImgUrl());
                    mContext.startActivity(intent);
                }
            });
            // The second argument is a factory that yields a fresh BannerViewHolder on each call.
            aricleHeadViewHolder.item_article_mzbanner.setPages(mArticle.getData().getBanners(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Seeds the caption with the first banner's title, since no page-selected callback has
            // fired yet; a null or empty list leaves the previous text in place.
            if (mArticle.getData().getBanners() != null && !mArticle.getData().getBanners().isEmpty()) {
                aricleHeadViewHolder.item_article_title_tv.setText(mArticle.getData().getBanners().get(0).getTitle() + "");
            }
            // The flag lives on the holder, so a head row that is bound again keeps one
            // page-change listener instead of registering another on every onBindViewHolder call.
            if (!aricleHeadViewHolder.pageListenerAdded) {
            aricleHeadViewHolder.pageListenerAdded = true;
            aricleHeadViewHolder.item_article_mzbanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // Keeps the caption in step with the carousel: selecting page i shows the title of
                // banner i, read from mArticle when the callback fires.
                @Override
                public void onPageSelected(int i) {
                    ((AricleHeadViewHolder) viewHolder).item_article_title_tv.setText(mArticle.getData().getBanners().get(i).getTitle() + "");
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            }
            // Runs after the pages and listeners are in place, and again on every head bind.
            aricleHeadViewHolder.item_article_mzbanner.start();
        } else if (viewHolder instanceof ArticleBodyViewHolder) {
            ArticleBodyViewHolder articleBodyViewHolder = (ArticleBodyViewHolder) viewHolder;

            // Position i maps to list index i - 1 because position 0 is the head; e.g. with 3
            // items, positions 1 to 3 read indices 0 to 2. Appending "" turns each value into
            // text, and a null value shows as "null".
            articleBodyViewHolder.item_artic_body_content_tv.setText(mInfosBeanArrayList.get(i - 1).getTitle() + "");
            articleBodyViewHolder.item_artic_body_pinglun_num_tv.setText(mInfosBeanArrayList.get(i - 1).getComCount() + "");
            articleBodyViewHolder.item_artic_body_time_tv.setText(mInfosBeanArrayList.get(i - 1).getCreateTime() + "");

            GlideUtils.glideLoader(mContext, mInfosBeanArrayList.get(i - 1).getImgUrl(), articleBodyViewHolder.item_artic_body_img, 1);
            // The listener captures the bind position i, so it opens the item that was at index i
            // - 1 when this row was bound.
            articleBodyViewHolder.item_artic_body_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("id", mInfosBeanArrayList.get(i-1).getId());
                    intent.putExtra("title", mInfosBeanArrayList.get(i-1).getTitle());
                    intent.putExtra("coverImgUrl", mInfosBeanArrayList.get(i-1).getImgUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One head row plus one row per body item; e.g. 4 items give 5 rows, and a null list gives
        // 1 so the banner still shows.
        if (mInfosBeanArrayList != null) {
            return 1 + mInfosBeanArrayList.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    class AricleHeadViewHolder extends RecyclerView.ViewHolder {

        private MZBannerView item_article_mzbanner;
        private TextView item_article_title_tv;
        /**
         * Set once the page-change listener is attached, so the attach happens only on this
         * holder's first bind.
         */
        private boolean pageListenerAdded;

        public AricleHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            item_article_mzbanner = itemView.findViewById(R.id.item_article_mzbanner);
            item_article_title_tv = itemView.findViewById(R.id.item_article_title_tv);
        }
    }

    /**
     * Builds one banner page: createView inflates the page and keeps its ImageView, then onBind
     * loads the banner's image URL into that view, so createView must run first on the same
     * instance.
     */
    public static class BannerViewHolder implements MZViewHolder<_Article.DataBean.BannersBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, _Article.DataBean.BannersBean bannersBean) {
            GlideUtils.glideLoader(context, bannersBean.getImgUrl(), mImageView, 1, 2);
        }
    }

    class ArticleBodyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_artic_body_content_tv;
        private TextView item_artic_body_pinglun_num_tv;
        private TextView item_artic_body_time_tv;
        private ImageView item_artic_body_img;
        private RelativeLayout item_artic_body_ll;

        public ArticleBodyViewHolder(@NonNull View itemView) {
            super(itemView);
            item_artic_body_content_tv = itemView.findViewById(R.id.item_artic_body_content_tv);
            item_artic_body_pinglun_num_tv = itemView.findViewById(R.id.item_artic_body_pinglun_num_tv);
            item_artic_body_time_tv = itemView.findViewById(R.id.item_artic_body_time_tv);
            item_artic_body_img = itemView.findViewById(R.id.item_artic_body_img);
            item_artic_body_ll = itemView.findViewById(R.id.item_artic_body_ll);
        }
    }

}
