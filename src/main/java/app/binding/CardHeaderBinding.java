/*
 * Resolves the seven child views of a card header laid out in a ConstraintLayout and wraps them,
 * with the root, in a holder of final fields. bind runs the lookups in a fixed order, each nested
 * inside the previous success. The first missing view stops the chain and is reported by its
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

public final class CardHeaderBinding {
    private final ConstraintLayout rootView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Arguments are positional: the two icons, the title, the two dividers, then subtitle and
     * footer. Several share a type, so a reordering would still compile.
     */
    private CardHeaderBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon,
            TextView titleText, View topDivider, View bottomDivider, TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static CardHeaderBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every failed check falls out of the nested ifs to the break, which leaves the labelled
        // block and reaches the throw. Only a complete set of views returns early.
        missingId: {
            id = R.id.leftIcon;
            ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftIcon != null) {
                id = R.id.rightIcon;
                ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rightIcon != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.topDivider;
                        // The dividers are bound as plain View with no cast, so any widget type
                        // under those ids is accepted.
                        View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = R.id.bottomDivider;
                            View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (bottomDivider != null) {
                                id = R.id.subtitleText;
                                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.footerText;
                                    TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // The root is cast here. Binding a view whose root is not
                                        // a ConstraintLayout throws ClassCastException, but only
                                        // after all lookups have succeeded.
                                        return new CardHeaderBinding((ConstraintLayout) rootView, leftIcon, rightIcon, titleText, topDivider, bottomDivider, subtitleText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if titleText is absent, id still holds R.id.titleText, and the exception
        // message carries its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
