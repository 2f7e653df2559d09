/*
 * Predicate that keeps one name string and tests each ReclamationCostReferential by calling
 * FreArgusActivity.referentialMatchesName, with that name first and the element second.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityNameFilter implements Predicate {
    /**
     * Fixed for the life of the instance, and a null name is stored as is because the constructor
     * does no check.
     */
    public final String name;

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

    public ActivityNameFilter(String name) {
        this.name = name;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object referential) {
        // Other element types throw ClassCastException.
        return FreArgusActivity.referentialMatchesName(this.name, (ReclamationCostReferential) referential);
    }
}
