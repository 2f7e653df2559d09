package fr.evvivex.pvo2mobility.data.app.enumeration;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps TireSize items that TireSize.hasName accepts for name. Elements of other types throw
 * ClassCastException.
 */
public final class TireSizeNamePredicate implements Predicate {

    public final String name;

    public TireSizeNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        return TireSize.hasName(name, (TireSize) obj);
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
