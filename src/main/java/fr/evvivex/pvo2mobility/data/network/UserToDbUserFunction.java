/*
 * Adapts NetworkMapper.toDbUser to a raw java.util.function.Function, turning each UserDto into
 * the form that method returns.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.UserDto;

import java.util.function.Function;

import java.util.function.Function;

public final class UserToDbUserFunction implements Function {
    public final NetworkMapper mapper;

    public UserToDbUserFunction(NetworkMapper networkMapper) {
        this.mapper = networkMapper;
    }

    /**
     * Casts to UserDto, so other input types throw ClassCastException; the held mapper does the
     * conversion.
     */
    @Override
    public final Object apply(Object user) {
        return this.mapper.toDbUser((UserDto) user);
    }

    /**
     * andThen and compose forward to the interface defaults.
     */
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
