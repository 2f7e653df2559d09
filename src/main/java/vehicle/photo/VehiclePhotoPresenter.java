/*
 * Runs photo delete and replace actions for a vehicle screen. Each public call starts a repository
 * request, moves its result onto the Android main thread, and registers it with addSubscription
 * from the base presenter. The success handlers change the in-memory Vehicle and ReclamationCost
 * photo lists and set the view's loading state. Each failure calls handleLoadResult(false) on the
 * view.
 */
package vehicle.photo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.net.Uri;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import app.util.ImageUtils;

import java.io.File;
import java.io.IOException;

public class VehiclePhotoPresenter extends BaseActivityPresenter {

    private final DataRepository photoService;

    public VehiclePhotoPresenter(VehiclePhotoView photoView, DataRepository photoService) {
        super(photoView);
        this.photoService = photoService;
    }

    private void onPhotoDeleted(Vehicle vehicle, Photo photo) {
        // The photo is removed only after the server confirms, so a failed delete leaves the local
        // list as it was.
        vehicle.getPhotos().remove(photo);
        ((VehiclePhotoView) view).setLoading(true);
    }

    private void onDeleteError(Throwable t) {
        ((VehiclePhotoView) view).handleLoadResult(false);
    }

    private void onReclamationPhotoDeleted(Vehicle vehicle, Photo photo, ReclamationCost reclamationCost) {
        vehicle.getPhotos().remove(photo);
        // The photo is also removed from the cost's own list, so both collections match the
        // server.
        reclamationCost.getPhotos().remove(photo);
        ((VehiclePhotoView) view).setLoading(true);
    }

    private void onReclamationDeleteError(Throwable t) {
        ((VehiclePhotoView) view).handleLoadResult(false);
    }

    private void onPhotoUpdated(Photo photo, Photo updatedPhoto) {
        // Only the URL is copied into the existing Photo, so other references to that object see
        // the new image.
        photo.setUrl(updatedPhoto.getUrl());
        ((VehiclePhotoView) view).setLoading(false);
    }

    private void onPhotoUpdateError(Throwable t) {
        ((VehiclePhotoView) view).handleLoadResult(false);
    }

    public void deletePhoto(Vehicle vehicle, Photo photo) {
        // Photo deletes are passed the damage flag along with both ids.
        addSubscription(photoService.deletePhoto(vehicle.getId(), photo.getId(), photo.isDamage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onPhotoDeleted(vehicle, photo),this::onDeleteError));
    }

    public void deleteReclamationPhoto(Vehicle vehicle, ReclamationCost reclamationCost, Photo photo) {
        addSubscription(photoService.deletePhoto(vehicle.getId(), photo.getId(), photo.isDamage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onReclamationPhotoDeleted(vehicle, photo, reclamationCost),this::onReclamationDeleteError));
    }

    public void updatePhoto(Vehicle vehicle, Photo photo, Uri uri) {
        // A null Uri does nothing: no request is sent and the view gets no callback.
        if (uri != null) {
            try {
                // The file is read and encoded into a data URI before the request is built, so an
                // IOException is reported to the view and no request starts.
                addSubscription(photoService.updatePhoto(vehicle.getId(), photo, ImageUtils.fileToDataUri(new File(uri.getPath())))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updatedPhoto -> onPhotoUpdated(photo, updatedPhoto), this::onPhotoUpdateError));
            } catch (IOException e) {
                ((VehiclePhotoView) view).handleLoadResult(false);
            }
        }
    }
}
