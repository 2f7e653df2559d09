package fr.evvivex.pvo2mobility.data.app.model.filter;

import kotlin.jvm.functions.Function1;
import java.util.function.Function;

import java.util.function.Function;

/**
 * Adapts Function1.invoke to Function. It keeps the Function1 given
 * at construction.
 */
public final class TorraLioFilterFunction implements Function {

    public final Function1 context;

    public TorraLioFilterFunction(Function1 context) {
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        return this.context.invoke(input);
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
