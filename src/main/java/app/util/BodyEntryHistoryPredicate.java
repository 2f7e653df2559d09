/*
 * Wraps WorkshopSteps.isBodyEntry as a Predicate for stream filters. It matches history entries
 * whose event is "vehicleBodyEntry", ignoring case.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.VehicleHistory;

import java.util.function.Predicate;

public final class BodyEntryHistoryPredicate implements Predicate<VehicleHistory> {
    public BodyEntryHistoryPredicate() {
    }

    @Override
    public final boolean test(VehicleHistory vehicleHistory) {
        return WorkshopSteps.isBodyEntry(vehicleHistory);
    }
}
