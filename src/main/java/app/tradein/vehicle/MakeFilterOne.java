/*
 * Wraps the static VehicleIdentificationFragment.filterMakeOne check on Make items as a stateless
 * Predicate. It holds no fragment reference, and and, negate and or only forward to the interface
 * defaults.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Make;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class MakeFilterOne implements Predicate {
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
        return VehicleIdentificationFragment.filterMakeOne((Make) make);
    }
}
