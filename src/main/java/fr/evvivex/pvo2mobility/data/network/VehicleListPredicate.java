package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps only the values NetworkMapper.isNonNullVehicleList accepts. Input that is not a
 * VehicleList throws ClassCastException.
 */
public final class VehicleListPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return NetworkMapper.isNonNullVehicleList((VehicleList) obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        // and, negate and or delegate to Predicate$_CC.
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
}
