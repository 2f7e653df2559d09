// Stand-in for MPAndroidChart's ComponentBase (3.0.x, not served here): what every chart part has
// (shown or not, offsets, text size and colour).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float yOffset = 5f;
    /** In pixels; set in dp. */
    protected float textSize = dp(10f);
    protected int textColor = Color.BLACK;

    static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setYOffset(float dp) {
        yOffset = dp(dp);
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setTextSize(float dp) {
        textSize = dp(dp);
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
