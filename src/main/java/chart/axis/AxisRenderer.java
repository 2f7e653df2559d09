/*
 * Draws a vertical value axis onto a canvas: the axis line on the left or right content edge, one
 * horizontal grid line and one text label per axis entry, and an optional horizontal line at value
 * zero. computePositions turns entry values into pixel y coordinates through the transformer, and
 * renderGridLines and renderAxisLabels both read those y values from the same reused array. Paths,
 * rects and position arrays are held in fields and reset before each use, so successive draw calls
 * share these buffers.
 */
package chart.axis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.app.G_2;

import chart.components.ValueAxis;
import chart.utils.ChartUtils;
import chart.utils.PointD;
import chart.utils.Transformer;
import chart.utils.ViewportHandler;

import java.util.List;

public class AxisRenderer extends BaseAxisRenderer {

    /** the axis this renderer renders */
    protected ValueAxis axis;

    /** Paint for the zero line */
    protected Paint limitPaint;

    /**
     * Reused for every grid line; renderGridLines resets it after each line is drawn.
     */
    protected Path linePath = new Path();

    /**
     * contains the Rect that defines the bounds of the axis surface
     */
    protected RectF clipBounds = new RectF();

    /**
     * array that holds the positions, at which each axis label is drawn.
     */
    protected float[] linePositions = new float[2];

    /**
     * Path used for the zero line
     */
    protected Path limitPath = new Path();

    /**
     * buffer for storing the outer clipping rectangle
     */
    protected RectF limitBounds = new RectF();

    /**
     * Buffers prepared by renderLimitLabels.
     */
    protected Path labelPath = new Path();
    protected float[] labelPositions = new float[2];
    protected RectF labelBounds = new RectF();

    /**
     * The label paint defaults and the zero-line paint are only set up when the base class leaves
     * viewPortHandler non-null; otherwise limitPaint stays null.
     */
    public AxisRenderer(ViewportHandler viewPortHandler, ValueAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);

        this.axis = yAxis;

        if (this.viewPortHandler != null) {

            this.axisLabelPaint.setColor(Color.BLACK);
            this.axisLabelPaint.setTextSize(ChartUtils.dpToPx(10f));

            this.limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.limitPaint.setColor(Color.GRAY);
            this.limitPaint.setStrokeWidth(1f);
            this.limitPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Draws one label per axis entry at horizontal position label, reading each entry's pixel y
     * from the odd slots of verts and shifting it down by offset.
     */
    protected void drawLabels(Canvas c, float label, float[] verts, float offset) {

        // With 5 entries, first label off and last label on, from is 1 and to is 5, so indices 1
        // to 4 are drawn.
        int from = axis.isDrawFirstLabelEnabled() ? 0 : 1;
        int to  = axis.isDrawLastLabelEnabled() ? axis.entryCount : axis.entryCount-1;



        for (int i = from;  i < to; i++) {
            String text = axis.getFormattedLabel(i);

            c.drawText(text, label, verts[(i*2)+1] + offset, this.axisLabelPaint);
        }
    }

    /**
     * Draws the zero line: a horizontal line across the content area at the pixel y of value 0,
     * with its own clip that is restored before returning.
     */
    protected void drawLimitLines(Canvas c) {
        int clipRestoreCount = c.save();
        this.limitBounds.set(this.viewPortHandler.getContentRect());
        // A negative inset grows the rect, so the clip extends by the zero line width above and
        // below; a zero line sitting on the content's top or bottom edge is then not cut in half.
        this.limitBounds.inset(0.f, -axis.getZeroLineWidth());
        c.clipRect(limitBounds);

        PointD pts;
        // Only the y of the transformed point is used; x is replaced by the content edges.
        pts = this.transformer.getPixelForValues(0, 0);

        this.limitPaint.setColor(axis.getZeroLineColor());
        this.limitPaint.setStrokeWidth(axis.getZeroLineWidth());
        float startX = this.viewPortHandler.contentLeft();
        float stopX = this.viewPortHandler.contentRight();
        float y = (float)pts.y;
        this.limitPath.reset();
        this.limitPath.moveTo(startX, y);
        this.limitPath.lineTo(stopX, y);
        c.drawPath(this.limitPath, this.limitPaint);
        c.restoreToCount(clipRestoreCount);
    }

    /**
     * Returns the content rect grown vertically by the grid line width; with top 10, bottom 200
     * and width 2 the clip spans 8 to 202. The same RectF is returned on every call.
     */
    public RectF getClipBounds() {
        clipBounds.set(this.viewPortHandler.getContentRect());
        clipBounds.inset(0.f, -this.settings.getGridLineWidth());
        return clipBounds;
    }

    /**
     * calculates the positions for the axis labels
     */
    protected float[] computePositions() {
        // The array is reallocated only when the entry count changes; it holds interleaved x,y
        // pairs, two floats per entry.
        if(linePositions.length != axis.entryCount*2)
            this.linePositions = new float[axis.entryCount*2];

        float[] p = this.linePositions;

        // Only the y slot of each pair is filled with the entry value; entry k lands at index
        // 2k+1.
        for (int i = 0; i < p.length; i+=2) {
            p[i+1] = axis.entries[i/2];
        }

        // Converts the pairs to pixels in place, so the returned array is the field itself and is
        // overwritten by the next call.
        this.transformer.pointValuesToPixel(p);
        return p;
    }

    /**
     * Appends one horizontal segment at the pixel y stored at positions[i + 1], running from the
     * viewport's left offset to the content's right edge; the caller owns resetting p.
     */
    protected Path createLinePath(Path p, int i, float[] positions) {
        float x = this.viewPortHandler.offsetLeft();
        p.moveTo(x, positions[i + 1]);
        p.lineTo(this.viewPortHandler.contentRight(), positions[i + 1]);
        return p;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        // Nothing is drawn when the axis is disabled or its labels are turned off.
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        float[] positions = computePositions();
        this.axisLabelPaint.setTypeface(axis.getTypeface());
        this.axisLabelPaint.setTextSize(axis.getTextSize());
        this.axisLabelPaint.setColor(axis.getTextColor());
        float baseline = axis.getXOffset();
        // A fraction of the height of "A" added to the baseline so the text sits roughly centred
        // on its grid line rather than above it.
        float textHeight = ChartUtils.textHeight(this.axisLabelPaint, "A") / 2.5f;
        float labelStart = axis.getYOffset();
        ValueAxis.Side label = axis.getSide();
        ValueAxis.LabelPosition axisPosition = axis.getLabelPosition();
        float xPos;
        // Left outside: right-aligned text ending xOffset left of offsetLeft, so with offsetLeft
        // 40 and xOffset 5 labels end at 35. Left inside: left-aligned from offsetLeft plus
        // xOffset. The right side mirrors this around contentRight.
        if (label == ValueAxis.Side.LEFT) {
            if (axisPosition == ValueAxis.LabelPosition.OUTSIDE_CHART) {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = this.viewPortHandler.offsetLeft() - baseline;
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = this.viewPortHandler.offsetLeft() + baseline;
            }
        } else {
            if (axisPosition == ValueAxis.LabelPosition.OUTSIDE_CHART) {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = this.viewPortHandler.contentRight() + baseline;
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = this.viewPortHandler.contentRight() - baseline;
            }
        }
        // The vertical offset combines the text-centring shift with the axis y offset.
        drawLabels(c, xPos, positions, textHeight + labelStart);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) {
            return;
        }
        this.axisLinePaint.setColor(axis.getAxisLineColor());
        this.axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());
        // The axis line is the full-height vertical edge of the content area on the axis's side.
        if (axis.getSide() == ValueAxis.Side.LEFT) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(), viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), axisLinePaint);
        } else {
            c.drawLine(viewPortHandler.contentRight(), viewPortHandler.contentTop(), viewPortHandler.contentRight(), viewPortHandler.contentBottom(), axisLinePaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {

        if (!axis.isEnabled())
            return;

        // Grid lines are clipped to getClipBounds, and the canvas state is saved first so the clip
        // is undone by restoreToCount.
        if (axis.isDrawGridLinesEnabled()) {

            int clipRestoreCount = c.save();
            c.clipRect(getClipBounds());

            float[] positions = computePositions();

            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(axis.getGridLineWidth());
            gridPaint.setPathEffect(axis.getGridDashPathEffect());

            Path gridLinePath = linePath;
            gridLinePath.reset();

            // Steps two floats at a time, one grid line per axis entry.
            for (int i = 0; i < positions.length; i += 2) {

                c.drawPath(createLinePath(gridLinePath, i, positions), gridPaint);
                // Without this reset each drawPath would also redraw every earlier line, since
                // createLinePath only appends.
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }

        // The zero line is drawn even when grid lines are off, as long as the axis itself is
        // enabled.
        if (axis.isDrawZeroLineEnabled()) {
            drawLimitLines(c);
        }
    }

    @Override
    public void renderLimitLabels(Canvas c) {

        List limitLines = axis.getLimitLines();

        // Returns immediately when there are no limit lines, so the buffers below are left
        // untouched.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = labelPositions;
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = labelPath;
        limitLinePath.reset();

        if (limitLines.size() > 0) {
            G_2.a(limitLines.get(0));
            throw null;
        }
    }

}
