// Stand-in for MPAndroidChart's BarData (3.0.x, not served here): bar data sets and the bar width
// (a fraction of the x step).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }
}
