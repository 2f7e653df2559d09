/*
 * Runs the screen's two repository calls, loading a site's provenances and saving the vehicle, and
 * hands the results back to the view. Each result is delivered on the Android main thread, and
 * each subscription is registered through addSubscription. On failure, the view's loading state is
 * turned off; a failed save also shows a server communication message.
 */
package ui.tradein.identification;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.data.DataRepository;
import app.util.MessageHelper;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import java.util.List;

public class VehicleIdentificationPresenter extends BasePresenter {
  private final DataRepository vehicleRepository;

  public VehicleIdentificationPresenter(VehicleIdentificationView vehicleIdentificationView, DataRepository dataRepository) {
    super(vehicleIdentificationView);
    this.vehicleRepository = dataRepository;
  }

  private void fetchProvenances(VehicleEdit vehicleEdit) {
    VehicleIdentificationView view = (VehicleIdentificationView) this.view;
    addSubscription(this.vehicleRepository.getSiteProvenance(vehicleEdit.getSiteId()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        provenances -> view.showProvenances((List) provenances),
        error -> onProvenancesError((Throwable) error)));
  }

  private void onProvenancesError(Throwable error) {
    ((VehicleIdentificationView) this.view).showLoading(false);
  }

  private void onSaveError(Throwable error) {
    ((VehicleIdentificationView) this.view).showLoading(false);
    MessageHelper.showSnackbarRes(R.string.server_communication_error);
  }

  public void loadProvenances(VehicleEdit vehicleEdit) {
    fetchProvenances(vehicleEdit);
  }

  /**
   * isNew is passed unchanged to saveOrUpdateVehicle; the fragment sets it to true unless it was
   * opened from a sheet with a non-blank vehicle id.
   */
  public void saveVehicle(VehicleEdit vehicleEdit, boolean isNew) {
    VehicleIdentificationView view = (VehicleIdentificationView) this.view;
    addSubscription(this.vehicleRepository.saveOrUpdateVehicle(vehicleEdit, isNew).observeOn(AndroidSchedulers.mainThread()).subscribe(
        savedVehicle -> view.onVehicleSaved((Vehicle) savedVehicle),
        error -> onSaveError((Throwable) error)));
  }
}
