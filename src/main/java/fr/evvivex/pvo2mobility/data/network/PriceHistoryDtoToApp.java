package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.PriceHistoryDto;

import java.util.function.Function;

public final class PriceHistoryDtoToApp implements Function<PriceHistoryDto, Object> {
    
    public final NetworkMapper mapper;
    
    public PriceHistoryDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Delegates to toAppPriceHistory, passing the held mapper; callers cast the Object
     * result.
     */
    @Override
    public Object apply(PriceHistoryDto dto) {
        return mapper.toAppPriceHistory(dto);
    }
}
