/*
 * Stream predicate that keeps equipment whose label is not in a list of strings. showEquipment
 * uses it to append selected accessories that the catalogue lacks.
 */
package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class LabelListFilter implements Predicate {
    /**
     * The list is held by reference, so later changes to it change what test accepts.
     */
    public final List labels;

    public LabelListFilter(List list) {
        this.labels = list;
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
     * A null label passes unless the list itself contains null.
     */
    public final boolean test(Object equipment) {
        return AccessoriesFragment.isLabelNotIn(this.labels, (Equipment) equipment);
    }
}
