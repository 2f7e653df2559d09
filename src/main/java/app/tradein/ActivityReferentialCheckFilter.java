/*
 * Predicate tied to one FreArgusActivity. Each ReclamationCostReferential tested is passed with
 * that activity to FreArgusActivity.checkReferential, and that call's boolean is the result.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityReferentialCheckFilter implements Predicate {
    /**
     * Captured once, so every test made by this instance goes to the same activity object.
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

    public ActivityReferentialCheckFilter(FreArgusActivity freArgusActivity) {
        this.activity = freArgusActivity;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object referential) {
        // A wrong element type throws ClassCastException, while null passes the cast and reaches
        // checkReferential unchanged.
        return FreArgusActivity.checkReferential(this.activity, (ReclamationCostReferential) referential);
    }
}
