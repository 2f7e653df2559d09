/*
 * Turns an inflated row layout into one object holding typed references to its views. bind looks
 * up nine descendant views by resource id in a fixed order and stops at the first one that is
 * absent. On success it builds the holder from the root, cast to LinearLayout, and those views. On
 * failure it throws a NullPointerException that names the resource of the missing id. The private
 * constructor sets every field once, and nothing else is shared.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create instances, because the constructor is private. bind null-checks each
 * looked-up view before calling it, so every field of a returned instance is non-null.
 */
public final class ActionRowBinding {
    /**
     * This is the same object that was passed to bind, narrowed to LinearLayout.
     */
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;
    public final AppCompatTextView labelStart;
    public final AppCompatTextView labelEnd;
    public final PvoEditTextCurrency amountField;
    public final TextView statusText;
    public final Button cancelButton;
    public final FrameLayout container;
    private ActionRowBinding(LinearLayout root, TextView titleText, TextView subtitleText,
                             Button actionButton, AppCompatTextView labelStart, AppCompatTextView labelEnd,
                             PvoEditTextCurrency amountField, TextView statusText, Button cancelButton,
                             FrameLayout container) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.amountField = amountField;
        this.statusText = statusText;
        this.cancelButton = cancelButton;
        this.container = container;
    }
    /**
     * The view passed in must contain all nine ids in its subtree. The checks run from the
     * outermost if inward, so when several views are missing only the first one in this order is
     * reported.
     */
    public static ActionRowBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = 2131297792;
            // If a view with this id exists but has a different type, the cast throws
            // ClassCastException, not the missing-view message.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297792);
            if (titleText != null) {
                id = 2131297813;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297813);
                if (subtitleText != null) {
                    id = 2131297821;
                    Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131297821);
                    if (actionButton != null) {
                        id = 2131297824;
                        AppCompatTextView labelStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131297824);
                        if (labelStart != null) {
                            id = 2131297825;
                            AppCompatTextView labelEnd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131297825);
                            if (labelEnd != null) {
                                id = 2131297826;
                                PvoEditTextCurrency amountField = (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, 2131297826);
                                if (amountField != null) {
                                    id = 2131297828;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131297828);
                                    if (statusText != null) {
                                        id = 2131297833;
                                        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, 2131297833);
                                        if (cancelButton != null) {
                                            id = 2131297834;
                                            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131297834);
                                            if (container != null) {
                                                // The root is cast only after all nine lookups
                                                // succeed. A root that is not a LinearLayout
                                                // therefore fails with ClassCastException, and only
                                                // when its children are complete.
                                                return new ActionRowBinding((LinearLayout) rootView, titleText,
                                                        subtitleText, actionButton, labelStart, labelEnd,
                                                        amountField, statusText, cancelButton, container);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Control reaches here only after some lookup returned null, and id still holds that
            // lookup's value. For example, if the first two views are found and the third is not,
            // id is the third lookup's id.
            break missingId;
        }
        // Resources.getResourceName throws Resources.NotFoundException if the id has no resource
        // entry, so the readable message depends on the id being defined.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
