/*
 * Adapts toAppReclamationCostReferential, called on the held NetworkMapper, to a raw
 * java.util.function.Function for untyped mapping chains.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ReclamationCostReferentialDto;

import java.util.function.Function;

import java.util.function.Function;

/**
 * Maps each ReclamationCostReferentialDto through the static
 * NetworkMapper.toAppReclamationCostReferential, passing the held mapper as the first argument.
 */
public final class ReclamationCostMapperFunction implements Function {
    /**
     * Set once by the constructor and public, so callers can read which mapper the function uses.
     */
    public final NetworkMapper mapper;

    public ReclamationCostMapperFunction(NetworkMapper networkMapper) {
        this.mapper = networkMapper;
    }

    /**
     * Input that is not a ReclamationCostReferentialDto throws ClassCastException before the
     * mapper runs.
     */
    @Override
    public final Object apply(Object referential) {
        return this.mapper.toAppReclamationCostReferential((ReclamationCostReferentialDto) referential);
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
