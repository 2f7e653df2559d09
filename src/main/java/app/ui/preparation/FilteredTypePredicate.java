/*
 * Stateless raw Predicate that keeps the WorkShopType values whose own isFilteredType method
 * returns true.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class FilteredTypePredicate implements Predicate {
    @Override
    public final boolean test(Object type) {
        // The decision rests on the value itself, so a null element throws NullPointerException
        // and an element that is not a WorkShopType throws ClassCastException.
        return ((WorkShopType) type).isFilteredType();
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
