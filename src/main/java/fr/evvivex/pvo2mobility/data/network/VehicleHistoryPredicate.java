package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.VehicleHistory;

import java.util.function.Predicate;

/**
 * Keeps only the VehicleHistory elements that NetworkMapper.hasHistory accepts.
 */
public final class VehicleHistoryPredicate implements Predicate {
  @Override
  public final boolean test(Object vehicleHistory) {
    return NetworkMapper.hasHistory((VehicleHistory) vehicleHistory);
  }
}
