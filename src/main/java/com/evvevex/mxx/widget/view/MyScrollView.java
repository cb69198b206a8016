/*
 * Passes each scroll-position change to at most one listener, after ScrollView has done its own
 * handling. setListener replaces any earlier listener, and passing null stops the callbacks.
 */
package com.evvevex.mxx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private OnScrollChangedListener mListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mListener != null) {
            // Hands the listener this view together with the new and old scroll offsets, so the
            // listener can compute the direction and the distance of the scroll.
            mListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
