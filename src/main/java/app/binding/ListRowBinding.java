/*
 * Binds a small list-row layout. bind looks up three TextViews and one ImageView under a
 * LinearLayout root in a fixed order, builds the holder when all four exist, and otherwise throws
 * a NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ListRowBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView icon;
    private ListRowBinding(LinearLayout root, TextView titleText, TextView subtitleText,
                           TextView valueText, ImageView icon) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.icon = icon;
    }
    /**
     * The four checks are nested, so a later lookup runs only if every earlier one succeeded. When
     * several views are missing, only the first in this order is named.
     */
    public static ListRowBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = 2131297814;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297814);
            if (titleText != null) {
                id = 2131297816;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297816);
                if (subtitleText != null) {
                    id = 2131297819;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131297819);
                    if (valueText != null) {
                        id = 2131297820;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297820);
                        if (icon != null) {
                            // The root is cast here, after all four children are found. A
                            // non-LinearLayout root fails with ClassCastException.
                            return new ListRowBinding((LinearLayout) rootView, titleText, subtitleText, valueText, icon);
                        }
                    }
                }
            }
            // For example, if the title and subtitle views exist but the value view does not, id
            // holds the third lookup's value when control falls out here.
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
