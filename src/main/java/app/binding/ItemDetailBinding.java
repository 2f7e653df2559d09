/*
 * Binds the twenty-eight children of a detail layout to typed final fields. These are four
 * LinearLayouts, four AppCompatImageViews, two ImageViews, sixteen TextViews and two plain Views,
 * all under a ConstraintLayout root. bind is the only entry point, so the caller inflates the
 * layout elsewhere and passes its top-level view. bind checks the children strictly in this order:
 * rows, icon1, label1, icon2, value1 to value5, icon3, icon4, value6 to value12, the two images,
 * value13 to value15, then the dividers. The first absent child ends the search with a
 * NullPointerException carrying its resource name, so no binding with null fields is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding {
    /**
     * Keeps the root that bind cast from the passed view; no getter in this class returns it.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout row1;

    public final LinearLayout row2;

    public final LinearLayout row3;

    public final LinearLayout row4;

    /**
     * Declared as AppCompatImageView, so the view under icon_1 must be that class or a subclass. A
     * view of another class there makes the cast in bind throw a ClassCastException.
     */
    public final AppCompatImageView icon1;

    public final TextView label1;

    public final AppCompatImageView icon2;

    public final TextView value1;

    public final TextView value2;

    public final TextView value3;

    public final TextView value4;

    public final TextView value5;

    public final AppCompatImageView icon3;

    public final AppCompatImageView icon4;

    public final TextView value6;

    public final TextView value7;

    public final TextView value8;

    public final TextView value9;

    public final TextView value10;

    public final TextView value11;

    public final TextView value12;

    /**
     * image1 and image2 use the wider ImageView type, so any ImageView, including an
     * AppCompatImageView, is accepted under image_1 and image_2.
     */
    public final ImageView image1;

    public final ImageView image2;

    public final TextView value13;

    public final TextView value14;

    public final TextView value15;

    /**
     * Both dividers are plain Views fetched without a cast, so their only failure mode is absence
     * from the layout.
     */
    public final View divider1;

    public final View divider2;

    /**
     * Twenty-nine positional parameters, most of them TextView, that bind must pass in exactly
     * this order. Swapping two same-typed arguments would compile and silently bind each field to
     * the other's view.
     */
    private ItemDetailBinding(ConstraintLayout rootView, LinearLayout row1, LinearLayout row2,
                              LinearLayout row3, LinearLayout row4, AppCompatImageView icon1,
                              TextView label1, AppCompatImageView icon2, TextView value1, TextView value2,
                              TextView value3, TextView value4, TextView value5, AppCompatImageView icon3,
                              AppCompatImageView icon4, TextView value6, TextView value7, TextView value8,
                              TextView value9, TextView value10, TextView value11, TextView value12,
                              ImageView image1, ImageView image2, TextView value13, TextView value14,
                              TextView value15, View divider1, View divider2) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.image1 = image1;
        this.image2 = image2;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    public static ItemDetailBinding bind(View rootView) {
        int id;
        // id is reassigned before each of the twenty-eight lookups. A break out of this labeled
        // block therefore leaves id pointing at the child that returned null.
        missingId: {
            id = R.id.row_1;
            LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row_2;
            LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row_3;
            LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.row_4;
            LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            // The search stops at the first null. If icon_1 and value_3 are both absent, only
            // icon_1 is reported, and value_3 shows up only after icon_1 is restored.
            id = R.id.icon_1;
            AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.label_1;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.icon_2;
            AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.value_1;
            TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value_2;
            TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.value_3;
            TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            id = R.id.value_4;
            TextView value4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            id = R.id.value_5;
            TextView value5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value5 == null) {
                break missingId;
            }

            id = R.id.icon_3;
            AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon_4;
            AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            // value6 follows icon3 and icon4 in the lookup order, matching the constructor's
            // parameter order rather than grouping all value views together.
            id = R.id.value_6;
            TextView value6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value6 == null) {
                break missingId;
            }

            id = R.id.value_7;
            TextView value7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value7 == null) {
                break missingId;
            }

            id = R.id.value_8;
            TextView value8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value8 == null) {
                break missingId;
            }

            id = R.id.value_9;
            TextView value9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value9 == null) {
                break missingId;
            }

            id = R.id.value_10;
            TextView value10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value10 == null) {
                break missingId;
            }

            id = R.id.value_11;
            TextView value11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value11 == null) {
                break missingId;
            }

            id = R.id.value_12;
            TextView value12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value12 == null) {
                break missingId;
            }

            // image_1 and image_2 are checked after value_12 and before value_13. A missing image
            // is reported only when all earlier rows, icons, label and values are present.
            id = R.id.image_1;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image_2;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.value_13;
            TextView value13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value13 == null) {
                break missingId;
            }

            id = R.id.value_14;
            TextView value14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value14 == null) {
                break missingId;
            }

            id = R.id.value_15;
            TextView value15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value15 == null) {
                break missingId;
            }

            // The dividers are the last two lookups, so a missing divider is reported only after
            // every other child has been found.
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // Reached only after all twenty-eight lookups succeed. The cast of rootView can still
            // throw a ClassCastException if its class is not ConstraintLayout.
            return new ItemDetailBinding((ConstraintLayout) rootView, row1, row2, row3, row4,
                    icon1, label1, icon2, value1, value2, value3, value4, value5, icon3, icon4,
                    value6, value7, value8, value9, value10, value11, value12, image1, image2,
                    value13, value14, value15, divider1, divider2);
        }
        // Turns the failing id into its resource name; for example, an absent divider_2 gives a
        // message ending in id/divider_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
