/*
 * Wraps WorkshopSteps.isExhibition as a Predicate for stream filters. It matches history entries
 * whose event is "vehicleExhibition", ignoring case.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.VehicleHistory;

import java.util.function.Predicate;

public final class ExhibitionHistoryPredicate implements Predicate<VehicleHistory> {
    public ExhibitionHistoryPredicate() {
    }

    @Override
    public final boolean test(VehicleHistory vehicleHistory) {
        return WorkshopSteps.isExhibition(vehicleHistory);
    }
}
