package app.tradein2;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps versions whose sub-model id equals the sub-model id on the fragment's vehicle, so that
 * sub-model must be set before filtering.
 */
public final class VersionFilterPredicate implements Predicate {
    public final VehicleIdentificationFragment fragment;

    public VersionFilterPredicate(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Each element is cast to FiltersVersion; any other type throws ClassCastException.
        return VehicleIdentificationFragment.matchesSubModel(this.fragment, (FiltersVersion) obj);
    }

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        // and, negate and or use the desugared default implementations.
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
}
