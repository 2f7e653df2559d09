/*
 * Unlike the two stateless make filters, this Predicate carries a fragment and passes it to
 * filterMake together with each Make. The and, negate and or overrides forward unchanged to the
 * interface defaults.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Make;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class MakeInstanceFilter implements Predicate {
    public final VehicleIdentificationFragment fragment;

    public MakeInstanceFilter(VehicleIdentificationFragment fragment) {
        this.fragment = fragment;
    }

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

    @Override // java.util.function.Predicate
    public final boolean test(Object make) {
        // test takes Object because the Predicate is raw; a non-Make argument throws
        // ClassCastException.
        return VehicleIdentificationFragment.filterMake(this.fragment, (Make) make);
    }
}
