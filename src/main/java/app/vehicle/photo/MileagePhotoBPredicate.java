/*
 * Raw stream filter that keeps only the photos PhotoListActivity.isMileagePhotoB accepts.
 */
package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;

import java.util.function.Predicate;

/**
 * The Class MileagePhotoBPredicate.
 */
public final class MileagePhotoBPredicate implements Predicate {

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object photoObject) {
        // The raw Predicate takes Object, so a non-Photo element throws ClassCastException here.
        final Photo item = (Photo) photoObject;
        return PhotoListActivity.isMileagePhotoB(item);
    }
}
