package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Function;

import java.util.function.Function;

/**
 * Adapts CustomerFilter.mapTypeIdentifier to Function. It keeps the FilterContext given at
 * construction.
 */
public final class CustomerFilterMapper implements Function {

    public final FilterContext context;

    public CustomerFilterMapper(FilterContext context) {
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        return CustomerFilter.mapTypeIdentifier(this.context, obj);
    }

    // Default methods are routed through the desugared library implementation.
    public Function andThen(Function function) {
        // This function runs first, and the given one then receives its result.
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
