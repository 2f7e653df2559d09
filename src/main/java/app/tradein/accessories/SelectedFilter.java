package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps equipment flagged as selected. Each item must be an Equipment, or the cast throws
 * ClassCastException.
 */
public final class SelectedFilter implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public final boolean test(Object obj) {
        return ((Equipment) obj).getSelected();
    }
}
