/*
 * Connects AccessoriesView to DataRepository. Each public method starts one repository call,
 * observes it on the Android main thread and registers it with addSubscription. Loaded catalogues
 * go to showEquipment, saved vehicles go to onEquipmentsUpdated with their equipment, and
 * deletions go to onDeleteSuccess. Each error handler calls setLoading(false) without using the
 * error.
 */
package app.tradein.accessories;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import app.data.DataRepository;

import java.util.Objects;

import java.util.List;

public class AccessoriesPresenter extends BasePresenter {
    private final DataRepository repository;

    protected AccessoriesPresenter(AccessoriesView accessoriesView, DataRepository dataRepository) {
        super(accessoriesView);
        this.repository = dataRepository;
    }

    private void onDeleteError(Throwable error) {
        ((AccessoriesView) this.view).setLoading(false);
    }

    private void onAccessoriesError(Throwable error) {
        ((AccessoriesView) this.view).setLoading(false);
    }

    private void onSaveSuccess(Vehicle vehicle) {
        ((AccessoriesView) this.view).onEquipmentsUpdated(vehicle.getEquipments());
    }

    private void onSaveError(Throwable error) {
        ((AccessoriesView) this.view).setLoading(false);
    }

    private void fetchAccessories(VehicleEdit vehicleEdit) {
        Observable request = this.repository.getAccessories(vehicleEdit);
        AccessoriesView view = (AccessoriesView) this.view;
        // This fails at call time if the presenter has no view, rather than later inside the
        // callback; the lambda then uses this captured view.
        Objects.requireNonNull(view);
        addSubscription(request.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> view.showEquipment((List) result),
                error -> onAccessoriesError((Throwable) error)));
    }

    /**
     * procedure is the equipment's techId, as the fragment passes it.
     */
    public void deleteEquipment(String vehicleId, Long procedure) {
        Completable request = this.repository.deleteEquipment(vehicleId, procedure);
        AccessoriesView view = (AccessoriesView) this.view;
        Objects.requireNonNull(view);
        addSubscription(request.observeOn(AndroidSchedulers.mainThread()).subscribe(() -> view.onDeleteSuccess(), error -> onDeleteError((Throwable) error)));
    }

    public void loadAccessories(VehicleEdit vehicleEdit) {
        fetchAccessories(vehicleEdit);
    }

    /**
     * Unlike the other calls, the view is looked up only when the result arrives, through
     * onSaveSuccess.
     */
    public void saveEquipment(String vehicleId, Equipment equipment) {
        addSubscription(this.repository.saveEquipment(vehicleId, equipment)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSaveSuccess((Vehicle) result),
                        error -> onSaveError((Throwable) error)));
    }
}
