package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OvvDto;

import java.util.function.Function;

/**
 * Maps an OvvDto via toAppOvv, passing the mapper set at construction; returns Object.
 */
public final class OvvDtoToApp implements Function<OvvDto, Object> {
    
    public final NetworkMapper mapper;
    
    public OvvDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(OvvDto dto) {
        return mapper.toAppOvv(dto);
    }
}
