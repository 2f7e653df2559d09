/*
 * Binds an icon and two text views under a ConstraintLayout root and exposes that root through
 * getRoot. bind looks the three children up in order, stops at the first absent one with a
 * NullPointerException naming its resource, and otherwise builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding {
    private final ConstraintLayout rootView;

    public final ImageView statusIcon;

    public final TextView statusLabel;

    public final TextView validationInfo;

    /**
     * The parameters iconImage, titleText and subtitleText are stored, in that order, as
     * statusIcon, statusLabel and validationInfo. bind passes them positionally.
     */
    private ItemHeaderBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.statusIcon = iconImage;
        this.statusLabel = titleText;
        this.validationInfo = subtitleText;
    }

    /**
     * Returns the same view that was passed to bind, already cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemHeaderBinding bind(View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = 2131297204;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131297205;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297915;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the bound layout
            // has another root type.
            return new ItemHeaderBinding((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
