/*
 * Draws a sideways-scrolling line chart in which day i sits at width / 2 + i * itemWidth, so a
 * scroll offset of i * itemWidth puts day i at the centre. setData and setEndIndex rebuild the
 * point list, and onSizeChanged rebuilds it again once the height is known. onScrollChanged turns
 * every scroll offset into the selected index. Touch moves drag the offset within the data range,
 * and lifting the finger hands off to smoothScrollTo to land on a whole day.
 */
package com.evvevex.mxx.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvevex.mxx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of one value per day that scrolls sideways. The day at the centre is the selected one:
 * dragging snaps to a day, and each change of the centre day is reported to the OnScaleListener.
 * Only the first endIndex days get a point (all days when no end is set).
 */
public class ScrollChartView extends View {

    /**
     * Called with the centre day's index whenever it changes, and again after a resize.
     */
    public interface OnScaleListener {
        void onScaleChanged(int index);
    }

    /**
     * A position in content coordinates, before the scroll offset is applied.
     */
    public static class Point {
        public float x;
        public float y;

        Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    private final float dp = getResources().getDisplayMetrics().density;
    /**
     * Horizontal spacing between days; at density 3 it is 132 px.
     */
    private final float itemWidth = 44 * dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Points for days 0 to count - 1, rebuilt by makePoints; getList returns this same list
     * object.
     */
    private final List<Point> list = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private List<Double> values = new ArrayList<>();
    /**
     * -1 means no end is set, so every day gets a point.
     */
    private int endIndex = -1;
    /**
     * -1 means nothing is selected, so the next scroll always reports a day.
     */
    private int selected = -1;
    /**
     * Finger x at the previous touch event, used to compute each drag step.
     */
    private float lastX;
    private OnScaleListener onScaleListener;

    public ScrollChartView(Context context) {
        this(context, null);
    }

    public ScrollChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<String> labels, List<Double> values) {
        this.labels = labels;
        this.values = values;
        // Cleared so the next onScrollChanged or smoothScrollTo reports the centre day even if its
        // index is unchanged.
        selected = -1;
        makePoints();
        invalidate();
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
        makePoints();
        invalidate();
    }

    public List<Point> getList() {
        return list;
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    // Scrolls day index to the centre; the listener hears of it when it gets there.
    public void smoothScrollTo(int index) {
        if (animator != null) animator.cancel();
        // Clamped to the data range; with no values the upper bound is -1, and max(0, ...) gives
        // 0.
        index = Math.max(0, Math.min(index, values.size() - 1));
        // For example, with itemWidth 132 and index 3 the target offset is 396.
        int dx = (int) (index * itemWidth) - getScrollX();
        // When already in place no scroll event would fire, so the selection is reported directly.
        if (dx == 0) {
            select(index);
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), getScrollX() + dx).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each step fires onScrollChanged, which selects every day that passes the centre
                // on the way.
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    // Point i sits at x = width / 2 + i * itemWidth, y scaled so the largest value nears the top.
    private void makePoints() {
        list.clear();
        // Starts at 1, so all-zero data cannot divide by zero and values below 1 are scaled as if
        // the maximum were 1.
        double max = 1;
        for (Double v : values) max = Math.max(max, v);
        // Before layout getHeight is 0, which is why onSizeChanged rebuilds the points; the bottom
        // 28dp leaves room for labels.
        float top = 16 * dp, bottom = getHeight() - 28 * dp;
        // For example, endIndex 5 with 10 values plots days 0 to 4.
        int count = endIndex < 0 ? values.size() : Math.min(endIndex, values.size());
        for (int i = 0; i < count; i++) {
            // Example: top 48, bottom 300, value 5 and max 10 give y = 300 - 0.5 * 252 = 174.
            list.add(new Point(getWidth() / 2f + i * itemWidth, (float) (bottom - values.get(i) / max * (bottom - top))));
        }
    }

    private void select(int index) {
        selected = index;
        if (onScaleListener != null) onScaleListener.onScaleChanged(index);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        makePoints();
        // The points moved, so the listener reads the selected one again.
        if (selected >= 0) select(selected);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounding picks the day nearest the centre: l = 200 with itemWidth 132 is 1.52, which
        // gives day 2.
        int index = Math.round(l / itemWidth);
        if (index != selected) select(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                // Stops parent views from taking over the gesture while this view drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to 0 through (size - 1) * itemWidth, so the first and last
                // days are the furthest stops.
                float max = Math.max(0, values.size() - 1) * itemWidth;
                // Moving the finger left lowers x and so raises the scroll offset.
                scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - event.getX())), 0);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest whole day.
                smoothScrollTo(Math.round(getScrollX() / itemWidth));
                break;
        }
        // Consumes every event so the rest of the gesture keeps coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int theme = getResources().getColor(R.color.app_theme);
        float base = getHeight() - 28 * dp;
        paint.setStrokeWidth(dp);
        paint.setColor(Color.LTGRAY);
        // The baseline spans all days, including those past endIndex that have no point.
        canvas.drawLine(getWidth() / 2f, base, getWidth() / 2f + Math.max(0, values.size() - 1) * itemWidth, base, paint);
        for (int i = 0; i < labels.size(); i++) {
            // Every day gets a label, and the selected one is drawn in the theme colour.
            paint.setColor(i == selected ? theme : getResources().getColor(R.color.text_color_99));
            canvas.drawText(labels.get(i), getWidth() / 2f + i * itemWidth, getHeight() - 8 * dp, paint);
        }
        Path path = new Path();
        // The path joins only the plotted points.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) path.moveTo(list.get(i).x, list.get(i).y);
            else path.lineTo(list.get(i).x, list.get(i).y);
        }
        paint.setColor(theme);
        paint.setStrokeWidth(2 * dp);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // Style goes back to FILL for the dots and for the next draw's label text.
        paint.setStyle(Paint.Style.FILL);
        for (Point p : list) canvas.drawCircle(p.x, p.y, 2.5f * dp, paint);
    }
}
