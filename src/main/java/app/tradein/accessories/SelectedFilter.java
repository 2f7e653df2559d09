/*
 * Stream predicate that keeps equipment whose getSelected is true; showEquipment uses it so that
 * only chosen accessories are added to the catalogue list. The and, negate and or overrides only
 * delegate to Predicate's defaults.
 */
package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SelectedFilter implements Predicate {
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
        return ((Equipment) equipment).getSelected();
    }
}
