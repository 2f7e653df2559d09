/*
 * Stream predicate that keeps equipment whose category is exactly "A"; the fragment uses it to
 * build its accessory list. The and, negate and or overrides only delegate to Predicate's
 * defaults.
 */
package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class AccessoryFilter implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    /**
     * The argument is cast to Equipment, so elements of any other type throw ClassCastException.
     */
    public final boolean test(Object equipment) {
        return AccessoriesFragment.isAccessory((Equipment) equipment);
    }
}
