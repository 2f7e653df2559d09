/*
 * Runs the repository calls behind the equipment screen: loading the equipment list and
 * accessories, saving one equipment, and deleting one by vehicle id and tech id. Each call
 * observes its result on the Android main thread, is registered through addSubscription, and
 * reports to the EquipmentView passed to the base class. start only triggers the equipment load,
 * and a successful save hands the saved vehicle's equipment list to onEquipmentsUpdated.
 */
package app.tradein.equipment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import java.util.List;

public class EquipmentPresenter extends BasePresenter {

    private final DataRepository repository;

    public EquipmentPresenter(EquipmentView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * The save only starts after the delete of techId completes. If the delete fails, the save
     * never runs and loading simply ends.
     */
    public void deleteAndResave(final String vehicleId, final Long techId, final Equipment equipment) {
        this.addSubscription(this.repository.deleteEquipment(vehicleId, techId).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> resaveEquipment(vehicleId, equipment), throwable -> this.onDeleteAndSaveError((Throwable)throwable)));
    }

    private void resaveEquipment(String vehicleId, Equipment equipment) {
        this.saveEquipment(vehicleId, equipment);
    }

    /**
     * Every error handler here ignores the throwable and only calls onLoadingChanged(false), which
     * ends the view's loading state.
     */
    private void onDeleteAndSaveError(Throwable throwable) {
        ((EquipmentView)this.view).onLoadingChanged(false);
    }

    /**
     * On success the view only closes its progress dialog; no list is reloaded or replaced.
     */
    public void deleteEquipment(String vehicleId, Long techId) {
        EquipmentView view = (EquipmentView)this.view;
        this.addSubscription(this.repository.deleteEquipment(vehicleId, techId).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> view.onDeleteComplete(), throwable -> this.onDeleteError((Throwable)throwable)));
    }

    private void onDeleteError(Throwable throwable) {
        ((EquipmentView)this.view).onLoadingChanged(false);
    }

    public void start(VehicleEdit vehicle) {
        this.fetchEquipments(vehicle);
    }

    /**
     * Results go straight to onAccessoriesLoaded, which turns a null list into an empty one.
     */
    public void loadAccessories(VehicleEdit vehicle) {
        EquipmentView view = (EquipmentView)this.view;
        this.addSubscription(this.repository.getAccessories(vehicle).observeOn(AndroidSchedulers.mainThread()).subscribe(accessories -> view.onAccessoriesLoaded((List)accessories), throwable -> this.onAccessoriesError((Throwable)throwable)));
    }

    private void onAccessoriesError(Throwable throwable) {
        ((EquipmentView)this.view).onLoadingChanged(false);
    }

    private void fetchEquipments(VehicleEdit vehicle) {
        EquipmentView view = (EquipmentView)this.view;
        this.addSubscription(this.repository.getEquipments(vehicle).observeOn(AndroidSchedulers.mainThread()).subscribe(equipments -> view.onEquipmentsLoaded((List)equipments), throwable -> this.onEquipmentsError((Throwable)throwable)));
    }

    private void onEquipmentsError(Throwable throwable) {
        ((EquipmentView)this.view).onLoadingChanged(false);
    }

    public void saveEquipment(String vehicleId, Equipment equipment) {
        this.addSubscription(this.repository.saveEquipment(vehicleId, equipment).observeOn(AndroidSchedulers.mainThread()).subscribe(vehicle -> this.onEquipmentsSaved((Vehicle)vehicle), throwable -> this.onSaveError((Throwable)throwable)));
    }

    private void onEquipmentsSaved(Vehicle vehicle) {
        ((EquipmentView)this.view).onEquipmentsUpdated(vehicle.getEquipments());
    }

    private void onSaveError(Throwable t) {
        ((EquipmentView)this.view).onLoadingChanged(false);
    }

}
