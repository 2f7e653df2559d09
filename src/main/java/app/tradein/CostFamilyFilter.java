/*
 * Stateless predicate that casts each element to ReclamationCostFamily and returns
 * FreArgusActivity.acceptsFamily for it.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class CostFamilyFilter implements Predicate {
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    /**
     * Default negation returns a new predicate that gives the opposite of acceptsFamily for the
     * same element.
     */
    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object family) {
        // A non-family element throws ClassCastException before acceptsFamily runs.
        return FreArgusActivity.acceptsFamily((ReclamationCostFamily) family);
    }
}
