package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.RightDto;

import java.util.function.Function;

/**
 * Raw Function adapter over NetworkMapper.toDbRightSite. Each element must be a RightDto or the
 * cast throws.
 */
public final class RightMapper implements Function {
  public final NetworkMapper mapper;

  public RightMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    return mapper.toDbRightSite((RightDto) dto);
  }
}
