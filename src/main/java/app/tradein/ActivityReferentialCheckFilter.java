package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps referential elements that FreArgusActivity.checkReferential accepts for the captured
 * activity. It differs from ActivityReferentialFilter2 only in calling checkReferential instead of
 * matchesReferential.
 */
public final class ActivityReferentialCheckFilter implements Predicate {
    public final FreArgusActivity activity;

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public ActivityReferentialCheckFilter(FreArgusActivity freArgusActivity) {
        this.activity = freArgusActivity;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // An element that is not a ReclamationCostReferential throws ClassCastException.
        return FreArgusActivity.checkReferential(this.activity, (ReclamationCostReferential) obj);
    }
}
