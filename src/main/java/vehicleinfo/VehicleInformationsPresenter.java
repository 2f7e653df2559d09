/*
 * Loads a vehicle through DataRepository, keeps it and shows it, then serves the form's paint,
 * colour and warranty lists and its save. All requests deliver on the Android main thread. Only a
 * failed vehicle load reports loadFailed(true); the other failures go through onLoadError.
 */
package vehicleinfo;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import java.util.ArrayList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads the vehicle, then its paints, standard colours and warranties, and saves the form.
 */
public class VehicleInformationsPresenter extends BaseActivityPresenter {

    private final VehicleInformationsView view;
    private final DataRepository repository;
    /**
     * Set by onVehicleLoaded before the view sees the vehicle. It stays null until then, and
     * loadSite requests colours for it.
     */
    private Vehicle vehicle;

    public VehicleInformationsPresenter(VehicleInformationsView view, DataRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    public void loadVehicle(String vehicleId) {
        addSubscription(repository.getVehicle(vehicleId, DataRepository.VIEW_VEHICLE_INFORMATIONS_SHEET)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onVehicleLoaded, throwable -> view.loadFailed(true)));
    }

    private void onVehicleLoaded(Vehicle vehicle) {
        this.vehicle = vehicle;
        view.showVehicle(vehicle);
    }

    /**
     * The standard colours offered are those of the country of the vehicle's site.
     */
    public void loadSite(String siteId) {
        // Depends on loadVehicle having delivered, since the colours are asked for the stored
        // vehicle. Each list is copied into an ArrayList before the view gets it.
        addSubscription(repository.getStandardColors(vehicle)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(colors -> view.onColorsLoaded(new ArrayList<>(colors)), this::onLoadError));
    }

    public void loadPaints(Vehicle vehicle) {
        addSubscription(repository.getPaints(vehicle)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(paints -> view.showPaints(new ArrayList<>(paints)), this::onLoadError));
    }

    public void loadWarranties(Vehicle vehicle) {
        // The site id is read before the request is built, so the vehicle must carry a site.
        addSubscription(repository.getWarranties(vehicle.getSite().getSiteId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(warranties -> view.showWarranties(new ArrayList<>(warranties)), this::onLoadError));
    }

    public void saveVehicle(VehicleEdit vehicleEdit) {
        // The saved value is dropped, and a failed save also reports loadFailed(false).
        addSubscription(repository.saveVehicleInformations(vehicleEdit)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> view.onSaveSuccess(), this::onLoadError));
    }

    /**
     * A failed list or save leaves the form usable.
     */
    private void onLoadError(Throwable throwable) {
        view.loadFailed(false);
    }
}
