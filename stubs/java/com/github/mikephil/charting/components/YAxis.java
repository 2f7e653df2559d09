// Stand-in for MPAndroidChart's YAxis (3.0.x, not served here): a vertical value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
