package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.UpsalesDto;

import java.util.function.Function;

/**
 * Maps an UpsalesDto via toAppUpsale, handing over the held mapper; returns Object.
 */
public final class UpsalesDtoToApp implements Function<UpsalesDto, Object> {
    
    public final NetworkMapper mapper;
    
    public UpsalesDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(UpsalesDto dto) {
        return mapper.toAppUpsale(dto);
    }
}
