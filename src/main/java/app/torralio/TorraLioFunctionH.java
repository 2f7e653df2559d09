package app.torralio;

import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import r6.l_2;

/**
 * Adapts target to Function by forwarding apply to TorraLioActivity.applyFunctionH; andThen
 * and compose use Function$_CC defaults.
 */
public final class TorraLioFunctionH implements Function {
    public final l_2 target;

    public TorraLioFunctionH(l_2 target) {
        this.target = target;
    }

    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object p1) {
        return TorraLioActivity.applyFunctionH(target, p1);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
