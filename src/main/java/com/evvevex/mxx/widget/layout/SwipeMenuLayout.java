/*
 * A row that slides left to show menu views. onMeasure sizes the layout from the first child,
 * measures the other children at that height and adds their widths into mMenuWidth. onLayout
 * places the children left to right, so the menu starts just past the right edge of the content.
 * Touches scroll the whole layout sideways, held between 0 and mMenuWidth. On release, the
 * Scroller and computeScroll snap it fully open or closed.
 */
package com.evvevex.mxx.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单：第一个子 View 为内容，其余子 View（如删除按钮）排在内容右侧，左滑露出
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * This is the system's minimum travel before a move counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * The combined width of the visible children after the first, which is also the farthest the
     * row can scroll.
     */
    private int mMenuWidth;
    private boolean mSwipeEnable = true;
    private boolean mDragging;
    /**
     * mDownX and mDownY record the press point for deciding on a swipe, and mLastX records the
     * last x for step-by-step scrolling.
     */
    private float mDownX, mDownY, mLastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    /**
     * 无动画立即关闭菜单
     */
    public void quickClose() {
        // The running animation is stopped first, so computeScroll cannot move the row back after
        // the jump.
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        // The total is reset on each pass so menus that change or are hidden are not counted
        // twice.
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The first child is the content and sets the row size. If it is GONE, width and
            // height stay 0.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // A menu child takes its width from its own layout params and is forced to exactly
                // the content's height, so the buttons fill the row.
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        // The height is always the content height; only the width is resolved against the parent's
        // spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // With content 1080 wide and a 200-wide menu, the menu sits from 1080 to 1280 and
            // comes into view when scrolled by 200.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // 菜单打开时点击内容区域，拦截下来用于关闭菜单
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // A move is taken over only when swiping is enabled and it is past the slop and
                // more horizontal than vertical, so vertical list scrolling still works.
                if (mSwipeEnable && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // This stops an enclosing scrolling list from taking the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the press means the following moves and release arrive here when no
                // child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mSwipeEnable) {
                    mDragging = true;
                    // Moving left raises the scroll offset; going from x 500 to 480 adds 20.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    // The offset is held between 0 (closed) and mMenuWidth (fully open).
                    scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200-wide menu, an offset of 120 opens fully and 80 closes. A tap with no
                // drag, such as the intercepted tap on the content, always closes.
                smoothScrollTo(mDragging && getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // The animation runs over 200 ms, from the current offset to x.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs each time the view draws; postInvalidate asks for the next frame
        // until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
