/*
 * Raw stream filter that keeps photos whose rank is zero, as VehiclePhotoPresenter.isUnranked
 * decides.
 */
package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;

import java.util.function.Predicate;

/**
 * The Class UnrankedPhotoPredicate.
 */
public final class UnrankedPhotoPredicate implements Predicate {

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object photoObject) {
        final Photo photo = (Photo) photoObject;
        // isUnranked unboxes getRank for the zero check, so a photo with a null rank throws
        // NullPointerException.
        return VehiclePhotoPresenter.isUnranked(photo);
    }
}
