package pricesheet;

import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The price sheet: the vehicle first, then its site's price configuration.
 */
public interface PriceSheetView extends BaseView {

    void showVehicle(Vehicle vehicle);

    void onPriceConfigLoaded(PriceConfig priceConfig);

    void onSaveSucceeded();

    /**
     * true opens the load error screen; false only ends the waiting.
     */
    void onLoadResult(boolean error);
}
