package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Function;

import java.util.function.Function;

/**
 * Adapts ReceiveFilter.mapSiteId to Function. It keeps the FilterContext given at construction.
 */
public final class ReceiveFilterFunction implements Function {

    public final FilterContext context;

    public ReceiveFilterFunction(FilterContext context) {
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        // obj and the result are untyped, so callers must pass what mapSiteId accepts.
        return ReceiveFilter.mapSiteId(this.context, obj);
    }

    // Default methods are routed through the desugared library implementation.
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
