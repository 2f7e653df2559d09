package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Referential;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Referential predicate that hands its fragment and each referential to filterReferential. and,
 * negate and or use the Predicate$_CC defaults. A non-Referential argument throws
 * ClassCastException.
 */
public final class ReferentialFilter implements Predicate {
    public final VehicleIdentificationFragment fragment;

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

    public ReferentialFilter(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return VehicleIdentificationFragment.filterReferential(this.fragment, (Referential) obj);
    }
}
