/*
 * Keeps the TirePosition elements that TirePosition.hasName accepts for the stored name; the
 * combinators only forward to the interface defaults.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class TirePositionNamePredicate implements Predicate {

    public final String name;

    public TirePositionNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object position) {
        // Every element must be a TirePosition, or the cast throws.
        return TirePosition.hasName(name, (TirePosition) position);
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
