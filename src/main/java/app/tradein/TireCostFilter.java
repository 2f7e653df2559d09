/*
 * Stateless predicate that keeps a ReclamationCost exactly when that cost's own
 * isTireReclamationCost method returns true, with no FreArgusViewUi or activity involved.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class TireCostFilter implements Predicate {
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object cost) {
        // A null element throws NullPointerException on the method call, and a non-ReclamationCost
        // one throws ClassCastException.
        return ((ReclamationCost) cost).isTireReclamationCost();
    }
}
