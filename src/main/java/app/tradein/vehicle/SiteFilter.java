/*
 * Exposes VehicleIdentificationFragment.filterSite, bound to one fragment instance, as a Predicate
 * over Site objects; and, negate and or forward unchanged to the interface defaults.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Site;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SiteFilter implements Predicate {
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

    public SiteFilter(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object site) {
        // test takes Object because the Predicate is raw; passing anything other than a Site
        // throws ClassCastException at the cast.
        return VehicleIdentificationFragment.filterSite(this.fragment, (Site) site);
    }
}
