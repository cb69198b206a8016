/*
 * Abstract RecyclerView adapter over a caller-owned List, with an optional header view, an
 * optional footer view and one item layout; subclasses fill each row in bindConvert. Adapter
 * positions are shifted by one when a header exists, and each data row gets its own view type so
 * the header and footer are told apart by position. A scroll listener added in the constructor
 * tracks whether the list is idle, rebinds the whole list when scrolling stops, and that idle
 * state is passed to bindConvert. Click and long-click listeners are handed to each
 * RecyclerViewHolder, while the item-view listener is called on every data bind.
 */
package com.evvevex.mxx.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A fast ,simple ,powerful RecyclerViewAdapter
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context cxt;
    private int itemLayoutId;
    private List<T> lists;
    private ItemClickListener mListener;
    private ItemLongClickListener mLongListener;
    private OnItemViewClickListener onItemViewClickListener;
    private View footerView;
    private View headerView;
    private static final int TYPE_HEAD = 0;//头布局
    private static final int TYPE_ITEM = 1;//item
    private static final int TYPE_FOOT = 2;//脚布局
    /**
     * True while the RecyclerView is idle and false while it moves; it starts true.
     */
    private boolean isScrolling = true;


    /**
     * The last value computed by getItemCount.
     */
    private int totalList;

    public BaseRecyclerAdapter(RecyclerView recyclerView, List<T> lists, int itemLayoutId) {
        this.lists = lists;
        this.itemLayoutId = itemLayoutId;
        // The list is kept by reference; the RecyclerView supplies the inflation context and the
        // scroll events.
        cxt = recyclerView.getContext();
        //滚动停止时刷新列表
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle sets the flag to true and rebinds every row, so rows bound during the
                // scroll are redrawn with the idle flag; any other state sets it to false without
                // a refresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }
                if (isScrolling) {
                    notifyDataSetChanged();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(RecyclerViewHolder holder, int position);
    }

    public void setOnItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener mLongListener) {
        this.mLongListener = mLongListener;
    }

    public void setonItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * No notify call is made here, so header and footer changes appear on the next refresh.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(View headView) {
        this.headerView = headView;
    }

    /*一个Adapter 多种itemView*/
    @Override
    public int getItemViewType(int position) {
        // Example: a header, a footer and three items give five positions; position 0 is
        // TYPE_HEAD, position 4 is TYPE_FOOT, and positions 1 to 3 get types 4, 5 and 6.
        if (headerView != null && position == 0) {
            return TYPE_HEAD;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        // Item types start at 3, so they can never equal TYPE_HEAD (0) or TYPE_FOOT (2).
        return TYPE_FOOT + 1 + position;//每个位置返回不重复的类型，不与头、脚类型相同
    }

    /* 实例化 item*/
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD && headerView != null) {
            // The header and footer holders wrap the caller's own views and get the same click
            // listeners as the rows.
            return new RecyclerViewHolder(headerView, mListener, mLongListener);
        } else if (viewType == TYPE_FOOT && footerView != null) {
            return new RecyclerViewHolder(footerView, mListener, mLongListener);
        } else {
            View view = LayoutInflater.from(cxt).inflate(itemLayoutId, parent, false);
            return new RecyclerViewHolder(view, mListener, mLongListener);
        }
    }

    /* 绑定holder */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEAD || viewType == TYPE_FOOT) {
            return;
        }
        // Maps the adapter position to a list index: with a header, position 1 reads lists.get(0).
        int pos = getRealPosition(position);
        T item = lists.get(pos);//数据集合
        bindConvert(holder, pos, item, isScrolling);
        if (onItemViewClickListener != null) {
            // This listener gets the list index, while the holder's click listeners get the
            // adapter position.
            onItemViewClickListener.onItemViewClick(holder, pos);
        }
    }

    private int getRealPosition(int position) {
        return headerView != null ? position - 1 : position;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound, even when a header or footer is set.
        if (lists == null) {
            return 0;
        }
        if (headerView != null && footerView != null) {
            totalList = lists.size() + 2;
        } else if (headerView == null && footerView == null) {
            totalList = lists.size();
        } else {
            totalList = lists.size() + 1;
        }
        return totalList;
    }

    /*
     *  将绑定的操作暴露
     * @param holder
     * @param position
     * @param item*/

    public abstract void bindConvert(RecyclerViewHolder holder, int position, T item, boolean isScrolling);


}
