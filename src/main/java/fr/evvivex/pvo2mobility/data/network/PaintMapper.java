package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.PaintDto;

import java.util.function.Function;

/**
 * Delegates to the static NetworkMapper.mapPaint, passing in the held mapper; elements must be
 * PaintDto.
 */
public final class PaintMapper implements Function {
  public final NetworkMapper mapper;

  public PaintMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override public final Object apply(Object dto) {
    return NetworkMapper.mapPaint(mapper, (PaintDto) dto);
  }
}
