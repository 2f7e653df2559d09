// Stand-in for MPAndroidChart's Description (3.0.x, not served here): the chart's corner caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
