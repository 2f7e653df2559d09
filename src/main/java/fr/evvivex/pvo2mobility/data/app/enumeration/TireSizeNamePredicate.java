/*
 * Keeps the TireSize elements that TireSize.hasName accepts for the stored name; the combinators
 * only forward to the interface defaults.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class TireSizeNamePredicate implements Predicate {

    public final String name;

    public TireSizeNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object size) {
        // Every element must be a TireSize, or the cast throws.
        return TireSize.hasName(name, (TireSize) size);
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
