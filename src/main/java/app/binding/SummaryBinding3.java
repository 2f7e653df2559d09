/*
 * Binds a summary layout under a ConstraintLayout root: an icon, seven text views and two
 * LinearLayout containers, each kept in a final public field. The static bind method looks each
 * child up by a fixed id in a set order and passes them positionally to the private constructor.
 * The first absent child stops the process with a NullPointerException naming its resource, so a
 * built instance holds no null views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class SummaryBinding3 {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView noteText;

    public final TextView statusText;

    public final TextView footerText;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    /**
     * Stores the views in the order bind passes them. Seven parameters are TextViews, so
     * reordering either list without the other still compiles but binds the wrong views.
     */
    private SummaryBinding3(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
            TextView subtitleText, TextView valueText, TextView detailText, TextView noteText,
            TextView statusText, TextView footerText, LinearLayout firstContainer,
            LinearLayout secondContainer) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public static SummaryBinding3 bind(View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        // A null result breaks out of this block while id still holds the failing id. Only a run
        // with all ten lookups successful reaches the return inside.
        missingId: {
            // The order here decides which view is reported when several are missing. For example,
            // if noteText and secondContainer are both absent, the message names the resource
            // looked up for noteText.
            id = 2131297488;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131297489;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297491;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131297492;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297494;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131297495;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131297496;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297497;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The two containers are looked up last. If the view under either id is not a
            // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
            id = 2131297500;
            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = 2131297755;
            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a layout with a different root type
            // fails here even after every child was found.
            return new SummaryBinding3((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText, valueText, detailText, noteText, statusText, footerText,
                    firstContainer, secondContainer);
        }
        // getResourceName turns the id that failed into its resource name for the exception text.
        // An id with no resource entry would make it throw Resources.NotFoundException instead of
        // this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
