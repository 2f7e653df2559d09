/*
 * Adapts the fragment's submodel comparison to java.util.function.Predicate so onVinIdentified can
 * filter a VIN's filter versions, keeping only those whose submodel id equals the submodel already
 * stored in the fragment's vehicleEdit. The and, negate and or methods just use the interface
 * defaults.
 */
package app.tradein2;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class VersionFilterPredicate implements Predicate {
    public final VehicleIdentificationFragment fragment;

    public VersionFilterPredicate(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object filtersVersion) {
        // Each element is cast to FiltersVersion, so the predicate only suits streams of filter
        // versions; anything else throws ClassCastException.
        return VehicleIdentificationFragment.matchesSubModel(this.fragment, (FiltersVersion) filtersVersion);
    }

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        // Default composition: the second predicate is tested only when this one passes.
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
}
