package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import java.util.function.Function;

/**
 * The Class VehiclePhotoUpdateFunction.
 */
public final class VehiclePhotoUpdateFunction implements Function {
    /**
     * The presenter is needed because updatePhoto is an instance method, reached through the
     * static updatePhotoFor.
     */
    public final VehiclePhotoPresenter presenter;
    public final Vehicle vehicle;

    /**
     * Instantiates a new vehicle photo update function.
     *
     * @param vehiclePhotoPresenter Presenter instance.
     * @param currentVehicle        Current vehicle.
     */
    public VehiclePhotoUpdateFunction(final VehiclePhotoPresenter vehiclePhotoPresenter, final Vehicle currentVehicle) {
        // Every photo mapped by this function is updated against this same vehicle.
        presenter = vehiclePhotoPresenter;
        vehicle = currentVehicle;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object apply(final Object photoObject) {
        // Returns the pending update operation, not an updated photo. reorderPhotos collects one
        // per photo.
        final Photo photo = (Photo) photoObject;
        return VehiclePhotoPresenter.updatePhotoFor(presenter, vehicle, photo);
    }
}
