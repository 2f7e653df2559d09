/*
 * Stateless predicate that casts each element to ReclamationCost and returns
 * FreArgusViewUi.filterTireCost for it. Unlike TireCostFilter, it leaves the decision to
 * FreArgusViewUi instead of calling isTireReclamationCost here.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ViewUiTireCostFilter implements Predicate {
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
        // A non-ReclamationCost element throws ClassCastException, while null passes the cast
        // unchanged.
        return FreArgusViewUi.filterTireCost((ReclamationCost) cost);
    }
}
