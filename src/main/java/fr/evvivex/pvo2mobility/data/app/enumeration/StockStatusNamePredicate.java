/*
 * Keeps the StockStatus elements that StockStatus.hasName accepts for the stored name; the
 * combinators only forward to the interface defaults.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class StockStatusNamePredicate implements Predicate {

    public final String name;

    public StockStatusNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object status) {
        // Every element must be a StockStatus, or the cast throws.
        return StockStatus.hasName(name, (StockStatus) status);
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
