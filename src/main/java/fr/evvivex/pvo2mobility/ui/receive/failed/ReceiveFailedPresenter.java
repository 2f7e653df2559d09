/*
 * Retries a vehicle reception through DataRepository.validateReceiveNoCost with the "sheetReceive"
 * argument and reports the outcome to the view on the Android main thread. Success calls
 * view.onBackPressed, which in ReceiveFailedActivity moves on to the congrats screen. Any error
 * calls handleLoadError(false).
 */
package fr.evvivex.pvo2mobility.ui.receive.failed;

import app.failed.ReceiveFailedView;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReceiveFailedPresenter extends BaseActivityPresenter<ReceiveFailedView> {

    private final DataRepository service;

    ReceiveFailedPresenter(ReceiveFailedView view, DataRepository service) {
        super(view);
        this.service = service;
    }

    public void validateReceive(String vehicleId) {
        // The subscription is handed to addSubscription, and the result is observed on the main
        // thread so the callbacks can touch views.
        addSubscription(service.validateReceiveNoCost(vehicleId, "sheetReceive")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(vehicle -> onValidateSuccess(vehicle), error -> onValidateError(error)));
    }

    // -----------------
    // HTTP
    // -----------------

    private void onValidateSuccess(Vehicle vehicle) {
        view.onBackPressed();
    }

    private void onValidateError(Throwable error) {
        view.handleLoadError(false);
    }
}
