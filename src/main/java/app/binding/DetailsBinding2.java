/*
 * Holds direct references to the views of one inflated layout so callers can reach them without
 * repeated lookups. Callers get an instance through inflate, which inflates the layout and hands
 * the new view to bind, or through bind on a view they already have. bind resolves every child by
 * id, casts each one to its declared type and passes them all to the private constructor. Every
 * field is set once there and never changes, so a binding stays tied to the one view tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsBinding2 {
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    /**
     * Declared as AppCompatTextView rather than TextView, so the cast in bind fails unless the
     * view under label_four is that class or a subclass of it.
     */
    public final AppCompatTextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final LinearLayout contentRow;
    /**
     * The view that bind was called on, cast to LinearLayout; it is private and reached only
     * through getRoot.
     */
    private final LinearLayout root;

    /**
     * Private so that instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private DetailsBinding2(
            LinearLayout root,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            AppCompatTextView labelFour,
            TextView labelFive,
            TextView labelSix,
            TextView labelSeven,
            LinearLayout contentRow) {
        this.root = root;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.contentRow = contentRow;
    }

    @NonNull
    public static DetailsBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when the caller wants attaching. The parent, if
        // any, still supplies layout parameters for the new root, and attaching is done separately
        // below, so the view handed to bind is always the layout root rather than the parent.
        View view = inflater.inflate(R.layout.activity_item_detail, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DetailsBinding2 bind(@NonNull View rootView) {
        // Holds the id being looked up. Each step writes it before its lookup, so when a lookup
        // returns null and control drops out of the nested ifs, id names exactly the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.label_one;
            // Lookups run in field order and stop at the first absence. If both label_two and
            // label_six were missing, only label_two would be reported.
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_one);
            if (labelOne != null) {
                id = R.id.label_two;
                TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_two);
                if (labelTwo != null) {
                    id = R.id.label_three;
                    TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_three);
                    if (labelThree != null) {
                        id = R.id.label_four;
                        AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.label_four);
                        if (labelFour != null) {
                            id = R.id.label_five;
                            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_five);
                            if (labelFive != null) {
                                id = R.id.label_six;
                                TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_six);
                                if (labelSix != null) {
                                    id = R.id.label_seven;
                                    TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_seven);
                                    if (labelSeven != null) {
                                        id = R.id.content_row;
                                        LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_row);
                                        if (contentRow != null) {
                                            // Reached only when all eight lookups found a view;
                                            // rootView itself must be a LinearLayout, or this cast
                                            // throws ClassCastException.
                                            return new DetailsBinding2(
                                                    (LinearLayout) rootView,
                                                    labelOne,
                                                    labelTwo,
                                                    labelThree,
                                                    labelFour,
                                                    labelFive,
                                                    labelSix,
                                                    labelSeven,
                                                    contentRow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if label_five is absent, id still holds R.id.label_five, and the message ends
        // with that id's full resource name, in the form package:id/label_five.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
