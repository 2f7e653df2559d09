/*
 * Wraps an already inflated row layout whose root is a LinearLayout, finding five required child
 * views by resource ID and keeping them as final public fields. An instance can only come from the
 * static bind method, because the constructor is private, so every instance holds views that all
 * passed their lookups. Callers read the fields directly after binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class ButtonRowBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView actionLabel;
    public final LinearLayout contentLayout;
    public final Button actionButton;

    private ButtonRowBinding(LinearLayout rootView, TextView titleText, TextView subtitleText,
                              AppCompatTextView actionLabel, LinearLayout contentLayout, Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLabel = actionLabel;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    /**
     * Looks up each child in a fixed order, and each check sits inside the previous success. The
     * variable i always holds the ID currently being searched, so when a lookup returns null the
     * exception names that ID. For example, if the title and subtitle are found but the action
     * label is not, i equals action_button_text when the throw is reached.
     */
    public static ButtonRowBinding bind(View view) {
        int i = R.id.action_button_title;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.action_button_title);
        if (titleText != null) {
            i = R.id.action_button_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, R.id.action_button_subtitle);
            if (subtitleText != null) {
                i = R.id.action_button_text;
                AppCompatTextView actionLabel = ViewBindings.findChildViewById(view, R.id.action_button_text);
                if (actionLabel != null) {
                    i = R.id.action_button_content;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.action_button_content);
                    if (contentLayout != null) {
                        i = R.id.action_button;
                        Button actionButton = ViewBindings.findChildViewById(view, R.id.action_button);
                        if (actionButton != null) {
                            // The root is cast without a check, so a root that is not a
                            // LinearLayout fails with ClassCastException rather than the
                            // missing-view message.
                            return new ButtonRowBinding((LinearLayout) view, titleText, subtitleText, actionLabel, contentLayout, actionButton);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer in i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
