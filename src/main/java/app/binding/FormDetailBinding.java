package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CityAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a CardView-rooted form with 28 required child views. It has bind only, with no inflate.
 */
public final class FormDetailBinding {
    private final CardView root;
    
    public final FrameLayout frame1, frame2;
    public final Spinner spinner1, spinner2, spinner3;
    public final TextView label1, label2, label3;
    public final CityAutoCompleteTextView city1, city2;
    
    public final CheckBox checkBox1, checkBox2;
    public final LinearLayout row1, row2, row3, row4, row5;
    public final TextView titleText;
    public final EditText input1, input2, input3, input4, input5, input6, input7, input8, input9, input10;

    /**
     * All 29 parameters are positional and many share a type: ten EditTexts, five LinearLayouts,
     * three Spinners and four TextViews. Reordering parameters here or arguments in bind still
     * compiles but silently binds the wrong view. titleText is the second parameter yet is
     * assigned last.
     */
    private FormDetailBinding(@NonNull CardView root, @NonNull TextView titleText, @NonNull FrameLayout frame1, @NonNull CheckBox checkBox1, @NonNull FrameLayout frame2, @NonNull LinearLayout row1, @NonNull CheckBox checkBox2, @NonNull EditText input1, @NonNull TextView label1, @NonNull EditText input2, @NonNull Spinner spinner1, @NonNull CityAutoCompleteTextView city1, @NonNull TextView label2, @NonNull EditText input3, @NonNull EditText input4, @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull EditText input5, @NonNull EditText input6, @NonNull LinearLayout row4, @NonNull EditText input7, @NonNull Spinner spinner2, @NonNull EditText input8, @NonNull EditText input9, @NonNull Spinner spinner3, @NonNull CityAutoCompleteTextView city2, @NonNull EditText input10, @NonNull LinearLayout row5, @NonNull TextView label3) {
        this.root = root;
        this.frame1 = frame1;
        this.checkBox1 = checkBox1;
        this.frame2 = frame2;
        this.row1 = row1;
        this.checkBox2 = checkBox2;
        this.input1 = input1;
        this.label1 = label1;
        this.input2 = input2;
        this.spinner1 = spinner1;
        this.city1 = city1;
        this.label2 = label2;
        this.input3 = input3;
        this.input4 = input4;
        this.row2 = row2;
        this.row3 = row3;
        this.input5 = input5;
        this.input6 = input6;
        this.row4 = row4;
        this.input7 = input7;
        this.spinner2 = spinner2;
        this.input8 = input8;
        this.input9 = input9;
        this.spinner3 = spinner3;
        this.city2 = city2;
        this.input10 = input10; 
        this.row5 = row5;
        this.label3 = label3;
        this.titleText = titleText;
    }

    @NonNull
    public static FormDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the constructor's argument order, starting with form_title. The first
        // null result records its ID and stops the search, so later missing views go unreported
        // until that one exists.
        missingId: {
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.form_title);
            if (titleText == null) {
                id = R.id.form_title;
                break missingId;
            }

            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_1);
            if (frame1 == null) {
                id = R.id.frame_1;
                break missingId;
            }

            CheckBox checkBox1 = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox_1);
            if (checkBox1 == null) {
                id = R.id.checkbox_1;
                break missingId;
            }

            FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_2);
            if (frame2 == null) {
                id = R.id.frame_2;
                break missingId;
            }

            LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_1);
            if (row1 == null) {
                id = R.id.row_1;
                break missingId;
            }

            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox_2);
            if (checkBox2 == null) {
                id = R.id.checkbox_2;
                break missingId;
            }

            EditText input1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_1);
            if (input1 == null) {
                id = R.id.input_1;
                break missingId;
            }

            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_1);
            if (label1 == null) {
                id = R.id.label_1;
                break missingId;
            }

            EditText input2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_2);
            if (input2 == null) {
                id = R.id.input_2;
                break missingId;
            }

            Spinner spinner1 = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_1);
            if (spinner1 == null) {
                id = R.id.spinner_1;
                break missingId;
            }

            // The city views are cast to CityAutoCompleteTextView. A view of another class under
            // this ID throws ClassCastException instead of producing the missing-ID message.
            CityAutoCompleteTextView city1 = (CityAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.city_1);
            if (city1 == null) {
                id = R.id.city_1;
                break missingId;
            }

            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_2);
            if (label2 == null) {
                id = R.id.label_2;
                break missingId;
            }

            EditText input3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_3);
            if (input3 == null) {
                id = R.id.input_3;
                break missingId;
            }

            EditText input4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_4);
            if (input4 == null) {
                id = R.id.input_4;
                break missingId;
            }

            LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_2);
            if (row2 == null) {
                id = R.id.row_2;
                break missingId;
            }

            LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_3);
            if (row3 == null) {
                id = R.id.row_3;
                break missingId;
            }
            
            EditText input5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_5);
            if (input5 == null) {
                id = R.id.input_5;
                break missingId;
            }

            EditText input6 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_6);
            if (input6 == null) {
                id = R.id.input_6;
                break missingId;
            }

            LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_4);
            if (row4 == null) {
                id = R.id.row_4;
                break missingId;
            }

            EditText input7 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_7);
            if (input7 == null) {
                id = R.id.input_7;
                break missingId;
            }

            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_2);
            if (spinner2 == null) {
                id = R.id.spinner_2;
                break missingId;
            }

            EditText input8 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_8);
            if (input8 == null) {
                id = R.id.input_8;
                break missingId;
            }

            EditText input9 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_9);
            if (input9 == null) {
                id = R.id.input_9;
                break missingId;
            }

            Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_3);
            if (spinner3 == null) {
                id = R.id.spinner_3;
                break missingId;
            }

            CityAutoCompleteTextView city2 = (CityAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.city_2);
            if (city2 == null) {
                id = R.id.city_2;
                break missingId;
            }

            EditText input10 = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_10);
            if (input10 == null) {
                id = R.id.input_10;
                break missingId;
            }

            LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_5);
            if (row5 == null) {
                id = R.id.row_5;
                break missingId;
            }

            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_3);
            if (label3 == null) {
                id = R.id.label_3;
                break missingId;
            }

            // The argument order must match the constructor exactly. Same-typed neighbours such as
            // input3 and input4, or row2 and row3, would swap without any compile error.
            return new FormDetailBinding((CardView) rootView, titleText, frame1, checkBox1, frame2, row1, checkBox2, input1, label1, input2, spinner1, city1, label2, input3, input4, row2, row3, input5, input6, row4, input7, spinner2, input8, input9, spinner3, city2, input10, row5, label3);
        }
        // Only the first missing ID found above is named here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
