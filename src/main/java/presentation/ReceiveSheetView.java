package presentation;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * The receive sheet as its presenter sees it.
 */
public interface ReceiveSheetView extends BaseView {
    void showVehicle(Vehicle vehicle);

    /**
     * A vehicle saved by the sheet; refreshNeeded asks the caller to reload when the sheet closes.
     */
    void onVehicleLoaded(Vehicle vehicle, Boolean refreshNeeded);

    /**
     * The vehicle after its mileage, entry date or photos were saved; the rest of the sheet stays as
     * typed.
     */
    void onVehicleInfoSaved(Vehicle vehicle, Boolean refreshNeeded);

    void setSite(SiteDb site);

    void showReferentials(List<ReclamationCostReferential> referentials);

    /**
     * The vehicle after a repair cost was added, changed or removed.
     */
    void showReclamationTotal(Vehicle vehicle);

    /**
     * Opens the repair-cost diagram; a non-null vehicle replaces the one shown.
     */
    void openFreArgusFor(Vehicle updatedVehicle);

    void onLoadResult(boolean unavailable);

    void closeWithResult(Boolean closeWithRefresh);
}
