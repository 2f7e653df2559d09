package vehicleinfo;

import fr.evvivex.pvo2mobility.data.app.model.Paint;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.Warranty;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * The vehicle information form. Lists are handed over mutable: the screen adds a blank entry.
 */
public interface VehicleInformationsView extends BaseView {

    void showVehicle(Vehicle vehicle);

    void showPaints(List<Paint> paints);

    void onColorsLoaded(List<String> colors);

    void showWarranties(List<Warranty> warranties);

    void onSaveSuccess();

    /**
     * true when the vehicle itself could not be loaded.
     */
    void loadFailed(boolean showMessage);
}
