// Stand-in for MPAndroidChart's utils.Utils (not served here), under the name chart/axis/AxisRenderer
// gives it: dp to pixels and the height of a text.
package chart.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class ChartUtils {
    private ChartUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int textHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
