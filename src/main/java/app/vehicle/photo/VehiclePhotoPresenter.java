package app.vehicle.photo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import path.PhotoPathCallback;

/**
 * The Class VehiclePhotoPresenter.
 */
public class VehiclePhotoPresenter extends BaseActivityPresenter {
    /**
     * Used for every save, update and delete call made by this presenter.
     */
    private final DataRepository photoRepository;

    /**
     * Instantiates a new vehicle photo presenter.
     *
     * @param baseView             the base view
     * @param photoRepositoryParam the photo repository param
     */
    public VehiclePhotoPresenter(final PhotoPathCallback baseView, final DataRepository photoRepositoryParam) {
        super(baseView);
        photoRepository = photoRepositoryParam;
    }

    /**
     * On add photo error.
     *
     * @param throwable the throwable
     */
    private void onAddPhotoError(final Throwable throwable) {
        ((PhotoPathCallback) view).onPhotoOpFinished(false);
    }


    /**
     * Add single photo to the vehicle and notify the view of the result.
     *
     * @param vehicle       to which photo is added
     * @param addedToDamage true if the photo is added to damage
     * @param photo         added photo
     */
    private void addSinglePhoto(final Vehicle vehicle, final boolean addedToDamage, final Photo photo) {
        // The photo list may be null, so it is created before the first add.
        if (vehicle.getPhotos() == null) {
            vehicle.setPhotos(new ArrayList<>());
        }
        // The list is updated before the view is told, so the view sees the new photo.
        vehicle.getPhotos().add(photo);
        ((PhotoPathCallback) view).onAddPhotoResult(addedToDamage);
    }

    /**
     * On remove photo error.
     *
     * @param throwable the throwable
     */
    private void onRemovePhotoError(final Throwable throwable) {
        ((PhotoPathCallback) view).onPhotoOpFinished(false);
    }

    /**
     * Remove the photo from the vehicle and refresh the view.
     *
     * @param vehicle Main vehicle object
     * @param photo   photo to remove
     */
    private void removePhoto(final Vehicle vehicle, final Photo photo) {
        // Builds a new list holding every photo whose id differs from the deleted one, so
        // duplicates of that id are dropped too. A list photo with a null id throws.
        vehicle.setPhotos((List) vehicle.getPhotos().stream().filter(new OtherPhotoPredicate(photo))
                .collect(Collectors.toList()));
        ((PhotoPathCallback) view).refreshUi();
    }

    /**
     * On replace photos error.
     *
     * @param throwable the throwable
     */
    private void onReplacePhotosError(final Throwable throwable) {
        ((PhotoPathCallback) view).onPhotoOpFinished(false);
    }


    /**
     * Convert photo object array to photo list.
     *
     * @param photoObjects the photo objects
     * @return the list
     */
    private static List asPhotoList(final Object[] photoObjects) {
        // Copying into Photo[] throws ArrayStoreException for any non-Photo element. Arrays.asList
        // gives a fixed-size list that cannot grow or shrink.
        return Arrays.asList(Arrays.copyOf(photoObjects, photoObjects.length, Photo[].class));
    }


    /**
     * Update photo.
     *
     * @param vehicle the vehicle
     * @param photo   the photo
     * @return the update operation
     */
    private Observable updatePhoto(final Vehicle vehicle, final Photo photo) {
        // Sends the vehicle id and the photo, with its current rank, to the repository.
        return photoRepository.updatePhoto(vehicle.getId(), photo);
    }

    /**
     * Update photo info's rank.
     *
     * @param rank  the rank
     * @param photo the photo
     */
    private static void setRankFromIndex(final int rank, final Photo photo) {
        // Stores rank + 1, so passing the highest rank 5 stores 6.
        photo.setRank(rank + 1);
    }


    /**
     * On add photos error.
     *
     * @param throwable the throwable
     */
    private void onAddPhotosError(final Throwable throwable) {
        ((PhotoPathCallback) view).onPhotoOpFinished(false);
    }

    /**
     * Have different id.
     *
     * @param photoToCompare the photo to compare
     * @param photo          the photo
     * @return the boolean
     */
    private static boolean hasDifferentId(final Photo photoToCompare, final Photo photo) {
        // Compares by id with equals. A null id on the second argument throws.
        return !photo.getId().equals(photoToCompare.getId());
    }

    /**
     * Have zero rank.
     *
     * @param photo the photo
     * @return true, if successful
     */
    private static boolean hasZeroRank(final Photo photo) {
        // Unboxes the rank, so a null rank throws.
        return photo.getRank() == 0;
    }

    /**
     * Compare photos.
     *
     * @param photo          the photo
     * @param comparingPhoto the comparing photo
     * @return the comparison result
     */
    private static int comparePhotoRanks(final Photo photo, final Photo comparingPhoto) {
        // Comparing unboxed ranks means a null rank on either photo throws.
        return photo.getRank().compareTo(comparingPhoto.getRank());
    }

    /**
     * Comparator for photos.
     *
     * @param photo1 the first photo
     * @param photo2 the second photo
     * @return the comparison result
     */
    private static int compareRanks(final Photo photo1, final Photo photo2) {
        // Same ordering as comparePhotoRanks. A null rank on either photo throws.
        return photo1.getRank().compareTo(photo2.getRank());
    }


    /**
     * Save a single photo.
     *
     * @param vehicle       the vehicle
     * @param photoPaths    the photo paths
     * @param photoPathId   the photo path id
     * @param category      the category
     * @param startRank     the start rank
     * @param addedToDamage true if the photo is added to damage
     * @param index         the index
     * @return the save operation
     */
    private Observable savePhotoAt(final Vehicle vehicle, final List photoPaths, final String photoPathId, final String category,
                               final int startRank, final boolean addedToDamage, final int index) {
        // Each path gets index + startRank: with startRank 4, three paths are saved at 4, 5 and 6.
        // The index also picks the path.
        return photoRepository.savePhoto(vehicle.getId(), (String) photoPaths.get(index),
                photoPathId, category, index + startRank, addedToDamage, false);
    }

    /**
     * Convert photo object array to photo list.
     *
     * @param photoObjects the photo objects
     * @return the list
     */
    private static List toPhotoList(final Object[] photoObjects) {
        // Same conversion as asPhotoList. A non-Photo element throws ArrayStoreException.
        return Arrays.asList(Arrays.copyOf(photoObjects, photoObjects.length, Photo[].class));
    }

    /**
     * Upload several photos.
     *
     * @param vehicle        the vehicle
     * @param pathPhotosList the path photos list
     * @param photoPathId    the photo path id
     * @param category       the category
     * @param addedToDamage  true if the photos are added to damage
     */
    public void uploadPhotos(final Vehicle vehicle, final List pathPhotosList, final String photoPathId,
                             final String category, final boolean addedToDamage) {

        /* Calculate the rank for the new photos. */
        int rank = 0;
        // Damage photos skip this block and keep startRank 0, so they are saved with ranks 0, 1, 2
        // and so on.
        if (!addedToDamage) {
            // The size check avoids calling get() on an empty max. A null rank among the photos
            // throws.
            if (vehicle.getPhotos() != null && vehicle.getPhotos().size() > 0) {
                rank = vehicle.getPhotos().stream().max(VehiclePhotoPresenter::compareRanks).get().getRank();
            }

            // New ranks never start below the number of path views. With max rank 3 and 8 path
            // views, rank becomes 8 and the first photo gets 9.
            if (vehicle.getPhotoPath() != null && vehicle.getPhotoPath().getPhotoPathViews() != null && rank < vehicle.getPhotoPath().getPhotoPathViews().size()) {
                rank = vehicle.getPhotoPath().getPhotoPathViews().size();
            }
            // Moves to the first rank after the highest one in use.
            rank++;
        }
        // Copied to a final local because the lambda below can only capture effectively final
        // values.
        final int startRank = rank;

        /* Add all photos. */
        addSubscription(
                Observable.zip(
                        (Iterable) IntStream.range(0, pathPhotosList.size()).mapToObj(index -> savePhotoAt(vehicle, pathPhotosList,
                                photoPathId, category, startRank, addedToDamage, index))
                                .collect(Collectors.toList()),
                        photoObjects -> this.toPhotoList((Object[]) photoObjects))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(photos -> this.addPhotos(vehicle, (List) photos),
                                throwable -> this.onAddPhotosError((Throwable) throwable)));
    }


    /**
     * Add several photos to the vehicle and notify the view of the result.
     *
     * @param vehicle       to which photo is added
     * @param photosToAdd   added photos
     */
    private void addPhotos(final Vehicle vehicle, final List photosToAdd) {
        // The photo list may be null, so it is created before appending.
        if (vehicle.getPhotos() == null) {
            vehicle.setPhotos(new ArrayList<>());
        }
        // Appended in the order received, without sorting.
        vehicle.getPhotos().addAll(photosToAdd);
        ((PhotoPathCallback) view).refreshUi();
    }

    /**
     * Replace old photos by the new ones.
     *
     * @param vehicle              Main vehicle object
     * @param photosToUpdate       the photos to update
     * @param updatedVehiclePhotos The photos returned by the update
     */
    private void replacePhotos(final Vehicle vehicle, final List photosToUpdate, final List updatedVehiclePhotos) {
        // Works on a copy and installs it with setPhotos, so the old list object is never changed
        // here. A null photo list throws.
        final List photosCopy = new ArrayList<>(vehicle.getPhotos());
        // Removing must come before adding. Otherwise updated copies equal to the old ones would
        // be removed as well. Matching uses Photo.equals.
        photosCopy.removeAll(photosToUpdate);
        photosCopy.addAll(updatedVehiclePhotos);
        // Swapped in before refreshUi, so the view reads the merged list.
        vehicle.setPhotos(photosCopy);

        ((PhotoPathCallback) view).refreshUi();
    }

    /**
     * Wrapper for {@link #updatePhoto(Vehicle, Photo)}.
     *
     * @param presenterInstance the presenter
     * @param vehicle the vehicle
     * @param photo the photo
     * @return the update operation
     */
    public static Observable updatePhotoFor(final VehiclePhotoPresenter presenterInstance, final Vehicle vehicle, final Photo photo) {
        // Static entry point that lets VehiclePhotoUpdateFunction reach the private updatePhoto.
        return presenterInstance.updatePhoto(vehicle, photo);
    }

    /**
     * Update the ranks of the given photos.
     *
     * @param vehicle        the vehicle to update
     * @param photosToUpdate the photos to update
     */
    public void reorderPhotos(final Vehicle vehicle, final List photosToUpdate) {

        // Unlike uploadPhotos, a null photo list is not handled here and throws.
        int rank;
        rank = 0;
        final Optional maxRank = vehicle.getPhotos().stream().max(VehiclePhotoPresenter::comparePhotoRanks);
        // With no photos the base stays 0, so unranked photos get rank 1.
        if (maxRank.isPresent()) {
            rank = ((Photo) maxRank.get()).getRank();
        }

        // Same lower bound as uploadPhotos but with no increment, because applyRank adds one. With
        // max 3 and 8 path views, every unranked photo gets 9.
        if (vehicle.getPhotoPath() != null && vehicle.getPhotoPath().getPhotoPathViews() != null && rank < vehicle.getPhotoPath().getPhotoPathViews().size()) {
            rank = vehicle.getPhotoPath().getPhotoPathViews().size();
        }

        /* Give a rank to the photos at rank 0. */
        photosToUpdate.stream().filter(new UnrankedPhotoPredicate()).forEach(new RankAssigningConsumer(rank));

        /* Update the given photos. */
        addSubscription(
                Observable.zip(
                        (Iterable) photosToUpdate.stream()
                                .map(new VehiclePhotoUpdateFunction(this, vehicle)).collect(Collectors.toList()),
                        photoObjects -> asPhotoList(((Object[]) photoObjects)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(photoObjs -> replacePhotos(vehicle, photosToUpdate, (List) photoObjs),
                                throwable -> onReplacePhotosError((Throwable) throwable)));
    }

    /**
     * Remove photo from vehicle.
     *
     * @param vehicleToUpdate Main vehicle object
     * @param photo           Photo to be deleted
     */
    public void deletePhoto(final Vehicle vehicleToUpdate, final Photo photo) {
        // The photo leaves the local list only after the repository delete succeeds. On error the
        // list is left unchanged.
        addSubscription(photoRepository.deletePhoto(vehicleToUpdate.getId(), photo.getId(), photo.isDamage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> removePhoto(vehicleToUpdate, photo),
                throwable -> onRemovePhotoError((Throwable) throwable)));
    }

    /**
     * Verify if the photo has no rank yet.
     *
     * @param photo for which photo its verified
     * @return true -> rank is 0, false -> otherwise
     */
    public static boolean isUnranked(final Photo photo) {
        // Static so UnrankedPhotoPredicate can call it.
        return hasZeroRank(photo);
    }

    /**
     * Set the photo's rank to the one following the given rank.
     *
     * @param rank  the rank
     * @param photo the photo
     */
    public static void applyRank(final int rank, final Photo photo) {
        // Stores rank + 1. Static so RankAssigningConsumer can call it.
        setRankFromIndex(rank, photo);
    }

    /**
     * Upload a photo.
     *
     * @param vehicle       the vehicle receiving the photo
     * @param photoPath     the photo path
     * @param photoPathView the photo path view
     * @param addedToDamage true if the photo is added to damage
     */
    public void uploadPhoto(final Vehicle vehicle, final String photoPath, final PhotoPathView photoPathView,
                            final boolean addedToDamage) {
        /* Save the photo and add it to the vehicle. */
        final Integer plateId = vehicle.getPhotoPath() != null ? vehicle.getPhotoPath().getId() : null;
        // The plate id is null when the vehicle has no photo path. addedToDamage is not sent to
        // the repository; it only reaches the view.
        addSubscription(photoRepository.savePhoto(vehicle.getId(), photoPath, plateId, photoPathView).observeOn(AndroidSchedulers.mainThread()).subscribe(
                photo -> this.addSinglePhoto(vehicle, addedToDamage, (Photo) photo),
                throwable -> this.onAddPhotoError((Throwable) throwable)));
    }

    /**
     * Predicate used to filter out photo in vehicle.
     *
     * @param photoToDelete photo to delete
     * @param photo         comparing photo
     * @return true -> not the same photo, false -> the same photo
     */
    public static boolean isOtherPhoto(final Photo photoToDelete, final Photo photo) {
        // True means the photo is kept when filtering.
        return hasDifferentId(photoToDelete, photo);
    }
}
