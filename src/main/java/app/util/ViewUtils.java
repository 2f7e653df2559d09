/*
 * Android view helpers: gray tinting of drawables, dp-to-pixel conversion, an icon resource per
 * offer key, and selecting the first spinner item a predicate accepts.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.evvivex.pvo2mobility.data.app.enumeration.ValuesOffer;

import java.util.function.Function;

public abstract class ViewUtils {

    private static Drawable tintDrawable(Drawable iconDrawable, int color) {
        if (iconDrawable == null) {
            return null;
        }
        // Mutating a fresh copy keeps the filter off other drawables sharing this constant state;
        // SRC_IN recolors while keeping the shape's alpha.
        Drawable wrappedDrawable = iconDrawable.getConstantState().newDrawable().mutate();
        wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    public static Drawable grayDrawable(Drawable iconDrawable) {
        return tintDrawable(iconDrawable, Color.GRAY);
    }

    public static int dpToPx(Resources resources, int dp) {
        // The cast truncates: 3 dp at density 1.5 is 4.5, giving 4 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return px;
    }

    // returns a drawable resource id
    public static int getOfferIconRes(String offerKey) {
        // A null or unrecognized key gets the same default icon.
        if (offerKey != null) {
            if (offerKey.equals(ValuesOffer.AUTOVISUAL.name())) {
                return 2131230848;
            } else if (offerKey.equals(ValuesOffer.AUTOVISUAL_BY_ARGUS.name())) {
                return 2131230847;
            } else {
                return 2131230842;
            }
        } else {
            return 2131230842;
        }
    }

    /**
     * The adapter must be an ArrayAdapter of T; with no match the selection is left unchanged.
     */
    public static <T> void selectMatchingItem(Spinner spinner, Function<T, Boolean> predicate) {
        ArrayAdapter<T> adapter = (ArrayAdapter<T>) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (predicate.apply(adapter.getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }

    }

}
