/*
 * Adapts a Kotlin Function1 that returns a Boolean to the raw Predicate type, so it can be used in
 * stream filters.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Stream filter that passes each element, together with cause, to
 * Function1.invoke. The combinators use the library defaults.
 */
public final class OfferCancellationCausePredicate implements Predicate {

    public final Function1 cause;

    public OfferCancellationCausePredicate(Function1 cause) {
        this.cause = cause;
    }

    @Override
    public final boolean test(Object element) {
        // Casts and unboxes the function's result: a null result throws NullPointerException, and
        // a non-Boolean result throws ClassCastException.
        return (Boolean) cause.invoke(element);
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
