package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class FilteredTypePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // Keeps only types whose isFilteredType is true. A null element passes the cast and then
        // throws NullPointerException.
        return ((WorkShopType) obj).isFilteredType();
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
