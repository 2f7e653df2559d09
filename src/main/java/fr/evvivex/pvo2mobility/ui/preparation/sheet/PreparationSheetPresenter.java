package fr.evvivex.pvo2mobility.ui.preparation.sheet;

import app.data.DataRepository;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopActionEnum;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads the vehicle with its workshop steps and sends the workshop actions. The vehicle the server
 * returns after an action replaces the shown one, so the steps are refreshed from it.
 */
class PreparationSheetPresenter extends BaseActivityPresenter<PreparationSheetView> {

    private final DataRepository repository;

    PreparationSheetPresenter(PreparationSheetView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    private void onLoadError(Throwable error) {
        this.view.onLoadError(false);
    }

    private void onActionDone(Vehicle vehicle) {
        this.view.onActionDone();
        this.view.showVehicle(vehicle);
    }

    public void loadVehicle(String vehicleId) {
        this.addSubscription(this.repository.getVehicle(vehicleId, DataRepository.VIEW_WORKSHOP_SHEET)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this.view::showVehicle, this::onLoadError));
    }

    public void sendAction(Vehicle vehicle, WorkShopActionEnum action) {
        this.addSubscription(this.repository.workShopAction(vehicle, action).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onActionDone, this::onLoadError));
    }
}
