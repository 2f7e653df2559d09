/*
 * Binds a view rooted in a LinearLayout that holds a card, a PhotoImageView and a caption. It uses
 * the same three ids as CardItemBinding, but here the photo view must be a PhotoImageView. Only
 * bind is offered, so the caller inflates the view, and each id is required.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.common.photo.PhotoImageView;

import androidx.viewbinding.ViewBindings;

public final class PhotoCardBinding {
    private final LinearLayout root;

    public final CardView card;

    public final PhotoImageView photo;

    public final TextView caption;

    private PhotoCardBinding(
            LinearLayout root,
            CardView card,
            PhotoImageView photo,
            TextView caption
    ) {
        this.root = root;

        this.card = card;

        this.photo = photo;

        this.caption = caption;

    }

    /**
     * Lookups run card, photo, caption and stop at the first absent id with a NullPointerException
     * that names it.
     */
    public static PhotoCardBinding bind(View rootView) {
        int id;
        id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (null == card) {
            throw missingId(rootView, id);
        }

        id = R.id.photo;
        PhotoImageView photo = ViewBindings.findChildViewById(rootView, id);
        if (null == photo) {
            throw missingId(rootView, id);
        }

        id = R.id.caption;
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (null == caption) {
            throw missingId(rootView, id);
        }

        // Fails with ClassCastException if rootView is not a LinearLayout.
        return new PhotoCardBinding(
                (LinearLayout) rootView,
                card,
                photo,
                caption
        );
    }

    /**
     * Returned so callers can write throw missingId(...); the message uses the id's resource name.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
