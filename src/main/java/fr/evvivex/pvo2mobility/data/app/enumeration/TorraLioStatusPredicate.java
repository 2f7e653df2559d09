package fr.evvivex.pvo2mobility.data.app.enumeration;

import function.FilterContext;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Stream filter that passes each element, together with status, to
 * TorraLioStatus.Companion.invokePredicate. The combinators use the library defaults.
 */
public final class TorraLioStatusPredicate implements Predicate {

    public final FilterContext status;

    public TorraLioStatusPredicate(FilterContext status) {
        this.status = status;
    }

    @Override
    public final boolean test(Object obj) {
        return TorraLioStatus.Companion.invokePredicate(status, obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
