/*
 * Binds a form layout whose LinearLayout root holds a title, text inputs, two row containers and
 * five checkboxes, and exposes each of them as a public final field. The static bind method is the
 * only way to build an instance. It checks that every one of the ten children is present before
 * the private constructor runs, so a half-filled binding never exists. If a child is missing, bind
 * throws an error naming that child's ID.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class CheckboxFormBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final CheckBox optionOneBox;
    public final CheckBox optionTwoBox;
    public final EditText noteInput;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final EditText detailInput;
    public final CheckBox flagOne;
    public final CheckBox flagTwo;
    public final CheckBox flagThree;

    private CheckboxFormBinding(LinearLayout rootView, TextView titleText, CheckBox optionOneBox,
                                 CheckBox optionTwoBox, EditText noteInput, LinearLayout rowOne,
                                 LinearLayout rowTwo, EditText detailInput,
                                 CheckBox flagOne, CheckBox flagTwo, CheckBox flagThree) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.optionOneBox = optionOneBox;
        this.optionTwoBox = optionTwoBox;
        this.noteInput = noteInput;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.detailInput = detailInput;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    /**
     * Runs ten lookups in a fixed order, each one nested inside the previous success. For example,
     * if every view through flagOne is found but form_checkbox_2 is missing, i was set to that ID
     * just before its lookup, so the message names it. The views already found are simply
     * discarded.
     */
    public static CheckboxFormBinding bind(View view) {
        // Set to the first ID before any lookup, so the message is correct even if the very first
        // search fails.
        int i = R.id.area_checkbox_title;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.area_checkbox_title);
        if (titleText != null) {
            i = R.id.area_checkbox_one;
            CheckBox optionOneBox = ViewBindings.findChildViewById(view, R.id.area_checkbox_one);
            if (optionOneBox != null) {
                i = R.id.area_checkbox_two;
                CheckBox optionTwoBox = ViewBindings.findChildViewById(view, R.id.area_checkbox_two);
                if (optionTwoBox != null) {
                    i = R.id.area_checkbox_note;
                    EditText noteInput = ViewBindings.findChildViewById(view, R.id.area_checkbox_note);
                    if (noteInput != null) {
                        i = R.id.area_checkbox_row_one;
                        LinearLayout rowOne = ViewBindings.findChildViewById(view, R.id.area_checkbox_row_one);
                        if (rowOne != null) {
                            i = R.id.area_checkbox_row_two;
                            LinearLayout rowTwo = ViewBindings.findChildViewById(view, R.id.area_checkbox_row_two);
                            if (rowTwo != null) {
                                i = R.id.area_checkbox_detail;
                                EditText detailInput = ViewBindings.findChildViewById(view, R.id.area_checkbox_detail);
                                if (detailInput != null) {
                                    // The last three boxes use a different ID prefix from the
                                    // earlier children. They are searched the same way, among the
                                    // descendants of the root view.
                                    i = R.id.form_checkbox_1;
                                    CheckBox flagOne = ViewBindings.findChildViewById(view, R.id.form_checkbox_1);
                                    if (flagOne != null) {
                                        i = R.id.form_checkbox_2;
                                        CheckBox flagTwo = ViewBindings.findChildViewById(view, R.id.form_checkbox_2);
                                        if (flagTwo != null) {
                                            i = R.id.form_checkbox_3;
                                            CheckBox flagThree = ViewBindings.findChildViewById(view, R.id.form_checkbox_3);
                                            if (flagThree != null) {
                                                // The root is cast only after all ten children are
                                                // found, so a wrong root type shows up as
                                                // ClassCastException only when the layout is
                                                // otherwise complete.
                                                return new CheckboxFormBinding((LinearLayout) view, titleText,
                                                        optionOneBox, optionTwoBox, noteInput, rowOne, rowTwo,
                                                        detailInput, flagOne, flagTwo, flagThree);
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
        // No partial binding is returned; any single missing child ends the whole bind with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
