package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Function;

import java.util.function.Function;

/**
 * Adapts TorraLioFilter.mapStatusIdFunction to Function. It keeps the FilterContext given
 * at construction.
 */
public final class TorraLioFilterFunction implements Function {

    public final FilterContext context;

    public TorraLioFilterFunction(FilterContext context) {
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        return TorraLioFilter.mapStatusIdFunction(this.context, obj);
    }

    // Default methods are routed through the desugared library implementation.
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        // The given function runs first, and its result becomes the input here.
        return Function.super.compose(function);
    }
}
