/*
 * Binds a list layout whose LinearLayout root contains a placeholder view, a progress bar, a
 * recycler list and a frame layout. inflate builds the layout detached, optionally attaches it,
 * then calls bind. bind casts the root first, then resolves the four children by id, throwing on
 * the first one missing, and returns a binding whose root and content fields hold the same
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class ListProgressBinding {
    private final LinearLayout root;
    public final LinearLayout content;
    /**
     * placeholder is typed as plain View, so its lookup applies no cast and accepts any view type
     * under placeholder_padding.
     */
    public final View placeholder;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final FrameLayout frame;

    private ListProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout) {
        this.root = rootView;
        this.content = linearLayout;
        this.placeholder = view;
        this.progress = progressBar;
        this.recycler = recyclerView;
        this.frame = frameLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ListProgressBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without layout params from any container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ListProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the inflated root itself, which bind
        // requires. The parent only supplies layout params.
        final View root = inflater.inflate(R.layout.list_progress, parent, false);
        // A true attachToParent with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListProgressBinding bind(@NonNull View rootView) {
        // id is final, so each path out of the block assigns it exactly once before the read
        // below, and the compiler checks this.
        final int id;
        missingId:
        {
            // The root view itself is also exposed as the content layout.
            final LinearLayout content = (LinearLayout) rootView;

            // Because the root was cast before this lookup, a root that is not a LinearLayout
            // throws ClassCastException before any child id is checked.
            final View placeholderPadding = ViewBindings.findChildViewById(rootView, R.id.placeholder_padding);
            if (placeholderPadding == null) {
                id = R.id.placeholder_padding;
                break missingId;
            }

            final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                id = R.id.progress;
                break missingId;
            }

            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_recycler_view);
            if (recyclerView == null) {
                id = R.id.list_recycler_view;
                break missingId;
            }

            final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_load_more);
            if (frame == null) {
                id = R.id.frame_load_more;
                break missingId;
            }

            // root and content receive the same object, so layout changes made through either
            // field act on one view.
            return new ListProgressBinding((LinearLayout) rootView, content, placeholderPadding, progress, recyclerView, frame);
        }

        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
