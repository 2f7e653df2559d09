/*
 * Adapts the toAppLabel method of a held NetworkMapper to a raw java.util.function.Function for
 * use in untyped mapping chains.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.LabelDto;

import java.util.function.Function;

import java.util.function.Function;

/**
 * Maps each LabelDto through NetworkMapper.toAppLabel, passing the held mapper first.
 * Other input types throw ClassCastException.
 */
public final class LabelMapperFunction implements Function {
    /**
     * Set once in the constructor and used by every apply call; a null mapper fails only when
     * apply runs.
     */
    public final NetworkMapper mapper;

    public LabelMapperFunction(NetworkMapper networkMapper) {
        this.mapper = networkMapper;
    }

    @Override
    public final Object apply(Object label) {
        return this.mapper.toAppLabel((LabelDto) label);
    }

    /**
     * andThen and compose defer to the interface defaults.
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
