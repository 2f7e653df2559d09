package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Make;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Make predicate backed by the static VehicleIdentificationFragment.filterMakeTwo. test casts, so
 * a non-Make throws ClassCastException.
 */
public final class MakeFilterTwo implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return VehicleIdentificationFragment.filterMakeTwo((Make) obj);
    }
}
