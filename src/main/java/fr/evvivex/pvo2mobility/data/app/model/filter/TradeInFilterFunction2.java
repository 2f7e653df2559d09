package fr.evvivex.pvo2mobility.data.app.model.filter;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import r6.l_2;

/**
 * Function that hands each value to TradeInFilter.mapFilterValue along with the context fixed at
 * construction.
 */
public final class TradeInFilterFunction2 implements Function {
    private final l_2 filterContext;

    public TradeInFilterFunction2(l_2 filterContext) {
        this.filterContext = filterContext;
    }

    public final Object apply(Object obj) {
        return TradeInFilter.mapFilterValue(this.filterContext, obj);
    }

    /**
     * Uses the j$ default helper, so composition behaves like the java.util.function.Function
     * default.
     */
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
