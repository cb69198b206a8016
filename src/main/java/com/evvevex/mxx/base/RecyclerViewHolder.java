/*
 * View holder for BaseRecyclerAdapter that caches child views by id on first lookup and offers
 * setters for text, images, compound drawables, visibility and backgrounds. Clicks and long clicks
 * on the whole item view go to the adapter's listeners with the holder's adapter position, which
 * includes the header offset.
 */
package com.evvevex.mxx.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Filled by getView; a missing view is stored as null, and because get then returns null, it
     * is looked up again on the next call.
     */
    private SparseArray<View> arrayView = new SparseArray<>();

    private BaseRecyclerAdapter.ItemClickListener mListener;   //点击事件
    private BaseRecyclerAdapter.ItemLongClickListener mLongListener;   //长按事件

    public RecyclerViewHolder(View view, BaseRecyclerAdapter.ItemClickListener mListener,
            BaseRecyclerAdapter.ItemLongClickListener mLongListener) {
        super(view);
        this.mListener = mListener;
        this.mLongListener = mLongListener;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = arrayView.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            arrayView.put(viewId, view);
        }
        return (T) view;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // getPosition is the adapter position, so with a header present the first data row
            // reports 1.
            mListener.onItemClick(v, getPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mLongListener != null) {
            mLongListener.onItemLongClick(v, getPosition());
        }
        // Returning true consumes the long press even when no listener is set, so no click follows
        // it.
        return true;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /**
     * @param viewId 设置textSize 单位sp
     */
    public void setTextSize(int viewId, int size) {
        TextView tv = getView(viewId);
        // TextView.setTextSize(float) treats the value as sp.
        tv.setTextSize(size);
    }

    /**
     * color is a color resource id, resolved through mContext's resources, not a color value.
     */
    public void setTextColor(Context mContext, int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(mContext.getResources().getColor(color));
    }

    public void setDrawableLeft(int viewId, Drawable drawable) {
        TextView tv = getView(viewId);
        //需要提前设置drawable.setBounds，否则不会显示drawableLeft
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    public void setDrawableBottom(int viewId, Drawable drawable) {
        TextView tv = getView(viewId);
        //需要提前设置drawable.setBounds，否则不会显示drawableBottom
        tv.setCompoundDrawables(null, null, null, drawable);
    }

    public void setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
    }

    /**
     * Takes a drawable resource id, not a Bitmap; setBmp2Img is the method that takes a Bitmap.
     */
    public void setBitmapImage(int viewId, int drawableResou) {
        ImageView imag = getView(viewId);
        imag.setImageResource(drawableResou);
    }

    public void setBmp2Img(int viewId, Bitmap bmp) {
        ImageView imag = getView(viewId);
        imag.setImageBitmap(bmp);
    }

    public void setImgURI(int viewId, Uri uri) {
        ImageView imag = getView(viewId);
        imag.setImageURI(uri);
    }

    public void setBg(int viewId, int resID) {
        View view = getView(viewId);
        view.setBackgroundResource(resID);
    }

}
