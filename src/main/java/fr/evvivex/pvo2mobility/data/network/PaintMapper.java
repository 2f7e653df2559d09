package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.PaintDto;

import java.util.function.Function;

/**
 * Delegates to NetworkMapper.toAppPaint, passing in the held mapper; elements must be
 * PaintDto.
 */
public final class PaintMapper implements Function {
  public final NetworkMapper mapper;

  public PaintMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override public final Object apply(Object dto) {
    return mapper.toAppPaint((PaintDto) dto);
  }
}
