/*
 * Draws a centred row of dots, one for each adapter page, plus a theme-coloured dot that slides
 * between them as the pager scrolls. setUpWidthViewPager has to be called after the pager has an
 * adapter. It reads the page count once, takes the current position and registers a scroll
 * listener that updates mPosition and mOffset. Pages added to the adapter later do not change
 * mCount. Each call adds another listener.
 */
package com.evvevex.mxx.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evvevex.mxx.R;

/**
 * ViewPager 的圆点指示器，选中的圆点随页面滑动移动
 */
public class BannerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpace;
    private final int mNormalColor;
    private final int mSelectColor;
    private int mCount;
    private int mPosition;
    private float mOffset;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpace = 8 * density;
        mNormalColor = getResources().getColor(R.color.btn_enable_gray);
        mSelectColor = getResources().getColor(R.color.app_theme);
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        // This dereferences getAdapter() directly, so a pager without an adapter fails here.
        mCount = viewPager.getAdapter().getCount();
        mPosition = viewPager.getCurrentItem();
        mOffset = 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }
        });
        // The count changes the measured width, so both a new layout pass and a redraw are
        // requested.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, mRadius is 6 and mSpace is 16. Five pages need 5*12 + 4*16 = 124 px plus
        // horizontal padding, and the height is 12 px plus vertical padding. The max keeps the
        // width from going negative when mCount is 0.
        int w = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) return;
        float total = mCount * 2 * mRadius + (mCount - 1) * mSpace;
        // Centres the row across the whole view width, and startX is the centre of the first dot.
        // For a 200 px view and a 124 px row, startX is 38 + 6 = 44.
        float startX = (getWidth() - total) / 2 + mRadius;
        float cy = getHeight() / 2f;
        mPaint.setColor(mNormalColor);
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * (2 * mRadius + mSpace), cy, mRadius, mPaint);
        }
        mPaint.setColor(mSelectColor);
        // mOffset runs from 0 to 1 during a swipe. At position 1 with offset 0.5, the selected dot
        // sits halfway between dots 1 and 2, at 44 + 1.5*28 = 86 in the example above.
        canvas.drawCircle(startX + (mPosition + mOffset) * (2 * mRadius + mSpace), cy, mRadius, mPaint);
    }
}
