package contracts;

import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import java.util.List;

/**
 * What a step of the vehicle identification asks of the screen hosting it: the identification
 * wizard, or a trade-in sheet screen that shows one step alone.
 */
public interface IdentificationListener {

    /**
     * Leaves step with the vehicle as the step left it, forward or back. accessories is the list
     * the equipment step loaded, which decides whether the accessories step is shown.
     */
    void goToStep(IdentificationStep step, VehicleEdit vehicle, boolean forward, List accessories);

    /** True when the plate or VIN lookup found a single make and model. */
    void setSkipMakeModel(boolean skipMakeModel);

    /** The versions found so far, and the year the makes were filtered on. */
    void setVersions(List versions, Integer versionIndex);

    void setPlateNumber(PlateNumberIdentification plateNumber);

    void setVin(VinIdentification vin);

    void onVehicleSaved(String vehicleId);
}
