package com.evvevex.mxx.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evvevex.mxx.R;

/**
 * Laid over a ScrollChartView with the same top and height: a centre line marking the selected
 * day and a circle at that day's point.
 */
public class CircleIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private float circleY = -1;

    public CircleIndicatorView(Context context) {
        super(context);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // y in the chart's coordinates; a negative y shows the line without a circle.
    public void setCircleY(float y) {
        circleY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        int theme = getResources().getColor(R.color.app_theme);
        paint.setColor(theme);
        paint.setAlpha(80);
        paint.setStrokeWidth(dp);
        canvas.drawLine(cx, 0, cx, getHeight(), paint);
        if (circleY < 0) return;
        paint.setColor(theme);
        canvas.drawCircle(cx, circleY, 6 * dp, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, circleY, 3 * dp, paint);
    }
}
