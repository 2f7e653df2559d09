/*
 * Predicate that fixes one ReclamationCost at construction and tests each ReclamationCostViewType
 * against it through FreArgusActivity.costMatchesViewType. The cost is passed as the first
 * argument and the tested view type as the second.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostViewType;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityCostViewTypeFilter implements Predicate {
    /**
     * Held by reference and never reassigned, so one instance compares every view type against
     * this same cost.
     */
    public final ReclamationCost cost;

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

    public ActivityCostViewTypeFilter(ReclamationCost reclamationCost) {
        this.cost = reclamationCost;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object viewType) {
        // A non-ReclamationCostViewType element fails the cast with ClassCastException before
        // costMatchesViewType is reached.
        return FreArgusActivity.costMatchesViewType(this.cost, (ReclamationCostViewType) viewType);
    }
}
