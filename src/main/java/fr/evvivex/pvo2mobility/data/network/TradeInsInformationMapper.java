package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.TradeInsInformationDto;

import java.util.function.Function;

/**
 * Raw Function over NetworkMapper.toAppTradeInsInformation with the held mapper. Each element must
 * be a TradeInsInformationDto or the cast throws.
 */
public final class TradeInsInformationMapper implements Function {

  public final NetworkMapper mapper;

  public TradeInsInformationMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override public final Object apply(Object dto) {
    return mapper.toAppTradeInsInformation((TradeInsInformationDto) dto);
  }
}
