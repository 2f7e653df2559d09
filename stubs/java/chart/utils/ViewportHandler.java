// Stand-in for MPAndroidChart's ViewPortHandler (not served here), under the name
// chart/axis/AxisRenderer gives it: the chart's size and the content rectangle inside its offsets.
package chart.utils;

import android.graphics.RectF;

public class ViewportHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        float offsetRight = chartWidth - contentRect.right;
        float offsetBottom = chartHeight - contentRect.bottom;
        chartWidth = width;
        chartHeight = height;
        restrainViewPort(contentRect.left, contentRect.top, offsetRight, offsetBottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float offsetLeft() {
        return contentRect.left;
    }
}
