/*
 * Wraps NetworkMapper.toAppReclamationCost as a Function over ReclamationCostDto, calling it on
 * the mapper given at construction.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ReclamationCostDto;

import java.util.function.Function;

public final class ReclamationCostDtoToApp implements Function<ReclamationCostDto, Object> {
    
    public final NetworkMapper mapper;
    
    public ReclamationCostDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(ReclamationCostDto dto) {
        // Returns Object, so callers cast; a null mapper shows up here as a NullPointerException.
        return mapper.toAppReclamationCost(dto);
    }
}
