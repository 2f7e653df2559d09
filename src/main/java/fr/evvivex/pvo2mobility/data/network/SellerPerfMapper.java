/*
 * Raw Function whose apply casts to SellerPerfMonthDto, so any other element throws
 * ClassCastException; the mapped item comes back as Object for the caller to cast.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.SellerPerfMonthDto;

import java.util.function.Function;

/**
 * Maps each SellerPerfMonthDto through NetworkMapper.toAppSellerPerfMonthItem, passing in
 * the held mapper.
 */
public final class SellerPerfMapper implements Function {
  public final NetworkMapper mapper;

  public SellerPerfMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    return mapper.toAppSellerPerfMonthItem((SellerPerfMonthDto) dto);
  }
}
