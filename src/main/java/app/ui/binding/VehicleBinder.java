package app.ui.binding;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VATDto;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface VehicleBinder extends BaseView {
    /**
     * As part of the BaseView contract, every implementing view must provide this binding.
     */
    void bindVehicle(Vehicle vehicle, double d, List<VATDto> list);

    /**
     * true when the initial load failed, which leaves the screen.
     */
    void showLoadError(boolean doFinishOnDismiss);
}
