/*
 * Stream predicate that keeps photos whose rank exceeds the held path's view count, by delegating
 * to PhotoCategoryAdapter.matchesPath.
 */
package app.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;

import java.util.function.Predicate;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class PhotoPathFilter implements Predicate {

    public final PhotoPath path;

    @Override
    public final boolean test(Object o) {
        return PhotoCategoryAdapter.matchesPath(path, (Photo) o);
    }
}
