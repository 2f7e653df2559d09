// Stand-in for MPAndroidChart's Chart (3.0.x, not served here): a view that keeps its data, shows the
// no-data text without it, draws its legend, and plays animateY by growing the values in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/**
 * Only draws: unlike MPAndroidChart's Chart, it has no touch handling, so taps neither highlight
 * values nor reach a value-selected listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float extraBottomOffset;
    /** How far the values are grown in, from 0 to 1. */
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp * getResources().getDisplayMetrics().density;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - extraBottomOffset);
        drawData(canvas, content);
        if (description.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f), getHeight() - getPaddingBottom() - dp(5f), paint);
        }
    }

    /** Draws the data inside content. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /**
     * Draws a coloured square and label per entry where the legend is placed, and returns what is
     * left of content for the data.
     */
    protected RectF drawLegend(Canvas canvas, RectF content, List<Integer> colors, List<String> labels) {
        if (!legend.isEnabled() || labels.isEmpty()) {
            return content;
        }
        paint.setTextSize(legend.getTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        float line = paint.getFontSpacing();
        float box = legend.getTextSize() * 0.8f;
        float gap = dp(5f);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float blockWidth = 0f;
        for (String label : labels) {
            float w = box + gap + paint.measureText(label);
            blockWidth = vertical ? Math.max(blockWidth, w) : blockWidth + w + 2 * gap;
        }
        int lines = vertical ? labels.size() : 1;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top + legend.getYOffset() : content.bottom - legend.getYOffset() - lines * line;
        float left;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                left = content.centerX() - blockWidth / 2f;
                break;
            case RIGHT:
                left = content.right - blockWidth;
                break;
            default:
                left = content.left;
        }
        float x = left;
        for (int i = 0; i < labels.size(); i++) {
            float baseline = y + line * 0.8f;
            paint.setColor(colors.get(i));
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x + box + gap, baseline, paint);
            if (vertical) {
                y += line;
            } else {
                x += box + gap + paint.measureText(labels.get(i)) + 2 * gap;
            }
        }
        float used = lines * line + legend.getYOffset();
        return top ? new RectF(content.left, content.top + used, content.right, content.bottom)
                : new RectF(content.left, content.top, content.right, content.bottom - used);
    }
}
