package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ArgusValueDto;

import java.util.function.Function;

public final class ArgusValueDtoToApp implements Function<ArgusValueDto, Object> {
    
    public final NetworkMapper mapper;
    
    public ArgusValueDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Calls NetworkMapper.toDbDArgusValue with the held mapper; the Object result needs a
     * cast.
     */
    @Override
    public Object apply(ArgusValueDto dto) {
        return mapper.toDbDArgusValue(dto);
    }
}
