/*
 * Presenter for the reclamation cost screen that turns user actions into DataRepository calls and
 * pushes the results to a ReclamationCostView2. Each public method builds one or more repository
 * streams, combining them with zip or merge when several server calls make up one action. It then
 * moves delivery to the Android main thread and registers the subscription through the base
 * presenter's addSubscription. Success handlers mostly rebuild the cost list from a returned
 * vehicle with WorkshopSteps or update locally held photo lists. Every error handler calls
 * onRequestFailed(false), so no failure closes the screen.
 */
package app.tradein;

import android.util.Pair;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostSide;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostVehicleCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.TireSize;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;
import app.util.ListUtils;
import app.util.WorkshopSteps;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class ReclamationCostPresenter extends BaseActivityPresenter {

    private final DataRepository repository;


    public ReclamationCostPresenter(ReclamationCostView2 view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * There are two modes. When isGlobalCostProcessing is set, zip waits for one result from each
     * of the category update, the referential fetch and the deletion of every cost of costType,
     * then shows the referentials and the costs left after deletion; if any of the three fails,
     * only the error is reported. Otherwise only the referentials are fetched and shown.
     */
    public void loadCosts(Vehicle vehicle, ReclamationCostVehicleCategory category, boolean isGlobalCostProcessing, ReclamationCostType costType, String siteId) {
        // Referentials are keyed on the vehicle's own site id; the siteId parameter only reaches
        // the deletion call.
        Observable<List<ReclamationCostReferential>> costReferentialObservable = repository.getReclamationCostReferential(
                vehicle.getSite().getSiteId(),
                category
        );

        if (isGlobalCostProcessing) {
            this.addSubscription(
                    Observable.zip(
                            repository.updateFreCategory(vehicle, category, costType),
                            costReferentialObservable,
                            repository.deleteAllReclamationCost(vehicle.getId(), costType, siteId),
                            (updatedVehicle, referentials, refreshedVehicle) -> packResults((Vehicle) updatedVehicle, (List) referentials, (Vehicle) refreshedVehicle)
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(values -> showReferentialCosts(costType, (Object[]) values),
                            error -> onReplaceCostsError((Throwable) error)));
        } else {
            ReclamationCostView2 view = (ReclamationCostView2) this.view;
            // Fails with NullPointerException here, before subscribing, if the presenter holds no
            // view.
            Objects.requireNonNull(view);
            this.addSubscription(
                    costReferentialObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showReferentials,
                            error -> onReferentialError((Throwable) error))
            );
        }
    }

    /**
     * The index order is 0 updated vehicle, 1 referentials, 2 refreshed vehicle;
     * showReferentialCosts reads indices 1 and 2, so both must change together.
     */
    private static Object[] packResults(Vehicle vehicle, List referentials, Vehicle refreshedVehicle) {
        return new Object[]{vehicle, referentials, refreshedVehicle};
    }

    /**
     * The cost list is taken from values[2], the vehicle returned by the deletion, so it reflects
     * the state after the old costs were removed.
     */
    private void showReferentialCosts(ReclamationCostType costType, Object[] values) {
        ((ReclamationCostView2) this.view).showReferentials((List) values[1]);
        ((ReclamationCostView2) this.view).showCosts(WorkshopSteps.getReclamationCosts((Vehicle) values[2], costType));
    }

    private void onReplaceCostsError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    private void onReferentialError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    /**
     * photoPaths must be non-null, since isEmpty is called on it directly. With no paths, only the
     * photo is saved and appended. Otherwise zip also resets the cost positions, and both results
     * are needed before anything is shown.
     */
    public void uploadCostPhoto(Vehicle vehicle, ReclamationCostType costType, String photoPart, String photoType, List photoPaths, String fileName) {
        Observable<Photo> photoUploadObservable = repository.savePhoto(vehicle.getId(), photoPart, photoType, null, 0, true, true);
        if (photoPaths.isEmpty()) {
            this.addSubscription(
                    photoUploadObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(photo -> addPhotoToVehicle(vehicle, (Photo) photo), error -> onUploadPhotoError((Throwable) error))
            );
        } else {
            this.addSubscription(
                    Observable.zip(
                            photoUploadObservable,
                            repository.resetReclamationCostPosition(vehicle.getId(), costType.name(), photoPaths, fileName),
                            (photo, refreshedVehicle) -> pairPhotoWithVehicle((Photo) photo, (Vehicle) refreshedVehicle))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(values -> addPhotoAfterReposition(vehicle, costType, (Object[]) values),
                                    error -> onResetPositionError((Throwable) error)));
        }
    }

    private void onUploadPhotoError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    /**
     * addPhotoAfterReposition reads index 0 as the photo and index 1 as the vehicle.
     */
    private static Object[] pairPhotoWithVehicle(Photo photo, Vehicle vehicle) {
        return new Object[]{photo, vehicle};
    }

    /**
     * The new photo goes into the caller's vehicle, while the cost list comes from the vehicle
     * that the position reset returned.
     */
    private void addPhotoAfterReposition(Vehicle vehicle, ReclamationCostType costType, Object[] values) {
        if (vehicle.getPhotos() == null) {
            vehicle.setPhotos(new ArrayList());
        }

        vehicle.getPhotos().add((Photo) values[0]);
        ((ReclamationCostView2) this.view).showPhotos(vehicle.getPhotos());
        ((ReclamationCostView2) this.view).showCosts(WorkshopSteps.getReclamationCosts((Vehicle) values[1], costType));
    }

    private void onResetPositionError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    /**
     * Builds a new cost locally and sends it once. With a referential, it copies the label, custom
     * cost, operation, family (as submodel), code and side, and sets the external reference from
     * the id, so id 42 gives "FREARGUS_42"; without one, the cost is 0.0. The origin is always
     * "FREARGUS".
     */
    public void saveCost(Vehicle vehicle, ReclamationCostReferential referential, ReclamationCostSide side, Pair position, boolean isTireCost, TireSize tireSize, List tirePositions, ReclamationCostType costType, String siteId) {
        ReclamationCost cost = new ReclamationCost();
        if (referential != null) {
            cost.setLabel(referential.getLabel());
            cost.setCost(referential.getCustomCost());
            cost.setOperation(referential.getOperation());
            if (referential.getId() != null) {
                cost.setExternalReference("FREARGUS_" + Integer.toString(referential.getId()));
            }
            cost.setSubmodel(referential.getFamily());
            cost.setCode(referential.getCode());
            if (side != null) {
                cost.setSide(side.name());
            }
        } else {
            cost.setCost(0.0D);
        }
        cost.setOrigin("FREARGUS");
        if (position != null) {
            // position must hold Integer values; first becomes the X position and second the Y
            // position.
            cost.setXposition((Integer) position.first);
            cost.setYposition((Integer) position.second);
        }
        cost.setTireReclamationCost(isTireCost);
        cost.setType(costType.name());
        if (isTireCost) {
            if (tireSize != null) {
                cost.setTireSize(tireSize.name());
            }

            // tirePositions must be non-null for tire costs; each element goes through
            // PositionStringMapper and the strings are joined with ";", so three positions give
            // one string with two separators.
            cost.setPosition((String) tirePositions.stream().map(new PositionStringMapper()).collect(Collectors.joining(";")));
            // This is set after the referential fields, so a tire cost always gets TIRES as its
            // submodel, whatever the referential family was.
            cost.setSubmodel(ReclamationCostFamily.TIRES.name());
        }
        // The repository answers with the saved vehicle, and the cost list for costType is rebuilt
        // from it.
        this.addSubscription(
                this.repository.saveReclamationCost(vehicle.getId(), cost, costType, siteId).observeOn(AndroidSchedulers.mainThread()).subscribe(savedVehicle -> showCostsAfterSave(costType, (Vehicle) savedVehicle), error -> onSaveCostError((Throwable) error)));
    }

    private void showCostsAfterSave(ReclamationCostType costType, Vehicle vehicle) {
        ((ReclamationCostView2) this.view).showCosts(WorkshopSteps.getReclamationCosts(vehicle, costType));
    }

    private void onSaveCostError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    /**
     * Links a new photo to the cost by its id; on success the photo is appended to the cost's own
     * list and only the cost photos are refreshed, with no vehicle reload.
     */
    public void saveCostPhoto(Vehicle vehicle, ReclamationCost cost, String photoPart) {
        Observable<Photo> photoSaveObservable = repository.saveCostPhoto(vehicle.getId(), photoPart, cost.getId());
        this.addSubscription(
                photoSaveObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(photo -> addPhotoToCost(cost, (Photo) photo),
                        error -> onSaveCostPhotoError((Throwable) error)));
    }

    private void addPhotoToCost(ReclamationCost cost, Photo photo) {
        // Creates the list on first use so that add never meets a null list.
        if (cost.getPhotos() == null) {
            cost.setPhotos(new ArrayList());
        }
        cost.getPhotos().add(photo);
        ((ReclamationCostView2) this.view).refreshCostPhotos();
    }

    private void onSaveCostPhotoError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    /**
     * The server returns only the updated cost, so the shown list comes from
     * WorkshopSteps.findMatchingCosts on the caller's vehicle with that cost.
     */
    public void updateCost(Vehicle vehicle, ReclamationCost cost, ReclamationCostType costType) {
        Observable<ReclamationCost> saveObservable = repository.updateReclamationCost(vehicle.getId(), cost);
        this.addSubscription(
                saveObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(updatedCost -> showCostsAfterUpdate(vehicle, costType, (ReclamationCost) updatedCost), error -> onUpdateCostError((Throwable) error)));
    }

    private void showCostsAfterUpdate(Vehicle vehicle, ReclamationCostType costType, ReclamationCost cost) {
        ((ReclamationCostView2) this.view).showCosts(WorkshopSteps.findMatchingCosts(vehicle, cost, costType));
    }

    private void onUpdateCostError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    public void deleteCost(Vehicle vehicle, ReclamationCost cost, ReclamationCostType costType, String siteId) {
        // The repository returns the vehicle after deletion, and the cost list for costType is
        // rebuilt from it.
        Observable<Vehicle> deleteObservable = repository.deleteReclamationCost(vehicle.getId(), cost.getId(), costType.name(), siteId);
        this.addSubscription(
                deleteObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(updatedVehicle -> showCostsAfterDelete(costType, (Vehicle) updatedVehicle), error -> onDeleteCostError((Throwable) error)));
    }

    private void showCostsAfterDelete(ReclamationCostType costType, Vehicle vehicle) {
        ((ReclamationCostView2) this.view).showCosts(WorkshopSteps.getReclamationCosts(vehicle, costType));
    }

    private void onDeleteCostError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    /**
     * With null or empty photoPaths, only the delete Completable runs, and the photo is removed
     * locally once it completes. Otherwise the reset Observable is merged with it: the merged
     * stream emits only the reset vehicles, since a Completable emits no items, and an error from
     * either call goes to onResetAndDeletePhotoError.
     */
    public void deletePhoto(Vehicle vehicle, ReclamationCostType costType, Photo photo, List photoPaths, String fileName) {
        Completable deletePhotoObservable = repository.deletePhoto(vehicle.getId(), photo.getId(), photo.isDamage());
        if (ListUtils.isNullOrEmpty(photoPaths)) {
            this.addSubscription(
                    deletePhotoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(() -> removePhoto(vehicle, photo), error -> onDeletePhotoError((Throwable) error)));
        } else {
            Observable<Vehicle> resetRepositionObservable = repository.resetReclamationCostPosition(vehicle.getId(), costType.name(), photoPaths, fileName);
            // The local removal runs when a reset vehicle arrives, which can happen before the
            // delete call completes.
            this.addSubscription(
                    resetRepositionObservable.mergeWith(deletePhotoObservable).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resetVehicle -> removePhotoAndRefresh(vehicle, photo, costType, (Vehicle) resetVehicle), error -> onResetAndDeletePhotoError((Throwable) error)));
        }
    }

    private void addPhotoToVehicle(Vehicle vehicle, Photo photo) {
        if (vehicle.getPhotos() == null) {
            vehicle.setPhotos(new ArrayList());
        }
        vehicle.getPhotos().add(photo);
        ((ReclamationCostView2) this.view).showPhotos(vehicle.getPhotos());
    }

    private void removePhoto(Vehicle vehicle, Photo photo) {
        // Assumes the vehicle already has a photo list; List.remove finds the photo by equals.
        vehicle.getPhotos().remove(photo);
        ((ReclamationCostView2) this.view).showPhotos(vehicle.getPhotos());
    }

    /**
     * Photos come from the caller's vehicle, and costs come from the vehicle returned by the
     * position reset.
     */
    private void removePhotoAndRefresh(Vehicle vehicle, Photo photo, ReclamationCostType costType, Vehicle resetVehicleResponse) {
        vehicle.getPhotos().remove(photo);
        ((ReclamationCostView2) this.view).showPhotos(vehicle.getPhotos());
        ((ReclamationCostView2) this.view).showCosts(WorkshopSteps.getReclamationCosts(resetVehicleResponse, costType));
    }

    private void onDeletePhotoError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }

    private void onResetAndDeletePhotoError(Throwable throwable) {
        ((ReclamationCostView2) this.view).onRequestFailed(false);
    }
}
