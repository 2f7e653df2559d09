/*
 * Holds typed references to the views of a details layout with a ConstraintLayout root: five
 * value/row pairs, an action button and a footer text. The static bind method looks up each child
 * by ID in a fixed order and keeps each match in a local. It then passes all of them to the
 * private constructor in one call, so an instance exists only when every view was found. Nothing
 * is inflated here: the caller passes a view that already holds this hierarchy, and the final
 * fields never change after bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout, so the layout's root must be
     * that class or a subclass.
     */
    private final ConstraintLayout rootView;
    /**
     * Each label/row pair holds the TextView and LinearLayout found under matching *_value and
     * *_row IDs; for example, firstLabel comes from field_address_value and firstRow from
     * field_address_row.
     */
    public final TextView firstLabel;
    public final LinearLayout firstRow;
    public final TextView secondLabel;
    public final LinearLayout secondRow;
    public final TextView thirdLabel;
    public final LinearLayout thirdRow;
    public final TextView fourthLabel;
    public final LinearLayout fourthRow;
    public final TextView fifthLabel;
    public final LinearLayout fifthRow;
    public final Button actionButton;
    public final TextView footerText;

    /**
     * Private, so instances come only from bind, which passes every argument non-null; the
     * constructor itself checks nothing.
     */
    private DetailsBinding(ConstraintLayout rootView, TextView firstLabel, LinearLayout firstRow,
            TextView secondLabel, LinearLayout secondRow, TextView thirdLabel, LinearLayout thirdRow,
            TextView fourthLabel, LinearLayout fourthRow, TextView fifthLabel, LinearLayout fifthRow,
            Button actionButton, TextView footerText) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.firstRow = firstRow;
        this.secondLabel = secondLabel;
        this.secondRow = secondRow;
        this.thirdLabel = thirdLabel;
        this.thirdRow = thirdRow;
        this.fourthLabel = fourthLabel;
        this.fourthRow = fourthRow;
        this.fifthLabel = fifthLabel;
        this.fifthRow = fifthRow;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    /**
     * Returns a binding only when all twelve children are found below view; findChildViewById
     * returns null on no match, and each null skips the rest of the nesting and falls through to
     * the throw below.
     */
    public static DetailsBinding bind(View view) {
        // id is reassigned just before each lookup, so the error can name the view that failed;
        // e.g. if field_building_row is absent, id holds that ID when control reaches the throw.
        int id = R.id.field_address_value;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.field_address_value);
        if (firstLabel != null) {
            id = R.id.field_address_row;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.field_address_row);
            if (firstRow != null) {
                id = R.id.field_building_value;
                TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.field_building_value);
                if (secondLabel != null) {
                    id = R.id.field_building_row;
                    LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.field_building_row);
                    if (secondRow != null) {
                        id = R.id.field_category_value;
                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.field_category_value);
                        if (thirdLabel != null) {
                            id = R.id.field_category_row;
                            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.field_category_row);
                            if (thirdRow != null) {
                                id = R.id.field_status_value;
                                TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.field_status_value);
                                if (fourthLabel != null) {
                                    id = R.id.field_status_row;
                                    LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.field_status_row);
                                    if (fourthRow != null) {
                                        id = R.id.field_unit_value;
                                        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.field_unit_value);
                                        if (fifthLabel != null) {
                                            id = R.id.field_unit_row;
                                            LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.field_unit_row);
                                            if (fifthRow != null) {
                                                id = R.id.note_button_save;
                                                Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.note_button_save);
                                                if (actionButton != null) {
                                                    id = R.id.note_text_save;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.note_text_save);
                                                    if (footerText != null) {
                                                        // The root is cast only after every child is found,
                                                        // so a missing child is reported before a wrong root
                                                        // type would be.
                                                        return new DetailsBinding((ConstraintLayout) view, firstLabel, firstRow,
                                                                secondLabel, secondRow, thirdLabel, thirdRow, fourthLabel,
                                                                fourthRow, fifthLabel, fifthRow, actionButton, footerText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full name of the form package:type/entry,
        // which makes the message readable.
        String name = view.getResources().getResourceName(id);
        // A missing view ends in an exception rather than a null return, so callers never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
