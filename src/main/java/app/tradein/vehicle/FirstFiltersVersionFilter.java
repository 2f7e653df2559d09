/*
 * Adapts a check from VehicleIdentificationFragment on FiltersVersion items to
 * java.util.function.Predicate, bound to one fragment instance, so it can be passed where a filter
 * is expected; the and, negate and or overrides only forward to the interface defaults.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class FirstFiltersVersionFilter implements Predicate {
    public final VehicleIdentificationFragment fragment;

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public FirstFiltersVersionFilter(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object filtersVersion) {
        // The Predicate is raw, so test receives Object; any argument that is not a FiltersVersion
        // fails the cast with ClassCastException.
        return VehicleIdentificationFragment.filterFiltersVersionFirst(this.fragment, (FiltersVersion) filtersVersion);
    }
}
