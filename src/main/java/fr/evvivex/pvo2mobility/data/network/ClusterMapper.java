package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ClusterDto;

import java.util.function.Function;

/**
 * Delegates to NetworkMapper.toDbClusterSite. Elements must be ClusterDto and results come back as
 * Object.
 */
public final class ClusterMapper implements Function {
  public final NetworkMapper mapper;

  public ClusterMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    return mapper.toDbClusterSite((ClusterDto) dto);
  }
}
