package app.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;

import java.util.function.Function;

/**
 * Groups the photo list by category: the key of a photo is its type ("" without one).
 */
public final class PhotoTypeKeyFunction implements Function<Photo, String> {
    @Override
    public String apply(Photo photo) {
        return PhotoCategoryAdapter.getCategory(photo);
    }
}
