package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.DamagePhotoViewDto;

import java.util.function.Function;

/**
 * Delegates to NetworkMapper.toDbDamagePhotoView with the held mapper. Each element must
 * be a DamagePhotoViewDto.
 */
public final class DamagePhotoViewMapper implements Function {
  public final NetworkMapper mapper;

  public DamagePhotoViewMapper(NetworkMapper mapper) {
    this.mapper = mapper;
  }

  @Override public final Object apply(Object dto) {
    return mapper.toDbDamagePhotoView((DamagePhotoViewDto) dto);
  }
}
