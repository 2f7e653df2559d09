/*
 * Wraps NetworkMapper.toAppValidationComments as a Function over ValidationCommentDto, returning
 * its result as Object for callers to cast.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ValidationCommentDto;

import java.util.function.Function;

public final class ValidationCommentDtoToApp implements Function<ValidationCommentDto, Object> {
    
    public final NetworkMapper mapper;
    
    /**
     * There is no null check, so a null mapper is stored and only fails, with a
     * NullPointerException, when apply runs.
     */
    public ValidationCommentDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(ValidationCommentDto dto) {
        return mapper.toAppValidationComments(dto);
    }
}
