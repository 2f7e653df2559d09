/*
 * Filters ReclamationCostArea elements down to those that ReclamationCostViewType.matchesArea
 * accepts for the stored view type. The combinators only forward to the interface defaults.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReclamationCostViewTypeFilter implements Predicate {

    public final ReclamationCostViewType viewType;

    public ReclamationCostViewTypeFilter(ReclamationCostViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean test(Object area) {
        // Casts each element, so a stream that holds anything other than ReclamationCostArea
        // throws ClassCastException here.
        return ReclamationCostViewType.matchesArea(viewType, (ReclamationCostArea) area);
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
