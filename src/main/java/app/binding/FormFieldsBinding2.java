/*
 * Gathers the views of a form into one object with public final fields: a title, a check box, four
 * text inputs, three spinners and eight LinearLayout rows. Unlike most bindings here, it offers
 * only bind, so the caller must already have the view tree. bind then looks up all seventeen child
 * views by id, in the order the fields are declared, and builds the object only if every one is
 * present. A missing id ends the search with an exception that names it, so a partly built binding
 * is never returned.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class FormFieldsBinding2 {
    public final TextView titleView;
    public final LinearLayout firstRow;
    /**
     * The type is checked by a cast at bind time; a view of another class under check_box makes
     * bind throw ClassCastException instead of returning.
     */
    public final CheckBox checkBox;
    public final EditText inputOne;
    public final LinearLayout rowTwo;
    public final EditText inputTwo;
    public final LinearLayout rowThree;
    /**
     * The spinners are typed as the framework Spinner, so the cast accepts any Spinner subclass
     * placed under these ids.
     */
    public final Spinner spinnerOne;
    public final LinearLayout rowFour;
    public final EditText inputThree;
    public final LinearLayout rowFive;
    public final Spinner spinnerTwo;
    public final LinearLayout rowSix;
    public final EditText inputFour;
    public final LinearLayout rowSeven;
    public final Spinner spinnerThree;
    public final LinearLayout rowEight;
    /**
     * Holds the rootView passed to bind, cast to ConstraintLayout. It is private and this class
     * has no getter for it, so outside code reaches the form only through the public child fields.
     */
    private final ConstraintLayout root;

    /**
     * Private, so bind is the only way to get an instance. Arguments follow field order; swapping
     * two of the same type, such as two EditTexts, would still compile but would wire the wrong
     * views to the fields.
     */
    private FormFieldsBinding2(
            ConstraintLayout root,
            TextView titleView,
            LinearLayout firstRow,
            CheckBox checkBox,
            EditText inputOne,
            LinearLayout rowTwo,
            EditText inputTwo,
            LinearLayout rowThree,
            Spinner spinnerOne,
            LinearLayout rowFour,
            EditText inputThree,
            LinearLayout rowFive,
            Spinner spinnerTwo,
            LinearLayout rowSix,
            EditText inputFour,
            LinearLayout rowSeven,
            Spinner spinnerThree,
            LinearLayout rowEight) {
        this.root = root;
        this.titleView = titleView;
        this.firstRow = firstRow;
        this.checkBox = checkBox;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.inputTwo = inputTwo;
        this.rowThree = rowThree;
        this.spinnerOne = spinnerOne;
        this.rowFour = rowFour;
        this.inputThree = inputThree;
        this.rowFive = rowFive;
        this.spinnerTwo = spinnerTwo;
        this.rowSix = rowSix;
        this.inputFour = inputFour;
        this.rowSeven = rowSeven;
        this.spinnerThree = spinnerThree;
        this.rowEight = rowEight;
    }

    @NonNull
    public static FormFieldsBinding2 bind(@NonNull View rootView) {
        // Holds the id of the view being looked up at that moment. It is set before each lookup so
        // that a null result leaves the right id behind for the error message.
        int id;
        missingId:
        {
            id = R.id.title_view;
            // findChildViewById returns null when no view under rootView carries the id; each if
            // below tests for exactly that.
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (titleView != null) {
                id = R.id.first_row;
                LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.first_row);
                if (firstRow != null) {
                    id = R.id.check_box;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box);
                    if (checkBox != null) {
                        id = R.id.input_one;
                        // Each input is found by id anywhere in the tree under rootView, not
                        // specifically inside the row looked up just before it.
                        EditText inputOne = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_one);
                        if (inputOne != null) {
                            id = R.id.row_two;
                            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_two);
                            if (rowTwo != null) {
                                id = R.id.input_two;
                                EditText inputTwo = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_two);
                                if (inputTwo != null) {
                                    id = R.id.row_three;
                                    LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_three);
                                    if (rowThree != null) {
                                        id = R.id.spinner_one;
                                        // Trace: if title_view through row_three are all present
                                        // but spinner_one is absent, id is R.id.spinner_one at
                                        // this point and the if fails. Every enclosing if is then
                                        // skipped and the throw reports spinner_one; row_four and
                                        // later ids are never searched.
                                        Spinner spinnerOne = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_one);
                                        if (spinnerOne != null) {
                                            id = R.id.row_four;
                                            LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_four);
                                            if (rowFour != null) {
                                                id = R.id.input_three;
                                                EditText inputThree = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_three);
                                                if (inputThree != null) {
                                                    id = R.id.row_five;
                                                    LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_five);
                                                    if (rowFive != null) {
                                                        id = R.id.spinner_two;
                                                        Spinner spinnerTwo = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_two);
                                                        if (spinnerTwo != null) {
                                                            id = R.id.row_six;
                                                            LinearLayout rowSix = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_six);
                                                            if (rowSix != null) {
                                                                id = R.id.input_four;
                                                                EditText inputFour = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_four);
                                                                if (inputFour != null) {
                                                                    id = R.id.row_seven;
                                                                    LinearLayout rowSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_seven);
                                                                    if (rowSeven != null) {
                                                                        id = R.id.spinner_three;
                                                                        Spinner spinnerThree = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_three);
                                                                        if (spinnerThree != null) {
                                                                            id = R.id.row_eight;
                                                                            LinearLayout rowEight = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_eight);
                                                                            if (rowEight != null) {
                                                                                // Reached only after all seventeen lookups succeed.
                                                                                // The cast of rootView to ConstraintLayout is the
                                                                                // last check and throws ClassCastException if the
                                                                                // form's top view is another kind of layout.
                                                                                return new FormFieldsBinding2(
                                                                                        (ConstraintLayout) rootView,
                                                                                        titleView,
                                                                                        firstRow,
                                                                                        checkBox,
                                                                                        inputOne,
                                                                                        rowTwo,
                                                                                        inputTwo,
                                                                                        rowThree,
                                                                                        spinnerOne,
                                                                                        rowFour,
                                                                                        inputThree,
                                                                                        rowFive,
                                                                                        spinnerTwo,
                                                                                        rowSix,
                                                                                        inputFour,
                                                                                        rowSeven,
                                                                                        spinnerThree,
                                                                                        rowEight);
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
                            }
                        }
                    }
                }
            }
        }
        // The exception is a NullPointerException carrying the full resource name of the missing
        // id, such as one ending in id/input_three. getResourceName needs the id to exist in the
        // app's resources, which holds for these R constants.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
