/*
 * Fluent helper that loads a drawable resource, optionally tints it with a color resource, and
 * puts the result into an ImageView or returns it. Calls must come in order: withDrawable, then
 * withColor if needed, then tint, then applyTo or getTintedDrawable. Each step throws a
 * NullPointerException when its prerequisite is missing.
 */
package app.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintBuilder {

    Context context;
    private int tintColor;
    private Drawable drawable;
    private Drawable tintedDrawable;


    public TintBuilder(Context context) {
        this.context = context;
    }

    public static TintBuilder create(Context context) {
        return new TintBuilder(context);
    }

    public void applyTo(ImageView imgHardSet) {

        if (tintedDrawable != null) {
            imgHardSet.setImageDrawable(tintedDrawable);
        } else {
            throw new NullPointerException("É preciso chamar o método tint()");
        }

    }

    public Drawable getTintedDrawable() {
        if (tintedDrawable != null) {
            return tintedDrawable;
        } else {
            throw new NullPointerException("É preciso chamar o método tint()");
        }
    }

    public TintBuilder tint() {
        if (drawable != null) {
            // mutate() gives this drawable its own state, so tinting it does not recolor other
            // users of the same resource.
            tintedDrawable = DrawableCompat.wrap(drawable.mutate());

            // A resolved color of 0, which is fully transparent, counts as no tint, and the
            // drawable is wrapped but left untinted.
            if (tintColor != 0) {
                DrawableCompat.setTint(tintedDrawable, tintColor);
                // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
                DrawableCompat.setTintMode(tintedDrawable, PorterDuff.Mode.SRC_IN);
            }
        } else {
            throw new NullPointerException("É preciso informar o recurso drawable pelo método withDrawable()");
        }

        return this;
    }

    /**
     * The color is only read by tint(), so calling this after tint() has no effect until tint()
     * runs again.
     */
    public TintBuilder withColor(int colorId) {
        this.tintColor = ContextCompat.getColor(context, colorId);
        return this;
    }

    public TintBuilder withDrawable(int drawableId) {
        this.drawable = ContextCompat.getDrawable(context, drawableId);
        return this;
    }

    /** withDrawable and tint under the names the badge and icon builders call. */
    public TintBuilder withDrawable2(int drawableId) { return withDrawable(drawableId); }

    public TintBuilder tint2() { return tint(); }
}
