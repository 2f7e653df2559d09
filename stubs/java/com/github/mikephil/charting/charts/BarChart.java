// Stand-in for MPAndroidChart's BarChart (3.0.x, not served here): draws one plain bar per entry,
// the x labels under them and the value labels beside the left axis, each through its axis's
// formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
    /**
     * Left-axis labels always fall on five evenly spaced grid lines from yMin to yMax, whereas
     * MPAndroidChart's BarChart picks its own label count and rounded intervals.
     */
    private static final int Y_STEPS = 4;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Handed out for setup but never drawn in this stub, whereas MPAndroidChart's BarChart draws a
     * right axis too unless it is disabled.
     */
    private final YAxis axisRight = new YAxis();
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (BarDataSet set : data.getDataSets()) {
            colors.add(set.getColor(0));
            labels.add(set.getLabel());
        }
        content = drawLegend(canvas, content, colors, labels);

        float half = data.getBarWidth() / 2f;
        float xMin = data.getXMin() - half;
        float xMax = data.getXMax() + half;
        float yMin = Math.min(0f, data.getYMin());
        float yMax = Math.max(0f, data.getYMax());
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        String[] yLabels = new String[Y_STEPS + 1];
        paint.setTextSize(axisLeft.getTextSize());
        float yLabelWidth = 0f;
        for (int i = 0; i <= Y_STEPS; i++) {
            yLabels[i] = axisLeft.getValueFormatter().getFormattedValue(yMin + (yMax - yMin) * i / Y_STEPS, axisLeft);
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(yLabels[i]));
        }
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        // Each value label is centred on its grid line, so half its height stands above the top line.
        float yLabelHalf = leftLabels ? (paint.descent() - paint.ascent()) / 2f : 0f;
        float yLabelShift = -(paint.ascent() + paint.descent()) / 2f;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        paint.setTextSize(xAxis.getTextSize());
        float xRoom = xLabels ? paint.getFontSpacing() + xAxis.getYOffset() : 0f;
        RectF plot = new RectF(content.left + (leftLabels ? yLabelWidth + dp(4f) : 0f), content.top + Math.max(xOnTop ? xRoom : 0f, yLabelHalf),
                content.right, content.bottom - Math.max(xOnTop ? 0f : xRoom, yLabelHalf));

        paint.setStrokeWidth(dp(1f));
        for (int i = 0; i <= Y_STEPS; i++) {
            float y = plot.bottom - plot.height() * i / Y_STEPS;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            if (leftLabels) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabels[i], plot.left - dp(4f), y + yLabelShift, paint);
            }
        }
        paint.setTextSize(xAxis.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x = (int) Math.ceil(data.getXMin()); x <= data.getXMax(); x++) {
            float px = plot.left + (x - xMin) / (xMax - xMin) * plot.width();
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            }
            if (xLabels) {
                paint.setColor(xAxis.getTextColor());
                float baseline = xOnTop ? plot.top - xAxis.getYOffset() : plot.bottom + xAxis.getYOffset() + paint.getTextSize();
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), px, baseline, paint);
            }
        }

        float zero = plot.bottom - (0f - yMin) / (yMax - yMin) * plot.height();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = plot.left + (e.getX() - half - xMin) / (xMax - xMin) * plot.width();
                float right = plot.left + (e.getX() + half - xMin) / (xMax - xMin) * plot.width();
                float top = plot.bottom - (e.getY() * phaseY - yMin) / (yMax - yMin) * plot.height();
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(dp(9f));
                    float baseline = drawValueAboveBar ? Math.min(top, zero) - dp(4f) : Math.min(top, zero) + dp(12f);
                    // Value labels go through the left axis's formatter here, whereas
                    // MPAndroidChart formats them with the data set's value formatter.
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY(), axisLeft), (left + right) / 2f, baseline, paint);
                }
            }
        }
    }
}
