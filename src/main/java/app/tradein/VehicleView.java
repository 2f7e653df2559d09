/*
 * View contract for screens that show a vehicle and hide a loading indicator.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

public interface VehicleView extends BaseView {
    void showVehicle(Vehicle vehicle);

    void hideLoading(boolean registeringView);
}
