/*
 * Stream filter that keeps a ReclamationCostArea when ReclamationCostArea.matchesValue accepts it
 * for the single string captured at construction.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReclamationCostAreaStringPredicate implements Predicate {
    public final String value;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ReclamationCostAreaStringPredicate(String value) {
        this.value = value;
    }

    @Override
    public final boolean test(Object area) {
        // The stored value is passed unchanged for every element, and an element that is not a
        // ReclamationCostArea throws ClassCastException before matchesValue is reached.
        return ReclamationCostArea.matchesValue(this.value, (ReclamationCostArea) area);
    }
}
