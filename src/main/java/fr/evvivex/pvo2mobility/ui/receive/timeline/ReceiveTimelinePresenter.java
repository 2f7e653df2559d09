/*
 * Drives the receive timeline screen. It loads a vehicle, looks up a site, and copies a vehicle's
 * estimated costs of one origin into FRE before opening the receive sheet. Repository results are
 * observed on the Android main thread and handed to the ReceiveTimelineView held by the base
 * presenter, with each subscription registered through addSubscription. On a failed vehicle load
 * or a failed copy, the view's onLoadResult gets true; only copy errors also go to ErrorReporter.
 */
package fr.evvivex.pvo2mobility.ui.receive.timeline;

import receivetimeline.ReceiveTimelineView;

import crash.ErrorReporter;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReceiveTimelinePresenter extends BaseActivityPresenter {

  private final DataRepository repository;

  ReceiveTimelinePresenter(ReceiveTimelineView view, DataRepository repository) {
    super(view);
    this.repository = repository;
  }

  /**
   * Exact, case-sensitive match on the origin string; a null origin throws NullPointerException.
   */
  private static boolean isFrargusOrigin(ReclamationCost x) {
    return x.getOrigin().equals("FREARGUS");
  }

  public static boolean isFrargusCost(ReclamationCost cost) {
    return isFrargusOrigin(cost);
  }

  /**
   * The copied vehicle returned by the repository is not used; the sheet opens for the source
   * vehicle's id.
   */
  private void onCopyFreSuccess(Vehicle vehicle, Vehicle fre) {
    ((ReceiveTimelineView) view).startReceiveSheet(vehicle.getId());
  }

  private void onCopyFreError(Throwable throwable) {
    ErrorReporter.reportError(throwable);
    ((ReceiveTimelineView) view).onLoadResult(true);
  }

  private void onVehicleLoadError(Throwable throwable) {
    ((ReceiveTimelineView) view).onLoadResult(true);
  }

  /**
   * Only estimated costs passing isFrargusCost are sent. They go with the estimated FRE category,
   * the QUOTATION cost type and the sheetReceive tag.
   */
  public void copyToFre(Vehicle vehicle) {
    addSubscription(
        repository
            .copyFre(
                vehicle.getId(),
                vehicle.getEstimatedFreCategory(),
                vehicle.getReclamationCostEstimated().stream()
                    .filter(cost -> isFrargusCost(cost))
                    .collect(Collectors.toList()),
                ReclamationCostType.QUOTATION,
                "sheetReceive")
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                fre -> onCopyFreSuccess(vehicle, fre), error -> onCopyFreError(error)));
  }

  /**
   * Synchronous: the site is read from the repository on the caller's thread and passed straight
   * to the view.
   */
  public void showSite(String siteId) {
    ((ReceiveTimelineView) view).setSite(repository.getSiteDb(siteId));
  }

  public void loadVehicle(String vehicleId) {
    // The view is captured now, not looked up when the result arrives
    ReceiveTimelineView view = (ReceiveTimelineView) this.view;
    addSubscription(
        repository
            .getVehicle(vehicleId, "sheetReceive")
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                view::showVehicle,
                error -> onVehicleLoadError(error)));
  }
}
