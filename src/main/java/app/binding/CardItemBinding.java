/*
 * Binds an item view rooted in a LinearLayout, exposing a card, an image and a text view. Only
 * bind is offered, so the caller inflates the view and passes it in; all three ids are required,
 * and a missing one raises a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
    private final LinearLayout root;

    public final CardView card;

    public final ImageView icon;

    public final TextView title;

    private CardItemBinding(
            LinearLayout root,
            CardView card,
            ImageView icon,
            TextView title
    ) {
        this.root = root;

        this.card = card;

        this.icon = icon;

        this.title = title;

    }

    /**
     * The fields do not share their ids' names: icon holds R.id.photo and title holds
     * R.id.caption. Lookups run card, photo, caption and stop at the first that is absent.
     */
    public static CardItemBinding bind(View rootView) {
        int id;
        id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (null == card) {
            throw missingId(rootView, id);
        }

        id = R.id.photo;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (null == icon) {
            throw missingId(rootView, id);
        }

        id = R.id.caption;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (null == title) {
            throw missingId(rootView, id);
        }

        // Fails with ClassCastException if rootView is not a LinearLayout.
        return new CardItemBinding(
                (LinearLayout) rootView,
                card,
                icon,
                title
        );
    }

    /**
     * Built and returned rather than thrown, so each check can read throw missingId(...); the
     * message carries the id's resource name.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
