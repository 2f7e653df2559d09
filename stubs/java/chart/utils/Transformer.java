// Stand-in for MPAndroidChart's Transformer (not served here), under the name chart/axis/AxisRenderer
// gives it: maps chart values to pixels of the viewport's content rectangle.
package chart.utils;

import android.graphics.Matrix;

public class Transformer {
    private final ViewportHandler viewPortHandler;
    private final Matrix valueToPx = new Matrix();

    public Transformer(ViewportHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Values from xMin over deltaX and from yMin over deltaY fill the content, y growing upwards. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        valueToPx.reset();
        valueToPx.postTranslate(-xMin, -yMin);
        valueToPx.postScale(viewPortHandler.getContentRect().width() / deltaX, -viewPortHandler.getContentRect().height() / deltaY);
        valueToPx.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
    }

    public void pointValuesToPixel(float[] pts) {
        valueToPx.mapPoints(pts);
    }

    public PointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new PointD(pts[0], pts[1]);
    }
}
