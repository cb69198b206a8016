// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting): range and label count; an
// unset end of the range follows the data.
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private int labelCount = 6;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
