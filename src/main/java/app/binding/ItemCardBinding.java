/*
 * Binds the ten child views of an item card layout into final public fields. bind looks them up
 * one by one under a ConstraintLayout root and stops at the first missing one, throwing with its
 * resource name. Otherwise it builds the binding through the private constructor. There is no
 * inflate method here, so the caller must supply a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding {
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout cardLayout;
    public final TextView titleText;
    public final ImageView thumbnailImage;
    public final TextView subtitleText;
    public final TextView dateText;
    /**
     * Looked up with a cast to AppCompatTextView rather than TextView, so the item_tag view must
     * be that class or a subclass, or bind throws ClassCastException.
     */
    public final AppCompatTextView tagText;
    public final TextView valueText;
    public final Button menuButton;
    public final TextView statusText;
    public final ImageView badgeImage;

    private ItemCardBinding(ConstraintLayout rootView, ConstraintLayout cardLayout, TextView titleText,
            ImageView thumbnailImage, TextView subtitleText, TextView dateText, AppCompatTextView tagText,
            TextView valueText, Button menuButton, TextView statusText, ImageView badgeImage) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.valueText = valueText;
        this.menuButton = menuButton;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
    }

    /**
     * Lookup order is cardLayout, titleText, thumbnailImage, subtitleText, dateText, tagText,
     * valueText, menuButton, statusText, badgeImage; only the first missing view in that order is
     * reported, even if later ones are also absent.
     */
    public static ItemCardBinding bind(View view) {
        // Tracks the ID being looked up, so the error at the end names the view whose lookup
        // returned null.
        int id = R.id.item_card_container;
        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_card_container);
        if (cardLayout != null) {
            id = R.id.item_main_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.item_main_title);
            if (titleText != null) {
                id = R.id.item_preview_img;
                ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, R.id.item_preview_img);
                if (thumbnailImage != null) {
                    id = R.id.item_sub;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.item_sub);
                    if (subtitleText != null) {
                        id = R.id.item_tertiary;
                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.item_tertiary);
                        if (dateText != null) {
                            id = R.id.item_tag;
                            AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.item_tag);
                            if (tagText != null) {
                                id = R.id.item_amount;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.item_amount);
                                if (valueText != null) {
                                    id = R.id.item_menu;
                                    Button menuButton = (Button) ViewBindings.findChildViewById(view, R.id.item_menu);
                                    if (menuButton != null) {
                                        id = R.id.item_status;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.item_status);
                                        if (statusText != null) {
                                            id = R.id.status_alert;
                                            // badgeImage is read from status_alert, the only ID
                                            // here without the item_ prefix.
                                            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.status_alert);
                                            if (badgeImage != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; the root cast happens here, last.
                                                return new ItemCardBinding((ConstraintLayout) view, cardLayout, titleText, thumbnailImage,
                                                        subtitleText, dateText, tagText, valueText, menuButton, statusText, badgeImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the exception text; for example, a
        // missing menu button gives a message ending in the full name of item_menu.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
