package preparation;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;

import java.util.function.Function;

/**
 * Maps a vehicle row to its id.
 */
public final class VehicleIdMapper implements Function<VehicleList, String> {
    @Override
    public String apply(VehicleList vehicle) {
        return vehicle.getId();
    }
}
