/*
 * Predicate bound to one FreArgusActivity that tests each ReclamationCostReferential by calling
 * FreArgusActivity.matchesReferential, with the activity first and the element second.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityReferentialFilter2 implements Predicate {
    /**
     * Set in the constructor and never reassigned, so one instance checks every element against
     * the same activity.
     */
    public final FreArgusActivity activity;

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

    public ActivityReferentialFilter2(FreArgusActivity freArgusActivity) {
        this.activity = freArgusActivity;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object referential) {
        // Other element types fail the cast with ClassCastException before matchesReferential is
        // reached.
        return FreArgusActivity.matchesReferential(this.activity, (ReclamationCostReferential) referential);
    }
}
