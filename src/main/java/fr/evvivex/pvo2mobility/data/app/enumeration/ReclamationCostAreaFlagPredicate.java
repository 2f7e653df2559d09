/*
 * Stateless stream filter that keeps an element when ReclamationCostArea.isBackWheel returns true
 * for it after a cast; having no fields, one instance can be reused, and a non-ReclamationCostArea
 * element throws ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReclamationCostAreaFlagPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object area) {
        return ReclamationCostArea.isBackWheel((ReclamationCostArea) area);
    }
}
