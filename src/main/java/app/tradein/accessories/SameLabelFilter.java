/*
 * Stream predicate that matches equipment with the same label as a target; setEquipmentSelected
 * uses it to find the accessory to update.
 */
package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SameLabelFilter implements Predicate {
    public final Equipment target;

    public SameLabelFilter(Equipment equipment) {
        this.target = equipment;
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

    /**
     * getLabel is called on the tested element, so a null-labelled element throws, while a null
     * target label matches nothing.
     */
    public final boolean test(Object equipment) {
        return AccessoriesFragment.hasSameLabel(this.target, (Equipment) equipment);
    }
}
