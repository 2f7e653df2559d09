// Stand-in for MPAndroidChart's BarEntry (3.0.x, not served here): one bar, at x, of height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
