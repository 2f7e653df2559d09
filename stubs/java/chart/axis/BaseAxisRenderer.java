// Stand-in for MPAndroidChart's renderer.AxisRenderer (not served here), under the name that
// chart/axis/AxisRenderer gives its base: the viewport, transformer, axis and paints it draws with.
package chart.axis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import chart.components.ValueAxis;
import chart.utils.Transformer;
import chart.utils.ViewportHandler;

public abstract class BaseAxisRenderer {
    protected ViewportHandler viewPortHandler;
    protected Transformer transformer;
    protected ValueAxis settings;
    protected Paint axisLabelPaint;
    protected Paint axisLinePaint;
    protected Paint gridPaint;

    public BaseAxisRenderer(ViewportHandler viewPortHandler, Transformer transformer, ValueAxis axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.settings = axis;
        if (viewPortHandler != null) {
            axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.BLACK);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLabels(Canvas c);
}
