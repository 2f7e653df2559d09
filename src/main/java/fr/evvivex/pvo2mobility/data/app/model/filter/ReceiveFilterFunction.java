package fr.evvivex.pvo2mobility.data.app.model.filter;

import kotlin.jvm.functions.Function1;
import java.util.function.Function;

import java.util.function.Function;

/**
 * Adapts Function1.invoke to Function. It keeps the Function1 given at construction.
 */
public final class ReceiveFilterFunction implements Function {

    public final Function1 context;

    public ReceiveFilterFunction(Function1 context) {
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        // input and the result are untyped, so callers must pass what the function accepts.
        return this.context.invoke(input);
    }

    // Default methods are routed through the desugared library implementation.
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
