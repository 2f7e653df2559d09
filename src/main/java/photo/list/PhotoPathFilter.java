/*
 * Matches Photo objects belonging to one fixed photo path, delegating the check to
 * PhotoPathListViewHolder.isPhotoInPath; any non-Photo argument fails the cast with
 * ClassCastException.
 */
package photo.list;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;
import fr.evvivex.pvo2mobility.ui.common.photo.pathlist.PhotoPathListViewHolder;

import java.util.function.Predicate;

public final class PhotoPathFilter implements Predicate {
    public final PhotoPath photoPath;
    public PhotoPathFilter(PhotoPath photoPath) {
        this.photoPath = photoPath;
    }
    public final boolean test(Object object) {
        return PhotoPathListViewHolder.isPhotoInPath(this.photoPath, (Photo)object);
    }
}
