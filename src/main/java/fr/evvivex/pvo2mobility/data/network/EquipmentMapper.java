package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.EquipmentDto;

import java.util.function.Function;

/**
 * Raw Function over NetworkMapper.toAppEquipment. An element that is not an EquipmentDto throws on
 * the cast.
 */
public final class EquipmentMapper implements Function {
  public final NetworkMapper mapper;

  public EquipmentMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object dto) {
    return mapper.toAppEquipment((EquipmentDto) dto);
  }
}
