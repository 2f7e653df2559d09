/*
 * Adapts NetworkMapper.toAppMake to a raw Function; each element must be a MakeDto or the cast in
 * apply throws ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.MakeDto;

import java.util.function.Function;

public final class MakeMapper implements Function {
  public final NetworkMapper mapper;

  public MakeMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    return mapper.toAppMake((MakeDto) dto);
  }
}
