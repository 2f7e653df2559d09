/*
 * Binds a view rooted in a CardView that holds a title, a WrappingGridView and a footer text. Only
 * bind is offered, so the caller inflates the view and passes it in. Each of the three ids is
 * required, and the first one missing raises a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.WrappingGridView;

import androidx.viewbinding.ViewBindings;

public final class GridCardBinding {
    private final CardView root;

    public final TextView title;

    public final WrappingGridView grid;

    public final TextView footer;

    private GridCardBinding(
            CardView root,
            TextView title,
            WrappingGridView grid,
            TextView footer
    ) {
        this.root = root;

        this.title = title;

        this.grid = grid;

        this.footer = footer;

    }

    /**
     * Ids are looked up as grid_title, grid, footer. Note that title comes from R.id.grid_title,
     * not R.id.title.
     */
    public static GridCardBinding bind(View rootView) {
        int id;
        id = R.id.grid_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (null == title) {
            throw missingId(rootView, id);
        }

        id = R.id.grid;
        WrappingGridView grid = ViewBindings.findChildViewById(rootView, id);
        if (null == grid) {
            throw missingId(rootView, id);
        }

        id = R.id.footer;
        TextView footer = ViewBindings.findChildViewById(rootView, id);
        if (null == footer) {
            throw missingId(rootView, id);
        }

        // Fails with ClassCastException if the root is not a CardView.
        return new GridCardBinding(
                (CardView) rootView,
                title,
                grid,
                footer
        );
    }

    /**
     * Returned so callers can write throw missingId(...); the message names the missing id by its
     * resource name.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
