package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;

import java.util.function.Predicate;

/**
 * The Class OtherPhotoPredicate.
 */
public final class OtherPhotoPredicate implements Predicate {
    /**
     * Photo to delete.
     */
    public final Photo photo;

    /**
     * Instantiates a new other photo predicate.
     *
     * @param photoToDelete the photo to delete
     */
    public OtherPhotoPredicate(final Photo photoToDelete) {
        // The deleted photo whose id every list element is compared against.
        photo = photoToDelete;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object photoObject) {
        // True keeps the element. An element with a null id throws in the id comparison.
        final Photo photoToCompare = (Photo) photoObject;
        return VehiclePhotoPresenter.isOtherPhoto(photo, photoToCompare);
    }
}
