package fr.evvivex.pvo2mobility.data.app.enumeration;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps StockStatus items that StockStatus.hasName accepts for name. Elements of other types throw
 * ClassCastException.
 */
public final class StockStatusNamePredicate implements Predicate {

    public final String name;

    public StockStatusNamePredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        return StockStatus.hasName(name, (StockStatus) obj);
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
