/*
 * Wraps a ScrollView-rooted form containing a TextView, three MultiSelectSpinner views and a
 * CheckBox. The inflate overloads inflate that layout and delegate to bind, which also accepts a
 * view inflated elsewhere. bind finds the five children in order and returns a binding, or throws
 * a NullPointerException naming the first absent id. getRoot returns the ScrollView that bind cast
 * from the passed view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;

import androidx.viewbinding.ViewBindings;

public final class MultiSelectFormBinding {
    /**
     * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings, because bind
     * casts the passed view to ScrollView.
     */
    private final ScrollView rootView;

    public final TextView titleText;

    public final MultiSelectSpinner firstSpinner;

    public final MultiSelectSpinner secondSpinner;

    public final MultiSelectSpinner thirdSpinner;

    public final CheckBox agreeCheckBox;

    private MultiSelectFormBinding(ScrollView rootView, TextView titleText,
                                   MultiSelectSpinner firstSpinner, MultiSelectSpinner secondSpinner,
                                   MultiSelectSpinner thirdSpinner, CheckBox agreeCheckBox) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.agreeCheckBox = agreeCheckBox;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static MultiSelectFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MultiSelectFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done with addView, so the returned
        // root is the inflated layout. A true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_multi_select_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MultiSelectFormBinding bind(View rootView) {
        int id;
        // id holds the child being looked up, so the exception after this block can report the one
        // that was missing.
        missingId: {
            // The title is read from multi_select_title_text, so the field name and the layout id
            // differ.
            id = R.id.multi_select_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.first_spinner;
            // The view under first_spinner must be a MultiSelectSpinner. A view of another class
            // throws a ClassCastException rather than the missing-view error, and the same holds
            // for the other two spinners.
            MultiSelectSpinner firstSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.second_spinner;
            MultiSelectSpinner secondSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            id = R.id.third_spinner;
            MultiSelectSpinner thirdSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
            if (thirdSpinner == null) {
                break missingId;
            }

            id = R.id.agree_check_box;
            CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            // The passed view must itself be a ScrollView, or this cast throws a
            // ClassCastException after all children were found.
            return new MultiSelectFormBinding((ScrollView) rootView, titleText, firstSpinner,
                    secondSpinner, thirdSpinner, agreeCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
