// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): draws the left Y axis
// with grid lines, the X labels and each data set as a line with dots.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Only the left Y axis, the X labels and the lines are drawn; MPAndroidChart also draws a right Y
 * axis, a legend and a description label by default, and it supports touch and zoom.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        // The data's own range is used as it is, while the library adds some space above and below
        // the data unless a minimum and maximum are set.
        float ySpan = yMax > yMin ? yMax - yMin : 1, xSpan = xMax > xMin ? xMax - xMin : 1;
        float left = 32 * dp, right = getWidth() - 12 * dp, top = 8 * dp, bottom = getHeight() - 20 * dp;

        paint.setTextAlign(Paint.Align.RIGHT);
        // Labels sit at even steps and are rounded to whole numbers, while the library chooses
        // rounded intervals and can show decimals.
        int yCount = Math.max(axisLeft.getLabelCount(), 2);
        for (int i = 0; i < yCount; i++) {
            float v = yMin + ySpan * i / (yCount - 1);
            float py = bottom - (v - yMin) / ySpan * (bottom - top);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, py, right, py, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(String.valueOf(Math.round(v)), left - 4 * dp, py + paint.getTextSize() / 3, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(xAxis.getTextColor());
        int xCount = Math.min(xAxis.getLabelCount(), Math.round(xSpan) + 1);
        for (int i = 0; i < xCount; i++) {
            float v = xCount == 1 ? xMin : xMin + xSpan * i / (xCount - 1);
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(v) : String.valueOf(Math.round(v));
            canvas.drawText(label, left + (v - xMin) / xSpan * (right - left), bottom + 14 * dp, paint);
        }
        paint.setStrokeWidth(2 * dp);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            paint.setColor(set.getColor());
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - xMin) / xSpan * (right - left);
                float py = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                if (first) path.moveTo(px, py);
                else path.lineTo(px, py);
                first = false;
                canvas.drawCircle(px, py, 3 * dp, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setStrokeWidth(0);
    }
}
