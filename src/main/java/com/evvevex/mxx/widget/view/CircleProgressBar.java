/*
 * Draws a progress ring sized from the view's shorter side. setTargetPercent clamps its argument
 * to 0..100 (150 becomes 100, and -5 becomes 0) and requests a redraw. onDraw then paints a full
 * grey ring, a theme-coloured arc over it, and the percent text centred inside. With no call,
 * mPercent is 0 and the view shows an empty ring with "0%".
 */
package com.evvevex.mxx.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evvevex.mxx.R;

/**
 * 圆形进度条: a grey ring with the target percent drawn as an arc and written in the middle.
 */
public class CircleProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPercent;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetPercent(int percent) {
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // For a 120x120 view, stroke is 10 and radius is 50, so mRect spans 10..110. The stroke is
        // centred on the path, so its outer edge lies 55 px from the centre and leaves a 5 px
        // margin.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        mRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#FFEEEEEE"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.app_theme));
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise. At 25 percent, the sweep is
        // 360*25/100 = 90 degrees. The float literal keeps fractional sweeps, such as 3.6 degrees
        // per percent.
        canvas.drawArc(mRect, -90, 360f * mPercent / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(radius / 2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred on the view's middle.
        canvas.drawText(mPercent + "%", getWidth() / 2f, getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
