package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import java.util.function.Function;

/**
 * Maps each picked photo (a data URI) to its save through VehiclePhotoUploadPresenter.savePhotoFor,
 * with the presenter, vehicle, category and subcategory captured at construction.
 */
public final class SavePhotoMapper implements Function {
    public final VehiclePhotoUploadPresenter presenter;
    public final Vehicle vehicle;
    public final String category;
    public final String subcategory;

    public SavePhotoMapper(VehiclePhotoUploadPresenter presenter, Vehicle vehicle, String category, String subcategory) {
        this.presenter = presenter;
        this.vehicle = vehicle;
        this.category = category;
        this.subcategory = subcategory;
    }

    @Override
    public final Object apply(Object photoPath) {
        return VehiclePhotoUploadPresenter.savePhotoFor(this.presenter, this.vehicle, this.category, this.subcategory, (String) photoPath);
    }
}
