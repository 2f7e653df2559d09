package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.WarrantyDto;

import java.util.function.Function;

public final class WarrantyDtoToApp implements Function<WarrantyDto, Object> {
    
    public final NetworkMapper mapper;
    
    public WarrantyDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Delegates to toAppWarranty with the held mapper; the Object result must be cast.
     */
    @Override
    public Object apply(WarrantyDto dto) {
        return mapper.toAppWarranty(dto);
    }
}
