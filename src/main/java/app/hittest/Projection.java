/*
 * Supplies hit testing with point mapping and with creation of result items from a rectangle and a
 * priority.
 */
package app.hittest;

import android.graphics.PointF;
import android.graphics.RectF;

public interface Projection {
    Object createItem(RectF rectF, int i);

    PointF mapPoint(PointF pointF);
}
