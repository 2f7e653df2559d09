/*
 * Keeps the TireState elements that TireState.hasValue accepts for the stored name; the
 * combinators only forward to the interface defaults.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class TireStateNamePredicate implements Predicate {

    public final String name;

    public TireStateNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object state) {
        // The check goes through hasValue, not a name method, and every element must be a
        // TireState.
        return TireState.hasValue(name, (TireState) state);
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
