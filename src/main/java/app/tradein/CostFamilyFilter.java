package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stateless filter over ReclamationCostFamily values. FreArgusActivity.acceptsFamily alone
 * decides, so one instance can be shared freely.
 */
public final class CostFamilyFilter implements Predicate {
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

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Any element that is not a ReclamationCostFamily throws ClassCastException.
        return FreArgusActivity.acceptsFamily((ReclamationCostFamily) obj);
    }
}
