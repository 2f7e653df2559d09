/*
 * Stream filter that keeps only trade-in entries whose key is the keys-count type, using the
 * fragment's static check.
 */
package ui.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;

import java.util.function.Predicate;

public final class KeysInformationPredicate implements Predicate {
  @Override
  public final boolean test(Object information) {
    return VehicleIdentificationFragment.matchesKeysInformation((TradeInsInformation) information);
  }
}
