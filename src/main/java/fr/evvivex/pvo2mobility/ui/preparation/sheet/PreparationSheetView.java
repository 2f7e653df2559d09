package fr.evvivex.pvo2mobility.ui.preparation.sheet;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The preparation sheet as its presenter sees it.
 */
public interface PreparationSheetView extends BaseView {

    /**
     * The vehicle as loaded, or as the server returns it after a workshop action.
     */
    void showVehicle(Vehicle vehicle);

    /**
     * A workshop action went through; the caller's list has to be refreshed.
     */
    void onActionDone();

    void onLoadError(boolean shouldNotLog);
}
