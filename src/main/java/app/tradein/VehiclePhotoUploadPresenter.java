/*
 * Uploads several photo parts of a vehicle at once and attaches the results. uploadPhotos turns
 * each part into an upload Observable through SavePhotoMapper and zips them so the photos arrive
 * together in part order. On the main thread it then appends them to the vehicle's photo list,
 * creating that list if it is null, and tells the PhotoListView to show photos. Any failure calls
 * onLoadResult(false).
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;
import app.vehicle.photo.PhotoListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VehiclePhotoUploadPresenter extends BaseActivityPresenter {

    private final DataRepository repository;

    public VehiclePhotoUploadPresenter(PhotoListView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * Static entry point that forwards to the private savePhoto, so code holding a presenter
     * reference can start one upload.
     */
    public static Observable savePhotoFor(VehiclePhotoUploadPresenter presenter, Vehicle vehicle, String photoPart, String type, String photoPath) {
        return presenter.savePhoto(vehicle, photoPart, type, photoPath);
    }

    private Observable savePhoto(Vehicle vehicle, String photoPart, String type, String photoPath) {
        return repository.savePhoto(vehicle.getId(), photoPath, photoPart, type, 0, true, false);
    }

    public void uploadPhotos(Vehicle vehicle, List photoParts, String type, String photoPath) {
        // zip emits once every per-part upload has emitted. An empty photoParts list gives no
        // sources, so the zip completes without emitting and nothing is attached.
        this.addSubscription(
                Observable.zip((Iterable) photoParts.stream().map(new SavePhotoMapper(this, vehicle, type, photoPath)).collect(Collectors.toList()), values -> toPhotoList((Object[]) values)).observeOn(AndroidSchedulers.mainThread()).subscribe(photos -> attachPhotos(vehicle, (List) photos), error -> onUploadError((Throwable) error))
        );
    }

    private static List toPhotoList(Object[] values) {
        // Each value is stored into a Photo[], so a non-Photo value would throw
        // ArrayStoreException.
        return Arrays.asList(Arrays.copyOf(values, values.length, Photo[].class));
    }

    private void attachPhotos(Vehicle vehicle, List photos) {
        if (vehicle.getPhotos() == null) {
            vehicle.setPhotos(new ArrayList());
        }
        vehicle.getPhotos().addAll(photos);
        ((PhotoListView) this.view).showPhotos();
    }

    private void onUploadError(Throwable throwable) {
        ((PhotoListView) this.view).onLoadResult(false);
    }

}
