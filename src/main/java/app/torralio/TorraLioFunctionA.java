package app.torralio;

import java.util.function.Function;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts target to Function by forwarding apply to its invoke; andThen
 * and compose use Function$_CC defaults.
 */
public final class TorraLioFunctionA implements Function {
    public final Function1 target;

    public TorraLioFunctionA(Function1 target) {
        this.target = target;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object p1) {
        return target.invoke(p1);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
