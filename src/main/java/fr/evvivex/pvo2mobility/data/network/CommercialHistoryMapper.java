/*
 * Adapts NetworkMapper.toAppCommercialHistory to a raw Function, so ActivityHistoryDto elements
 * can be mapped through one held mapper instance.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ActivityHistoryDto;

import java.util.function.Function;

public final class CommercialHistoryMapper implements Function {
  public final NetworkMapper mapper;

  public CommercialHistoryMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    // Any other element type throws ClassCastException here, and callers must cast the Object
    // result.
    return mapper.toAppCommercialHistory((ActivityHistoryDto) dto);
  }
}
