package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stateless filter over WorkShopType values using acceptWorkShopType. A non-WorkShopType element
 * throws ClassCastException. FilteredTypePredicate does the isFilteredType check.
 */
public final class WorkShopTypePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return PreparationActivity.acceptWorkShopType((WorkShopType) obj);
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
