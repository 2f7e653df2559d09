package buy;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VATDto;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * The purchase form of a stock vehicle.
 */
public interface BuyView extends BaseView {

    /**
     * vatRate -1 and null rates keep those already on the screen.
     */
    void showVehicle(Vehicle vehicle, double vatRate, List<VATDto> rates);

    /**
     * true opens the load error screen; false only ends the waiting.
     */
    void onLoadFinished(boolean hasError);
}
