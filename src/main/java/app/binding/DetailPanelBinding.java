/*
 * Collects twenty views of a detail panel, three ImageViews and seventeen TextViews, from an
 * already inflated view tree into final public fields. Callers get an instance only through the
 * static bind method. It looks up each view by a fixed id in a set order and builds the object
 * through the private constructor only when every lookup succeeded. The first absent view stops
 * the lookups, and its resource name goes into a NullPointerException instead of a half-filled
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatarImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView badgeImage;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView cityText;

    public final TextView stateText;

    public final TextView zipText;

    public final TextView countryText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView noteText;

    public final ImageView iconImage;

    public final TextView valueText;

    public final TextView unitText;

    public final TextView footerText;

    /**
     * Stores the views exactly as bind passes them. The argument order must match the call in
     * bind, because most parameters share the TextView type, so a swapped pair would still compile
     * but wire the wrong view to a field.
     */
    private DetailPanelBinding(ConstraintLayout rootView, ImageView avatarImage, TextView titleText,
            TextView subtitleText, ImageView badgeImage, TextView nameText, TextView emailText,
            TextView phoneText, TextView addressText, TextView cityText, TextView stateText,
            TextView zipText, TextView countryText, TextView dateText, TextView timeText,
            TextView statusText, TextView noteText, ImageView iconImage, TextView valueText,
            TextView unitText, TextView footerText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.stateText = stateText;
        this.zipText = zipText;
        this.countryText = countryText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.unitText = unitText;
        this.footerText = footerText;
    }

    public static DetailPanelBinding bind(View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that
        // failed. Reaching the return inside the block means no lookup returned null.
        missingId: {
            // Lookups go in a fixed order, so when several views are absent only the first in this
            // sequence is reported. For example, if both badgeImage and statusText are missing,
            // the message names the resource looked up for badgeImage.
            id = 2131296487;
            // findChildViewById searches below the given root. The cast assumes the layout
            // declares an ImageView under this id, and any other view type fails with
            // ClassCastException rather than the missing-view message.
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131296488;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296489;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131296611;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131296645;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131296646;
            TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = 2131296719;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = 2131296959;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = 2131296986;
            TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = 2131297034;
            TextView stateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = 2131297266;
            TextView zipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zipText == null) {
                break missingId;
            }

            id = 2131297267;
            TextView countryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = 2131297405;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131297418;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131297517;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297657;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Like avatarImage and badgeImage, this lookup is cast to ImageView, while the
            // remaining lookups expect TextView.
            id = 2131297918;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131297919;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297964;
            TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = 2131297982;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a different root type fails here
            // with ClassCastException after all children were found.
            return new DetailPanelBinding((ConstraintLayout) rootView, avatarImage, titleText,
                    subtitleText, badgeImage, nameText, emailText, phoneText, addressText, cityText,
                    stateText, zipText, countryText, dateText, timeText, statusText, noteText,
                    iconImage, valueText, unitText, footerText);
        }
        // id still holds the value assigned just before the failed lookup, and getResourceName
        // turns it into the text used in the message. An id with no resource entry would make
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
