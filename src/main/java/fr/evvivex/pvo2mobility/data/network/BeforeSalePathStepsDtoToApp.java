/*
 * Wraps NetworkMapper.toAppBeforeSalePathSteps as a Function, so a BeforeSalePathStepsDto can be
 * mapped wherever a mapping function is expected.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.BeforeSalePathStepsDto;

import java.util.function.Function;

public final class BeforeSalePathStepsDtoToApp implements Function<BeforeSalePathStepsDto, Object> {
    
    public final NetworkMapper mapper;
    
    public BeforeSalePathStepsDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(BeforeSalePathStepsDto dto) {
        // The result is typed Object, so callers must cast it.
        return mapper.toAppBeforeSalePathSteps(dto);
    }
}
