/*
 * Binds a details layout with a LinearLayout root. It holds three labelled rows: a details row
 * with text, a value row with an icon, a value and edit and save buttons, and a footer row with a
 * label and value. The static bind method verifies all eleven children in order before building
 * the object through the private constructor. The public final fields then give direct access to
 * each view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class DetailRowsBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final LinearLayout detailsRow;
    public final TextView detailsText;
    public final LinearLayout valueRow;
    public final ImageView iconView;
    public final TextView valueText;
    public final ImageButton editButton;
    public final Button saveButton;
    public final LinearLayout footerRow;
    public final TextView footerLabel;
    public final TextView footerValue;

    private DetailRowsBinding(LinearLayout rootView, TextView titleText, LinearLayout detailsRow,
                               TextView detailsText, LinearLayout valueRow, ImageView iconView,
                               TextView valueText, ImageButton editButton, Button saveButton,
                               LinearLayout footerRow, TextView footerLabel, TextView footerValue) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.detailsRow = detailsRow;
        this.detailsText = detailsText;
        this.valueRow = valueRow;
        this.iconView = iconView;
        this.valueText = valueText;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.footerRow = footerRow;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
    }

    /**
     * Searches each child in sequence, nesting every check inside the previous one, and keeps the
     * current ID in i so a missing view is reported by name. For example, if the icon is found but
     * form_value is missing, i equals form_value at the throw, and the later edit, save and footer
     * lookups never run.
     */
    public static DetailRowsBinding bind(View view) {
        int i = R.id.details_title;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.details_title);
        if (titleText != null) {
            i = R.id.details_row;
            LinearLayout detailsRow = ViewBindings.findChildViewById(view, R.id.details_row);
            if (detailsRow != null) {
                i = R.id.details_text;
                TextView detailsText = ViewBindings.findChildViewById(view, R.id.details_text);
                if (detailsText != null) {
                    i = R.id.value_row;
                    LinearLayout valueRow = ViewBindings.findChildViewById(view, R.id.value_row);
                    if (valueRow != null) {
                        // The IDs change prefix here and again at the footer. Only the lookup
                        // order decides which ID is reported, not the prefix.
                        i = R.id.form_icon;
                        ImageView iconView = ViewBindings.findChildViewById(view, R.id.form_icon);
                        if (iconView != null) {
                            i = R.id.form_value;
                            TextView valueText = ViewBindings.findChildViewById(view, R.id.form_value);
                            if (valueText != null) {
                                i = R.id.form_edit;
                                ImageButton editButton = ViewBindings.findChildViewById(view, R.id.form_edit);
                                if (editButton != null) {
                                    i = R.id.form_save;
                                    Button saveButton = ViewBindings.findChildViewById(view, R.id.form_save);
                                    if (saveButton != null) {
                                        // The footer row and its two texts are checked last, so
                                        // they are found only after every value-row control
                                        // exists.
                                        i = R.id.total_row;
                                        LinearLayout footerRow = ViewBindings.findChildViewById(view, R.id.total_row);
                                        if (footerRow != null) {
                                            i = R.id.total_title;
                                            TextView footerLabel = ViewBindings.findChildViewById(view, R.id.total_title);
                                            if (footerLabel != null) {
                                                i = R.id.total_value;
                                                TextView footerValue = ViewBindings.findChildViewById(view, R.id.total_value);
                                                if (footerValue != null) {
                                                    // The root is cast without a check once all eleven
                                                    // children are found. A non-LinearLayout root fails
                                                    // with ClassCastException at this point.
                                                    return new DetailRowsBinding((LinearLayout) view, titleText, detailsRow, detailsText,
                                                            valueRow, iconView, valueText, editButton, saveButton, footerRow, footerLabel, footerValue);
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
        // No partial result is returned. Views found before the failing lookup are dropped along
        // with the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
