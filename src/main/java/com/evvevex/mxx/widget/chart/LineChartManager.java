/*
 * Wraps one MPAndroidChart LineChart. The axis setters change label count, colour and the left
 * axis range, and showLineChart builds one data set from the values, attaches index labels to the
 * x axis and redraws. The axis setters only change settings, so their effect appears on the next
 * draw.
 */
package com.evvevex.mxx.widget.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a LineChart's axes and shows one line of values against text labels.
 */
public class LineChartManager {
    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public void setXAxis(int labelCount, int color) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelCount(labelCount);
        xAxis.setTextColor(color);
    }

    public void setYAxis(float max, float min, int labelCount) {
        YAxis yAxis = lineChart.getAxisLeft();
        // Fixing both bounds stops the axis from rescaling to the data; values outside min and max
        // fall outside the plotted range.
        yAxis.setAxisMaximum(max);
        yAxis.setAxisMinimum(min);
        yAxis.setLabelCount(labelCount);
    }

    // Value i is drawn at x = i and labelled with xValues.get(i).
    public void showLineChart(List<String> xValues, List<Float> yValues, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            // The x value is the index, so xValues needs at least as many items as yValues to
            // label every point.
            entries.add(new Entry(i, yValues.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        lineChart.setData(new LineData(dataSet));
        // invalidate makes the chart draw the new data.
        lineChart.invalidate();
    }
}
