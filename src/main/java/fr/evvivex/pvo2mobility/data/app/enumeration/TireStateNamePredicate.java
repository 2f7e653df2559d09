package fr.evvivex.pvo2mobility.data.app.enumeration;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Despite its name, this predicate matches through TireState.hasValue, not a name check. Elements
 * of other types throw ClassCastException.
 */
public final class TireStateNamePredicate implements Predicate {

    public final String name;

    public TireStateNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        return TireState.hasValue(name, (TireState) obj);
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
}
