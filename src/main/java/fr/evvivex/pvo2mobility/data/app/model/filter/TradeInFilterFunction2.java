/*
 * Adapts a Kotlin Function1 to java.util.function.Function: every apply call passes its input to
 * the wrapped function and returns that result unchanged.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter;

import java.util.function.Function;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Function that hands each value to the Function1.invoke of the context fixed at
 * construction.
 */
public final class TradeInFilterFunction2 implements Function {
    private final Function1 filterContext;

    public TradeInFilterFunction2(Function1 filterContext) {
        this.filterContext = filterContext;
    }

    public final Object apply(Object input) {
        return this.filterContext.invoke(input);
    }

    /**
     * andThen and compose only use the default chaining from java.util.function.Function.
     */
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
