/*
 * Predicate keeping VehicleHistory entries that WorkshopSteps.isEstheticEntry accepts; other
 * element types fail the cast.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.VehicleHistory;

import java.util.function.Predicate;

public final class VehicleHistoryRegistrationFilter implements Predicate {
  @Override
  public final boolean test(Object it) {
    return WorkshopSteps.isEstheticEntry((VehicleHistory) it);
  }
}
