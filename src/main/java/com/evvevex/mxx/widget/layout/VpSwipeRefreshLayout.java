/*
 * Lets a horizontally swiped child, such as a ViewPager, keep a gesture inside a pull-to-refresh
 * layout. ACTION_DOWN records where the touch started. On each move, once horizontal travel passes
 * the touch slop and is larger than vertical travel, mIsVpDragging is set and interception is
 * refused until the gesture ends. Every other event goes to SwipeRefreshLayout's own intercept
 * decision.
 */
package com.evvevex.mxx.widget.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 内含 ViewPager 的下拉刷新：横向滑动不拦截，交给 ViewPager
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX, mStartY;
    private boolean mIsVpDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsVpDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After the hand-off, the rest of the gesture stays with the child even if the
                // finger later turns vertical.
                if (mIsVpDragging) return false;
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Say the slop is 16 px. A move of dx 20 and dy 5 hands the gesture to the child.
                // A move of dx 20 and dy 30 falls through to super, which may start the refresh
                // drag.
                if (dx > mTouchSlop && dx > dy) {
                    mIsVpDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
