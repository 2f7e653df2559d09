/*
 * Wraps NetworkMapper.toAppSubModel as a Function, so a SubModelDto can be mapped wherever a
 * function is expected.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.SubModelDto;

import java.util.function.Function;

public final class SubModelDtoToApp implements Function<SubModelDto, Object> {
    
    /**
     * Final, so every apply call uses the same mapper.
     */
    public final NetworkMapper mapper;
    
    public SubModelDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(SubModelDto dto) {
        return mapper.toAppSubModel(dto);
    }
}
