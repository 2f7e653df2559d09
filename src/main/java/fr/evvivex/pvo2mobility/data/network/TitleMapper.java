package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.TitleDto;

import java.util.function.Function;

/**
 * Raw Function over NetworkMapper.toAppTitle. Callers must cast the Object it returns.
 */
public final class TitleMapper implements Function {
	public final NetworkMapper mapper;

	public TitleMapper(NetworkMapper mapper) {
		this.mapper = mapper;
  }

	@Override
	public final Object apply(Object dto) {
		return mapper.toAppTitle((TitleDto) dto);
	}
}
