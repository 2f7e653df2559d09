// Stand-in for VectorMaster's VectorMasterDrawable (com.sdsmdg.harjot:vectormaster, not served here):
// reads a vector drawable resource's <path>s (android:name, pathData, fillColor, strokeColor,
// strokeWidth), finds them by name, and draws them, their fill and stroke as last set, scaled from
// the viewport into its bounds (centred, aspect kept). Paths inside a <group> are read without the
// group's transform.
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VectorMasterDrawable extends Drawable {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<PathModel> paths = new ArrayList<>();
    private final Matrix scale = new Matrix();
    private float viewportWidth;
    private float viewportHeight;
    private int width;
    private int height;
    private int alpha = 255;

    public VectorMasterDrawable(Context context, int resId) {
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        try (XmlResourceParser p = res.getXml(resId)) {
            for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(p.getName())) {
                    viewportWidth = number(p, "viewportWidth", 0f);
                    viewportHeight = number(p, "viewportHeight", 0f);
                    width = Math.round(number(p, "width", viewportWidth) * density);
                    height = Math.round(number(p, "height", viewportHeight) * density);
                } else if ("path".equals(p.getName())) {
                    // Clip paths and trim path values are not read here, though the library's
                    // models support them.
                    paths.add(new PathModel(p.getAttributeValue(ANDROID, "name"), p.getAttributeValue(ANDROID, "pathData"),
                            color(res, p, "fillColor"), color(res, p, "strokeColor"), number(p, "strokeWidth", 0f), scale));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read vector drawable " + resId, e);
        }
    }

    private static float number(XmlResourceParser p, String name, float fallback) {
        String value = p.getAttributeValue(ANDROID, name);
        return value == null ? fallback : Float.parseFloat(value.replaceAll("[a-zA-Z]+$", ""));
    }

    /** A colour value, or a colour resource; transparent when absent. */
    private static int color(Resources res, XmlResourceParser p, String name) {
        int id = p.getAttributeResourceValue(ANDROID, name, 0);
        return id != 0 ? res.getColor(id, null) : p.getAttributeIntValue(ANDROID, name, Color.TRANSPARENT);
    }

    /** The path of that android:name, or null. */
    public PathModel getPathModelByName(String name) {
        for (PathModel path : paths) {
            if (path.getName() != null && path.getName().equals(name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        scale.setRectToRect(new RectF(0, 0, viewportWidth, viewportHeight), new RectF(bounds), Matrix.ScaleToFit.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty()) {
            setBounds(0, 0, width, height);
        }
        int saved = alpha < 255 ? canvas.saveLayerAlpha(new RectF(getBounds()), alpha) : canvas.save();
        for (PathModel path : paths) {
            path.draw(canvas);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
