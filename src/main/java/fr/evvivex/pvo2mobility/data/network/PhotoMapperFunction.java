/*
 * Adapts the toAppPhoto method of a held NetworkMapper to a raw java.util.function.Function, so
 * photo DTOs can be mapped in untyped chains.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoDto;

import java.util.function.Function;

import java.util.function.Function;

public final class PhotoMapperFunction implements Function {
    public final NetworkMapper mapper;

    public PhotoMapperFunction(NetworkMapper networkMapper) {
        this.mapper = networkMapper;
    }

    /**
     * Casts to PhotoDto, so any other input type throws ClassCastException; the result is whatever
     * toAppPhoto returns.
     */
    @Override
    public final Object apply(Object photo) {
        return this.mapper.toAppPhoto((PhotoDto) photo);
    }

    /**
     * andThen and compose only forward to the interface defaults.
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
