/*
 * Presenter for SaleActivity, doing network work through DataRepository and reporting back through
 * the VehicleBinder interface. Loading fetches the vehicle and the site's price configuration
 * together. Saving either stores the selling price and then updates the vehicle, or updates the
 * vehicle alone; each success rebinds the returned vehicle, and each failure reports an error to
 * the view. Results are observed on the Android main thread, and every subscription goes through
 * addSubscription.
 */
package fr.evvivex.pvo2mobility.ui.stock.sale;

import io.reactivex.rxjava3.core.Observable;

import app.ui.binding.VehicleBinder;

import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class SaleActivityPresenter extends BaseActivityPresenter {

    private final VehicleBinder view;
    private final DataRepository vehicleRepository;

    SaleActivityPresenter(final VehicleBinder view, final DataRepository vehicleRepository) {
        super(view);
        this.view = view;
        this.vehicleRepository = vehicleRepository;
    }

    /**
     * zip emits only after both sources have emitted, pairing the vehicle at index 0 with the
     * PriceConfig at index 1; an error from either goes to onLoadError.
     */
    void loadVehicle(Vehicle vehicle) {
        addSubscription(
                Observable.zip(vehicleRepository.getVehicle(vehicle.getId(), "sellingInformationSheet"),
                        vehicleRepository.getPriceConfig(vehicle.getSite().getSiteId()),
                        (s, p) -> new Object[] {
                                s, p
                        }
                )
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                vehicleConfig -> this.onVehicleAndConfigLoaded((Object[]) vehicleConfig),
                                this::onLoadError
                        )
        );
    }

    /**
     * Completion chains into updateVehiclePriceValue, so the vehicle update always follows a
     * successful price save.
     */
    void saveVehiclePrice(Vehicle vehicle) {
        addSubscription(vehicleRepository.saveVehiclePrice(vehicle.getId(), "SELLING", vehicle.getSellingPrice())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        () -> this.onPriceSaved(vehicle),
                        this::onSaveError
                )

        );
    }

    void updateVehiclePriceValue(Vehicle vehicle) {
        addSubscription(
                vehicleRepository.updateVehiclePriceValue("sellingInformationSheet", vehicle)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                this::onPriceUpdated,
                                this::onUpdateError
                        )
        );
    }

    private void onVehicleAndConfigLoaded(final Object[] vehicleConfig) {
        // Passes the configuration's default rate and rate list, so only this bind resets vatRate
        // and rebuilds the VAT spinner.
        view.bindVehicle((Vehicle)vehicleConfig[0], ((PriceConfig) vehicleConfig[1]).getVatRate(), ((PriceConfig) vehicleConfig[1]).getVatRates());
    }

    private void onLoadError(Throwable t) {
        view.showLoadError(true);
    }

    private void onPriceSaved(final Vehicle vehicle) {
        updateVehiclePriceValue(vehicle);
    }

    private void onSaveError(Throwable throwable) {
        view.showLoadError(false);
    }

    private void onPriceUpdated(final Vehicle vehicle) {
        // The -1 and null keep the view's current VAT rate and spinner.
        view.bindVehicle(vehicle, -1, null);
    }

    private void onUpdateError(Throwable throwable) {
        view.showLoadError(false);
    }
}
