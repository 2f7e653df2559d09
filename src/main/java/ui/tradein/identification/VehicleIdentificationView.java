/*
 * Callbacks the presenter uses to hand provenances, save results and loading changes back to the
 * screen.
 */
package ui.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface VehicleIdentificationView extends BaseView {
  void onVehicleSaved(Vehicle vehicle);

  void showProvenances(List list);

  void showLoading(boolean loading);
}
