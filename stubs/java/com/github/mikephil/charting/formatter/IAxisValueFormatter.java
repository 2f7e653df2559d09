// Stand-in for MPAndroidChart's IAxisValueFormatter (3.0.x, not served here): the text of an axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
