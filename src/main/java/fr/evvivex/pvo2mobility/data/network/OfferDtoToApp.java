/*
 * Wraps NetworkMapper.toAppOffer in a Function so an OfferDto can be mapped wherever a function is
 * expected; the result is typed Object.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OfferDto;

import java.util.function.Function;

public final class OfferDtoToApp implements Function<OfferDto, Object> {
    
    public final NetworkMapper mapper;
    
    public OfferDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(OfferDto dto) {
        return mapper.toAppOffer(dto);
    }
}
