package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Make;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Make predicate that passes its fragment along with each make to filterMake. test casts, so
 * anything that is not a Make throws ClassCastException.
 */
public final class MakeInstanceFilter implements Predicate {
    public final VehicleIdentificationFragment fragment;

    public MakeInstanceFilter(VehicleIdentificationFragment fragment) {
        this.fragment = fragment;
    }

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
        return VehicleIdentificationFragment.filterMake(this.fragment, (Make) obj);
    }
}
