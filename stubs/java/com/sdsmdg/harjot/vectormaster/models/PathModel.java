// Stand-in for VectorMaster's PathModel (com.sdsmdg.harjot:vectormaster, not served here): one named
// <path> of a vector drawable, its outline and its fill and stroke, drawn by VectorMasterDrawable.
package com.sdsmdg.harjot.vectormaster.models;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

public class PathModel {
    private final String name;
    private final Path path;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix scale;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    /** scale maps the vector's viewport to the drawable's bounds; the drawable keeps it current. */
    public PathModel(String name, String pathData, int fillColor, int strokeColor, float strokeWidth, Matrix scale) {
        this.name = name;
        this.path = PathParser.createPathFromPathData(pathData);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.scale = scale;
    }

    public String getName() {
        return name;
    }

    /** A new Path of the outline, in the drawable's bounds as drawn. */
    public Path getPath() {
        Path scaled = new Path();
        path.transform(scale, scaled);
        return scaled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /** In viewport units, as android:strokeWidth; 0 draws no stroke. */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public void draw(Canvas canvas) {
        Path scaled = getPath();
        if (Color.alpha(fillColor) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(scaled, paint);
        }
        if (strokeWidth > 0f && Color.alpha(strokeColor) != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(scale.mapRadius(strokeWidth));
            canvas.drawPath(scaled, paint);
        }
    }
}
