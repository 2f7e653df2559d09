/*
 * Stateless predicate that casts each element to ReclamationCostVehicleCategory and returns
 * FreArgusActivity.acceptsVehicleCategory for it. Since it has no fields, one instance can be
 * shared.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostVehicleCategory;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityVehicleCategoryFilter implements Predicate {
    /**
     * Default composition: the other predicate runs only when this one returns true, and a null
     * argument throws NullPointerException.
     */
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object category) {
        return FreArgusActivity.acceptsVehicleCategory((ReclamationCostVehicleCategory) category);
    }
}
