/*
 * Stateless raw Predicate that forwards each WorkShopType to the static
 * PreparationActivity.acceptWorkShopType rather than to the type's own isFilteredType check.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class WorkShopTypePredicate implements Predicate {
    @Override
    public final boolean test(Object type) {
        // An element that is not a WorkShopType throws ClassCastException before the call is made.
        return PreparationActivity.acceptWorkShopType((WorkShopType) type);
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
