/*
 * Gives typed access to a ConstraintLayout form holding a radio group, a nested scroll view, a
 * label and two buttons. Only bind exists, so callers pass an already inflated root. bind looks up
 * each child by id and throws naming the first missing id; otherwise it returns a binding with
 * every field set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class RadioFormBinding {
    private final ConstraintLayout root;
    public final NestedScrollView scroll;
    public final RadioGroup radioGroup;
    /**
     * button1 and button2 share the Button type and come from button_1 and button_2. Swapping them
     * in the constructor call would compile without error.
     */
    public final Button button1, button2;
    public final TextView label;

    private RadioFormBinding(@NonNull ConstraintLayout root, @NonNull RadioGroup radioGroup, @NonNull NestedScrollView scroll, @NonNull Button button1, @NonNull TextView label, @NonNull Button button2) {
        this.root = root;
        this.radioGroup = radioGroup;
        this.scroll = scroll;
        this.button1 = button1;
        this.label = label;
        this.button2 = button2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RadioFormBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is radio_group, scroll_view, button_1, label, button_2. Only the first
            // missing id in that order is reported.
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radio_group);
            if (radioGroup == null) {
                id = R.id.radio_group;
                break missingId;
            }
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) {
                id = R.id.scroll_view;
                break missingId;
            }
            Button button_1 = (Button) ViewBindings.findChildViewById(rootView, R.id.button_1);
            if (button_1 == null) {
                id = R.id.button_1;
                break missingId;
            }
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
            if (label == null) {
                id = R.id.label;
                break missingId;
            }
            Button button_2 = (Button) ViewBindings.findChildViewById(rootView, R.id.button_2);
            if (button_2 == null) {
                id = R.id.button_2;
                break missingId;
            }
            // Arguments match the constructor's order, with the scroll view after the radio group
            // and the label between the two buttons. The root is cast to ConstraintLayout only
            // here, after all five lookups.
            return new RadioFormBinding((ConstraintLayout) rootView, radioGroup, scrollView, button_1, label, button_2);
        }
        // id is set on every break path, so getResourceName always receives the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
