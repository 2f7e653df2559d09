package fr.evvivex.pvo2mobility.data.app.enumeration;

import function.FilterContext;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Stream filter that passes each element, together with cause, to
 * OfferCancellationCause.Companion.invokePredicate. The combinators use the library defaults.
 */
public final class OfferCancellationCausePredicate implements Predicate {

    public final FilterContext cause;

    public OfferCancellationCausePredicate(FilterContext cause) {
        this.cause = cause;
    }

    @Override
    public final boolean test(Object obj) {
        return OfferCancellationCause.Companion.invokePredicate(cause, obj);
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
