/*
 * Complement of AccessoryFilter: it keeps equipment whose category is not "A", including a null
 * category. The and, negate and or overrides only delegate to Predicate's defaults.
 */
package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class NonAccessoryFilter implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public final boolean test(Object equipment) {
        return AccessoriesFragment.isNonAccessory((Equipment) equipment);
    }
}
