package path;

import androidx.core.widget.NestedScrollView;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;

import photo.list.PhotoListView;

/**
 * The photo list screen as its presenter, its grids and its draggable photos see it.
 */
public interface PhotoPathCallback extends PhotoListView {

    /** Shows the vehicle's photos again after a change. */
    void refreshUi();

    /** A photo was saved; with swap set, capture goes on with the next empty path slot. */
    void onAddPhotoResult(boolean swap);

    /** An add, reorder or delete request ended (false: it failed). */
    void onPhotoOpFinished(boolean success);

    /** An empty slot was tapped: add a photo for this path view (null: no path view). */
    void onAddPhotoRequested(PhotoPathView photoPathView);

    /** A photo dragged from the left slot was dropped on the right one. */
    void onPhotoPairSwapped(PhotoPathView left, Photo leftPhoto, PhotoPathView right, Photo rightPhoto);

    /** Shows the delete drop zone while a photo is dragged. */
    void setDropHighlight(boolean active);

    /** The view scrolled while a photo is dragged near its edges. */
    NestedScrollView getScrollView();
}
