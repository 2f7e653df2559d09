/*
 * Predicate that fixes one ReclamationCostView and tests each ReclamationCost through
 * FreArgusViewUi.filterCostByViewPrice, passing the view first and the cost second.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostView;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class CostViewPriceFilter implements Predicate {
    /**
     * Set once by the constructor, so each instance filters against a single view and a different
     * view needs a new instance.
     */
    public final ReclamationCostView costView;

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

    public CostViewPriceFilter(ReclamationCostView reclamationCostView) {
        this.costView = reclamationCostView;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object cost) {
        // Elements of another type fail the cast with ClassCastException, while null passes
        // through unchanged.
        return FreArgusViewUi.filterCostByViewPrice(this.costView, (ReclamationCost) cost);
    }
}
