// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting): one coloured line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private int color = 0xFF8CEAFF;

    /**
     * The label is ignored, unlike in the library.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
