/*
 * Draws a text string as a Drawable: the text is measured and laid out in a StaticLayout, or drawn
 * along a Path when one is set. The constructor reads the theme's text appearance for size,
 * typeface, style and color, then applies them through setTextColor, applyTextSize and
 * setTypefaceStyle. Changes to text, size or typeface rebuild the layout and the intrinsic size;
 * state changes pick the matching color from the ColorStateList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Implementation of a {@link Drawable} to draw vector text.
 *
 * <p>
 * The text is laid out with a {@link StaticLayout} and drawn with a {@link TextPaint}.
 * </p>
 */
public class TextDrawable extends Drawable {
    // =========================================================================
    // Private
    // =========================================================================
    private static final int[] appearanceAttrs = {
            android.R.attr.textAppearance /* 0 */
    };

    /**
     * The order matters: obtainStyledAttributes reports indexes into this array, and the
     * constructor's switch on 0 to 3 relies on it.
     */
    private static final int[] textAttrs = {
            android.R.attr.textSize, /* 0 */
            android.R.attr.typeface, /* 1 */
            android.R.attr.textStyle, /* 2 */
            android.R.attr.textColor /* 3 */
    };
    /**
     * Passed to each StaticLayout build; it stays at the normal alignment.
     */
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    /**
     * Stores state for the text drawable.
     */
    private ColorStateList textColors;
    private Rect textBounds;
    private Resources resources;

    private CharSequence text = "";
    private Path textPath;
    private TextPaint textPaint;

    /**
     * Creates a new text drawable from the given context.
     *
     * @param context the context.
     */
    public TextDrawable(Context context) {
        // The paint's density follows the display so text measurement matches the screen.
        resources = context.getResources();
        textBounds = new Rect();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        textPaint.density = resources.getDisplayMetrics().density;
        textPaint.setDither(true);

        TypedArray appearance = null;

        int ap = -1;

        // Defaults used when the theme gives no appearance: 15 pixels, no typeface family and no
        // style.
        int textSize = 15;
        ColorStateList textColor = null;
        int typefaceIndex = -1;
        int styleIndex = -1;

        Resources.Theme theme = context.getTheme();
        // First reads only the theme's textAppearance reference; -1 means the theme does not set
        // one.
        appearance = theme.obtainStyledAttributes(appearanceAttrs);
        ap = appearance.getResourceId(0, -1);
        appearance.recycle();

        // The referenced style is then read for the four text attributes in textAttrs.
        if (ap != -1) {
            appearance = context.obtainStyledAttributes(ap, textAttrs);
        } else {
            appearance = null;
        }

        if (appearance != null) {
            final int count = appearance.getIndexCount();
            // getIndexCount and getIndex visit only the attributes the style actually defines, so
            // missing ones keep their defaults.
            for (int i = 0; i < count; i++) {
                int attr = appearance.getIndex(i);
                switch (attr) {
                    case 0:
                        textSize = appearance.getDimensionPixelSize(attr, textSize);
                        break;
                    case 1:
                        typefaceIndex = appearance.getInt(attr, typefaceIndex);
                        break;
                    case 2:
                        styleIndex = appearance.getInt(attr, styleIndex);
                        break;
                    case 3:
                        textColor = appearance.getColorStateList(attr);
                        break;
                }
            }

            appearance.recycle();
        }

        // Without a color from the style the text is opaque black.
        if (textColor != null) {
            setTextColor(textColor);
        } else {
            setTextColor(ColorStateList.valueOf(0xFF000000));
        }

        // The layout is rebuilt only when the size differs from the paint's current size.
        applyTextSize(textSize);

        Typeface tf = null;
        // The typeface attribute uses Android's enum where 1, 2 and 3 are sans, serif and
        // monospace; any other value leaves tf null.
        switch (typefaceIndex) {
            case 1:
                tf = Typeface.SANS_SERIF;
                break;

            case 2:
                tf = Typeface.SERIF;
                break;

            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }

        // Style runs last so it can derive a styled face from the family chosen above.
        setTypefaceStyle(tf, styleIndex);
    }

    /**
     * Rebuilds the text layout.
     */
    private void rebuildLayout() {
        // With a path the text is drawn along it, so there is no layout and the bounds are
        // emptied, which makes the intrinsic size -1.
        if (textPath != null) {
            layout = null;
            textBounds.setEmpty();
        } else {
            // Rounded up so the text fits: a desired width of 42.3 gives a 43 px layout.
            float textWidth = (float) Math.ceil(Layout.getDesiredWidth(text, textPaint));
            layout = new StaticLayout(text, textPaint, (int) textWidth, alignment, 1, 0, false);
            textBounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }

        invalidateSelf();
    }

    /**
     * Applies a text size to the drawable.
     *
     * @param textSize the text size.
     */
    private void applyTextSize(float textSize) {
        // Skips the rebuild when the size is unchanged.
        if (textSize != textPaint.getTextSize()) {
            textPaint.setTextSize(textSize);
            rebuildLayout();
        }
    }

    /**
     * Updates the current text color based on the specified state.
     *
     * @param stateSet the state set or <code>null</code> for default.
     * @return <code>true</code> if the text color was changed, <code>false</code> or otherwise.
     */
    private boolean updateTextColor(int[] stateSet) {
        // Colors not matched by the state set fall back to opaque white; the return value tells
        // onStateChange whether to redraw.
        int color = textColors.getColorForState(stateSet, 0xFFFFFFFF);
        if (textPaint.getColor() != color) {
            textPaint.setColor(color);
            return true;
        }

        return false;
    }

    // =========================================================================
    // Accessors
    // =========================================================================

    /**
     * Sets the text to be displayed.
     *
     * @param text the text to be displayed.
     */
    public void setText(CharSequence text) {
        // A null text becomes the empty string, so layout and drawing never see null.
        this.text = (text != null ? text : "");
        rebuildLayout();
    }

    /**
     * Sets the color state list to be used for the text color.
     *
     * @param color the color state list for the text color.
     */
    public void setTextColor(ColorStateList color) {
        this.textColors = color;
        // Applies the new list against the drawable's current state straight away.
        updateTextColor(getState());
    }

    // =========================================================================
    // Drawable
    // =========================================================================

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The canvas is saved and translated to the bounds' top-left, then restored, so the text
        // draws at the bounds without affecting later drawing.
        int state = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        if (textPath == null) {
            // This requires the layout built by rebuildLayout when no path is set.
            layout.draw(canvas);
        } else {
            canvas.drawTextOnPath(text.toString(), textPath, 0, 0, textPaint);
        }

        canvas.restoreToCount(state);
    }

    @Override
    public int getIntrinsicHeight() {
        // An empty bounds rectangle reports -1, meaning no intrinsic height.
        return textBounds.isEmpty() ? -1 : textBounds.bottom - textBounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return textBounds.isEmpty() ? -1 : textBounds.right - textBounds.left;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return textColors.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // setBounds replaces the measured text box, so after it the intrinsic size reports the
        // bounds' size.
        textBounds.set(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true only when the color changed tells the framework to redraw.
        return updateTextColor(state);
    }

    @Override
    public void setAlpha(int alpha) {
        if (textPaint.getAlpha() != alpha) {
            textPaint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (textPaint.getColorFilter() != cf) {
            textPaint.setColorFilter(cf);
        }
    }

    public void applyTypeface(Typeface tf) {
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);
            rebuildLayout();
        }
    }

    public void setTypefaceStyle(Typeface tf, int style) {
        // For style values above zero, a styled face is derived from tf or, when tf is null, the
        // default face for that style.
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            applyTypeface(tf);

            // Reads back the style the font really provides, to see which parts must be simulated.
            int typefaceStyle = tf != null ? tf.getStyle() : 0;

            // For example, requesting bold-italic (3) from a face that only has bold (1) gives
            // need = 2, so only italic is faked.
            int need = style & ~typefaceStyle;

            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            // A missing italic is simulated with a -0.25 horizontal skew, and a missing bold with
            // fake bold.
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        } else {
            // Without a style, both simulations are switched off and the plain face is applied.
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            applyTypeface(tf);
        }
    }
}
