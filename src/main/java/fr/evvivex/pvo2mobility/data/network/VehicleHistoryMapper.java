/*
 * Adapts NetworkMapper.toAppVehicleHistory to a raw Function over a held mapper; a
 * non-VehicleHistoryDto element throws ClassCastException, and results come back as Object.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.VehicleHistoryDto;

import java.util.function.Function;

public final class VehicleHistoryMapper implements Function {
  public final NetworkMapper mapper;

  public VehicleHistoryMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    return mapper.toAppVehicleHistory((VehicleHistoryDto) dto);
  }
}
