/*
 * Inflates or binds a LinearLayout that holds a confirm button and a message text. inflate builds
 * the view tree from a fixed layout and hands it to bind, which resolves the children and fails on
 * the first one that is missing. The root layout also serves as contentContainer: bind passes the
 * same object for both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonRowBinding4 {
    public final Button confirmButton;
    public final LinearLayout contentContainer;
    public final TextView messageText;
    private final LinearLayout rootView;

    private ButtonRowBinding4(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.confirmButton = button;
        this.contentContainer = linearLayout2;
        this.messageText = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ButtonRowBinding4 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ButtonRowBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from the parent without adding the view. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View viewInflate = layoutInflater.inflate(2131492909, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ButtonRowBinding4 bind(View view) {
        int id = 2131296447;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296447);
        if (button != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297695);
            if (textView != null) {
                return new ButtonRowBinding4(linearLayout, button, linearLayout, textView);
            }
            // The button's id is set before its lookup, but the text id is recorded only after its
            // lookup fails. The message still names the text view.
            id = 2131297695;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
