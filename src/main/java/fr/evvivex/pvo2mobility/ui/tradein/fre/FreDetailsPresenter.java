/*
 * Saves extra trade-in information through the DataRepository and reports back to the VehicleView.
 * saveMoreInfo observes the result on the main thread, shows the returned vehicle on success,
 * hides the loading state on error, and registers the subscription with the base presenter.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import java.util.List;

import app.tradein.VehicleView;

public class FreDetailsPresenter extends BaseActivityPresenter {
    private final DataRepository tradeInService;

    public FreDetailsPresenter(VehicleView vehicleView, DataRepository dataRepository) {
        super(vehicleView);
        this.tradeInService = dataRepository;
    }

    public static void handleSaveError(FreDetailsPresenter presenter, Throwable throwable) {
        presenter.onSaveError(throwable);
    }

    private void onSaveError(Throwable throwable) {
        ((VehicleView) this.view).hideLoading(false);
    }

    void saveMoreInfo(String vehicleId, List list) {
        io.reactivex.rxjava3.core.Observable saveTradeInMoreInfo = this.tradeInService.saveTradeInMoreInfo(vehicleId, list);
        VehicleView vehicleView = (VehicleView) this.view;
        // Fails at once if there is no view, before the request is subscribed.
        Objects.requireNonNull(vehicleView);
        // Results arrive on the Android main thread so both callbacks can update the view
        // directly.
        addSubscription(saveTradeInMoreInfo.observeOn(AndroidSchedulers.mainThread()).subscribe(vehicle -> vehicleView.showVehicle((Vehicle) vehicle),
                error -> handleSaveError(this, (Throwable) error)));
    }
}
