/*
 * Presenter for the vehicle receive sheet. Most methods start one repository call, move its result
 * to the Android main thread and register the subscription with addSubscription from the base
 * presenter. Success results go to the view, which is cast to ReceiveSheetView each time. Failures
 * call onLoadResult, with true for some errors (most of which are first sent to ErrorReporter) and
 * false for others. The only state held here is the repository; vehicles and costs come in as
 * arguments.
 */
package fr.evvivex.pvo2mobility.ui.receive.sheet;

import io.reactivex.rxjava3.core.Observable;

import presentation.ReceiveSheetView;

import crash.ErrorReporter;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostVehicleCategory;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReceiveSheetPresenter extends BaseActivityPresenter {

    private final DataRepository repository;

    ReceiveSheetPresenter(final ReceiveSheetView view, final DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * The loaded vehicle goes to showVehicle; a failure calls onLoadResult with true and does not
     * report the error.
     */
    public void loadVehicle(final String vehicleId) {
        addSubscription(
                repository.getVehicle(vehicleId, "sheetReceive")
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                ((ReceiveSheetView) view)::showVehicle,
                                this::onGetVehicleFailed));
    }

    /**
     * A null category falls back to CITY_CAR before the referential is requested for the vehicle's
     * site; details.getSite() must be non-null or this throws a NullPointerException.
     */
    void loadReclamationCosts(final Vehicle details, final ReclamationCostVehicleCategory carCategory) {
        addSubscription(repository.getReclamationCostReferential(details.getSite().getSiteId(), carCategory == null ? ReclamationCostVehicleCategory.CITY_CAR : carCategory)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showReclamationCosts, this::onReferentialFailed));
    }

    /**
     * Unlike the other loaders, this reads the site synchronously on the calling thread and gives
     * it to the view at once, with no subscription or error handler.
     */
    public void loadSite(final String siteId) {
        ((ReceiveSheetView) view).setSite(repository.getSiteDb(siteId));
    }

    /**
     * Deletes the vehicle's QUOTATION-type costs and passes the emitted result to openFreArgusFor.
     */
    public void deleteAllCosts(final Vehicle vehicle) {
        addSubscription(repository.deleteAllReclamationCost(vehicle.getId(), ReclamationCostType.QUOTATION, "sheetReceive")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(((ReceiveSheetView) view)::openFreArgusFor, this::onDeleteAllCostsFailed));
    }

    public void updateReclamationCost(final Vehicle vehicle, final ReclamationCost cost) {
        // The updated cost emitted by the repository is ignored; onReclamationCostUpdated shows
        // the total for the vehicle passed in here.
        addSubscription(repository.updateReclamationCost(vehicle.getId(), cost)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> this.onReclamationCostUpdated(vehicle, result), this::onUpdateCostFailed));
    }

    public void saveReclamationCost(final Vehicle vehicle, final ReclamationCost cost, final ReclamationCostType mode, final String authorLogin) {
        addSubscription(repository.saveReclamationCost(vehicle.getId(), cost, mode, authorLogin)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(((ReceiveSheetView) view)::showReclamationTotal, this::onSaveReclamationCostFailed));
    }

    public void deleteReclamationCost(final Vehicle vehicle, final ReclamationCost cost, final ReclamationCostType mode, final String authorLogin) {
        // The repository gets the cost id and the mode's enum name rather than the objects, so
        // cost and mode must be non-null.
        addSubscription(repository.deleteReclamationCost(vehicle.getId(), cost.getId(), mode.name(), authorLogin)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(((ReceiveSheetView) view)::showReclamationTotal, this::onDeleteCostFailed));
    }

    /**
     * reloadActivity picks the success handler once, at subscription: true sends the emitted value
     * to openFreArgusFor, false sends it to showVehicle.
     */
    void saveTradeInMoreInfo(final String vehicleId, final List<TradeInsInformation> tradeInCustomFields, final boolean reloadActivity) {
        addSubscription(
                repository.saveTradeInMoreInfo(vehicleId, tradeInCustomFields, "sheetReceive")
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                reloadActivity ? ((ReceiveSheetView) view)::openFreArgusFor : ((ReceiveSheetView) view)::showVehicle,
                                this::onSaveTradeInFailed));
    }

    void saveVehicleReceive(final Vehicle vehicle) {
        addSubscription(repository.saveVehicleReceiveInformations(vehicle)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(((ReceiveSheetView) view)::showVehicle, this::onSaveVehicleFailed));
    }

    /**
     * Only the entry date is sent. On success onVehicleInfoSaved gets false, while a mileage save
     * passes true.
     */
    void saveEntryDate(final Vehicle vehicle) {
        addSubscription(
                repository
                        .saveVehicleEntryDate(vehicle.getId(), vehicle.getEntryDate(), "sheetReceive")
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onEntryDateSaved, this::onEntryDateSaveFailed));
    }

    void saveMileage(final Vehicle vehicle) {
        addSubscription(
                repository
                        .saveVehicleMileage(vehicle.getId(), vehicle.getMileage(), "sheetReceive")
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onMileageSaved, this::onMileageSaveFailed));
    }

    /**
     * Builds one savePhoto Observable per path index and zips them, so the result fires once with
     * one Photo per path, in path order. If any single save fails, the whole zip fails and
     * onSavePhotosFailed runs. For example, three paths give indices 0, 1 and 2 and a list of
     * three photos.
     */
    void savePhotos(final Vehicle vehicle, final List<String> paths, final String authorLogin, final String note) {
        addSubscription(Observable.zip(IntStream.range(0, paths.size())
                .mapToObj(i -> savePhoto(vehicle, paths, authorLogin, note, i))
                .collect(Collectors.toList()), ReceiveSheetPresenter::toPhotoList)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(photos -> addPhotos(vehicle, photos), this::onSavePhotosFailed));
    }

    /**
     * Every photo in a batch gets the same author and note, and the same fixed 0, true, false
     * arguments.
     */
    private Observable<Photo> savePhoto(final Vehicle vehicle, final List<String> paths, final String authorLogin, final String note, final int i) {
        return repository.savePhoto(vehicle.getId(), paths.get(i), authorLogin, note, 0, true, false);
    }

    void validateReceive(final String vehicleId) {
        addSubscription(repository.validateReceive(vehicleId, "sheetReceive")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onReceiveValidated, this::onValidateReceiveFailed));
    }

    /**
     * zip delivers its results as Object[]. Copying them into a Photo[] throws ArrayStoreException
     * for any element that is not a Photo, and asList wraps the copy as a fixed-size list.
     */
    private static List<Photo> toPhotoList(final Object[] objects) {
        return java.util.Arrays.asList(java.util.Arrays.copyOf(objects, objects.length, Photo[].class));
    }

    /**
     * Changes the caller's vehicle in place: it creates the photo list when it is null, appends
     * the new photos, then reports the vehicle to the view with true.
     */
    private void addPhotos(final Vehicle vehicle, final List<Photo> photos) {
        if (vehicle.getPhotos() == null) {
            vehicle.setPhotos(new ArrayList<>());
        }
        vehicle.getPhotos().addAll(photos);
        ((ReceiveSheetView) view).onVehicleInfoSaved(vehicle, true);
    }

    private void onEntryDateSaved(final Vehicle vehicle) {
        ((ReceiveSheetView) view).onVehicleInfoSaved(vehicle, false);
    }

    private void onEntryDateSaveFailed(final Throwable throwable) {
        ErrorReporter.reportError(throwable);
        ((ReceiveSheetView) view).onLoadResult(true);
    }

    private void onMileageSaved(final Vehicle vehicle) {
        ((ReceiveSheetView) view).onVehicleInfoSaved(vehicle, true);
    }

    private void onMileageSaveFailed(final Throwable throwable) {
        ErrorReporter.reportError(throwable);
        ((ReceiveSheetView) view).onLoadResult(true);
    }

    /**
     * The photo, vehicle, cost update, trade-in, validation, referential and delete-all failures
     * pass false to the view and do not report the error.
     */
    private void onSavePhotosFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }

    private void onSaveVehicleFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }

    private void onGetVehicleFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(true);
    }

    private void onReclamationCostUpdated(final Vehicle vehicle, final ReclamationCost result) {
        ((ReceiveSheetView) view).showReclamationTotal(vehicle);
    }

    private void onUpdateCostFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }

    /**
     * Failed cost saves and deletes are reported to ErrorReporter before the view gets true.
     */
    private void onSaveReclamationCostFailed(final Throwable throwable) {
        ErrorReporter.reportError(throwable);
        ((ReceiveSheetView) view).onLoadResult(true);
    }

    private void onDeleteCostFailed(final Throwable throwable) {
        ErrorReporter.reportError(throwable);
        ((ReceiveSheetView) view).onLoadResult(true);
    }

    private void onSaveTradeInFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }

    /**
     * A successful validation closes the screen with true; the emitted vehicle is not used.
     */
    private void onReceiveValidated(final Vehicle vehicle) {
        ((ReceiveSheetView) view).closeWithResult(true);
    }

    private void onValidateReceiveFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }

    private void showReclamationCosts(final List<ReclamationCostReferential> costs) {
        ((ReceiveSheetView) view).showReferentials(costs);
    }

    private void onReferentialFailed(final Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }

    private void onDeleteAllCostsFailed(Throwable throwable) {
        ((ReceiveSheetView) view).onLoadResult(false);
    }
}
