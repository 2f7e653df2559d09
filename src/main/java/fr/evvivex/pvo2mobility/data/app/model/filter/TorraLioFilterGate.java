package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Function;

import java.util.function.Function;

/**
 * Adapts TorraLioFilter.mapAffectedUserIdFunction to Function. apply only forwards the call
 * and decides nothing itself.
 */
public final class TorraLioFilterGate implements Function {

    public final FilterContext context;

    public TorraLioFilterGate(FilterContext context) {
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        // obj and the result are untyped, so callers must pass what mapAffectedUserIdFunction
        // accepts.
        return TorraLioFilter.mapAffectedUserIdFunction(this.context, obj);
    }

    // Default methods are routed through the desugared library implementation.
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
