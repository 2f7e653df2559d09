/*
 * Exposes VehicleIdentificationFragment.filterReferential, bound to the fragment given at
 * construction, as a Predicate over Referential objects. The and, negate and or overrides add
 * nothing beyond the interface defaults.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Referential;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReferentialFilter implements Predicate {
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

    public ReferentialFilter(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object referential) {
        // Because the Predicate is raw, test receives Object and casts it; passing anything other
        // than a Referential throws ClassCastException.
        return VehicleIdentificationFragment.filterReferential(this.fragment, (Referential) referential);
    }
}
