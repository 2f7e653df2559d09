/*
 * Adapts the static NetworkMapper.hasVehicleList check to a raw java.util.function.Predicate, so
 * it can filter untyped streams or collections.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Keeps only the values NetworkMapper.hasVehicleList accepts. Input that is not a
 * VehicleList throws ClassCastException.
 */
public final class VehicleListPredicate implements Predicate {
    /**
     * Holds no state, so one instance can be shared; null handling is left to hasVehicleList.
     */
    @Override
    public final boolean test(Object vehicleList) {
        return NetworkMapper.hasVehicleList((VehicleList) vehicleList);
    }

    /**
     * and, negate and or forward to the standard Predicate defaults.
     */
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
}
