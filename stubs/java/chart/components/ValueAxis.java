// Stand-in for MPAndroidChart's YAxis (not served here), under the name chart/axis/AxisRenderer gives
// it: the entries (values) of a vertical axis and how they are drawn. Its settings are public fields.
package chart.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import chart.utils.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class ValueAxis {

    public enum Side { LEFT, RIGHT }

    public enum LabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public float[] entries = new float[0];
    public int entryCount;
    public boolean enabled = true;
    public boolean drawLabels = true;
    public boolean drawFirstLabel = true;
    public boolean drawLastLabel = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawZeroLine = false;
    public Typeface typeface;
    public float textSize = ChartUtils.dpToPx(10f);
    public int textColor = Color.BLACK;
    public float xOffset = ChartUtils.dpToPx(5f);
    public float yOffset = 0f;
    public Side side = Side.LEFT;
    public LabelPosition labelPosition = LabelPosition.OUTSIDE_CHART;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public DashPathEffect gridDashPathEffect;
    public int zeroLineColor = Color.GRAY;
    public float zeroLineWidth = 1f;
    public final List<Object> limitLines = new ArrayList<>();

    /** Entry index as text: whole values without decimals, others with up to two. */
    public String getFormattedLabel(int index) {
        float value = entries[index];
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100f) / 100f);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawFirstLabelEnabled() {
        return drawFirstLabel;
    }

    public boolean isDrawLastLabelEnabled() {
        return drawLastLabel;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public Side getSide() {
        return side;
    }

    public LabelPosition getLabelPosition() {
        return labelPosition;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    public List<Object> getLimitLines() {
        return limitLines;
    }
}
