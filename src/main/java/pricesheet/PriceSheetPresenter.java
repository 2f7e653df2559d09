package pricesheet;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads the vehicle's selling price sheet and its site's price configuration, and saves the
 * selling price.
 */
public class PriceSheetPresenter extends BaseActivityPresenter {

    private final PriceSheetView view;
    private final DataRepository repository;

    public PriceSheetPresenter(PriceSheetView view, DataRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    /**
     * The price configuration is asked once the vehicle is shown, since the margin computation
     * needs both.
     */
    public void loadVehicle(String vehicleId) {
        addSubscription(repository.getVehicle(vehicleId, DataRepository.VIEW_SELLING_PRICE)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onVehicleLoaded, throwable -> view.onLoadResult(true)));
    }

    /**
     * Reloads the sheet as the server has it now; a failure leaves the sheet shown.
     */
    public void reloadVehicle(String vehicleId) {
        addSubscription(repository.getVehicle(vehicleId, DataRepository.VIEW_SELLING_PRICE)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onVehicleLoaded, throwable -> view.onLoadResult(false)));
    }

    private void onVehicleLoaded(Vehicle vehicle) {
        view.showVehicle(vehicle);
        if (vehicle.getSite() != null) {
            addSubscription(repository.getPriceConfig(vehicle.getSite().getSiteId())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(view::onPriceConfigLoaded, throwable -> view.onLoadResult(false)));
        }
    }

    public void savePriceSheet(Vehicle vehicle) {
        addSubscription(repository.saveVehiclePrice(vehicle.getId(), "SELLING", vehicle.getSellingPrice())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view::onSaveSucceeded, throwable -> view.onLoadResult(false)));
    }
}
