package fr.evvivex.pvo2mobility.data.app.enumeration;

import filter.FilterContext;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Stream filter that passes each element, uncast, with the held FilterContext to
 * ArgusValueLabel.Companion.invokePredicate to decide whether it is kept.
 */
public final class ArgusValueLabelPredicate implements Predicate {
    public final FilterContext filterContext;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ArgusValueLabelPredicate(FilterContext filterContext) {
        this.filterContext = filterContext;
    }

    @Override
    public final boolean test(Object obj) {
        return ArgusValueLabel.Companion.invokePredicate(this.filterContext, obj);
    }
}
