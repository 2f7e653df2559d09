/*
 * Wraps the inflated photo list screen in typed view fields. inflate builds the layout with no
 * parent and hands the root to bind. bind looks up six required children by id and casts each into
 * the private constructor. The fields are final and set once, so the binding is a fixed snapshot
 * of the views found at creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.evvivex.pvo2mobility.R;

/**
 * View binding of activity_photo_list: the scrolling content (vehicle summary, path grid, photo
 * list) under the add button and the delete drop zone.
 */
public final class ActivityPhotoListBinding {
    /**
     * The layout root, cast from the view given to bind; a root that is not a FrameLayout fails
     * there with ClassCastException.
     */
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView pathTitle;
    public final RecyclerView pathGrid;
    public final RecyclerView photoList;
    public final FloatingActionButton addButton;
    public final FloatingActionButton dropZone;

    private ActivityPhotoListBinding(FrameLayout rootView, NestedScrollView scrollView, TextView pathTitle,
            RecyclerView pathGrid, RecyclerView photoList, FloatingActionButton addButton, FloatingActionButton dropZone) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.pathTitle = pathTitle;
        this.pathGrid = pathGrid;
        this.photoList = photoList;
        this.addButton = addButton;
        this.dropZone = dropZone;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPhotoListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params from the XML are
        // dropped, and the returned view is attached to nothing.
        return bind(inflater.inflate(R.layout.activity_photo_list, null, false));
    }

    public static ActivityPhotoListBinding bind(View rootView) {
        // The order of ids fixes the indexes read in the constructor call below: index 0 is the
        // scroll view and 5 the drop zone.
        int[] ids = {R.id.scroll_view, R.id.path_title, R.id.path_grid, R.id.photo_list, R.id.add_button, R.id.drop_zone};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id. For example, with path_grid absent, scroll_view and
            // path_title are found, the third lookup returns null, and the message carries
            // path_grid's full resource name.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the view's real class in the layout, or it throws
        // ClassCastException.
        return new ActivityPhotoListBinding((FrameLayout) rootView, (NestedScrollView) views[0], (TextView) views[1],
                (RecyclerView) views[2], (RecyclerView) views[3], (FloatingActionButton) views[4], (FloatingActionButton) views[5]);
    }
}
