/*
 * Binds a small layout whose LinearLayout root holds a title, a button and a hint text. The static
 * bind method checks the three children and builds the object, and its container field is the root
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class TitleActionBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    public final LinearLayout container;
    public final Button confirmButton;
    public final AppCompatTextView hintText;

    private TitleActionBinding(LinearLayout rootView, TextView labelText, LinearLayout container,
                                Button confirmButton, AppCompatTextView hintText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.container = container;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
    }

    public static TitleActionBinding bind(View view) {
        int i = R.id.toggle_group_title;
        TextView labelText = ViewBindings.findChildViewById(view, R.id.toggle_group_title);
        if (labelText != null) {
            // This casts the root rather than looking up a child, so container and rootView always
            // refer to the same object. It runs only after the title is found.
            LinearLayout container = (LinearLayout) view;
            i = R.id.toggle_action_button;
            Button confirmButton = ViewBindings.findChildViewById(view, R.id.toggle_action_button);
            if (confirmButton != null) {
                i = R.id.toggle_action_text;
                AppCompatTextView hintText = ViewBindings.findChildViewById(view, R.id.toggle_action_text);
                if (hintText != null) {
                    // The cast root is passed twice, once as rootView and once as container.
                    return new TitleActionBinding(container, labelText, container, confirmButton, hintText);
                }
            }
        }
        // i names the child whose lookup failed. For example, if the title and button exist but
        // toggle_action_text does not, the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
