/*
 * Binds a LinearLayout row to its button and label. Each child is looked up by id, and the method
 * throws if either is absent, so callers get non-null fields or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionRowBinding2 {
    public final Button actionButton;
    public final TextView labelText;
    private final LinearLayout rootView;

    private ActionRowBinding2(LinearLayout linearLayout, Button button, TextView textView) {
        this.rootView = linearLayout;
        this.actionButton = button;
        this.labelText = textView;
    }

    public static ActionRowBinding2 bind(View view) {
        // id tracks the lookup in progress. It is set before each search, so the error message
        // names the view that was missing.
        int id = 2131296869;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296869);
        if (button != null) {
            id = 2131296870;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296870);
            if (textView != null) {
                return new ActionRowBinding2((LinearLayout) view, button, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
