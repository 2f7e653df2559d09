// Stand-in for com.github.vipulasri:timelineview (not served here): the timeline column of a row,
// a marker with a line above and below it; the line type says which of the two to draw.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    public static class LineStyle {
        public static final int NORMAL = 0;
        public static final int DASHED = 1;
    }

    private final Paint linePaint = new Paint();
    private Drawable marker;
    private int lineType = LineType.NORMAL;
    private int lineStyle = LineStyle.NORMAL;

    /**
     * Reads none of the library's timeline XML attributes, such as the marker, its size and the
     * line colours and widths; lines use a fixed 4 px stroke in Paint's default colour.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4f);
    }

    /** START for the first row, END for the last, ONLYONE for a single row, NORMAL otherwise. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public Drawable getMarker() {
        return marker;
    }

    /**
     * Lines are always drawn solid whatever the line style, where the library draws them dashed
     * for DASHED.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) / 2;
        int cx = getWidth() / 2;
        int top = (getHeight() - size) / 2;
        if (lineType == LineType.NORMAL || lineType == LineType.END) {
            canvas.drawLine(cx, 0, cx, top, linePaint);
        }
        if (lineType == LineType.NORMAL || lineType == LineType.START) {
            canvas.drawLine(cx, top + size, cx, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(cx - size / 2, top, cx + size / 2, top + size);
            marker.draw(canvas);
        }
    }
}
