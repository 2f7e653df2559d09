package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.LinkedOfferDto;

import java.util.function.Function;

public final class LinkedOfferDtoToApp implements Function<LinkedOfferDto, Object> {
    
    public final NetworkMapper mapper;
    
    public LinkedOfferDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Delegates to toAppLinkedOfferItem, passing the held mapper; callers cast the Object result.
     */
    @Override
    public Object apply(LinkedOfferDto dto) {
        return mapper.toAppLinkedOfferItem(dto);
    }
}
