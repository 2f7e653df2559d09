package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Matches items whose label equals the target's. Each tested item must have a non-null label or
 * equals throws; a null target label matches nothing.
 */
public final class SameLabelFilter implements Predicate {
    public final Equipment target;

    public SameLabelFilter(Equipment equipment) {
        this.target = equipment;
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

    public final boolean test(Object obj) {
        return AccessoriesFragment.hasSameLabel(this.target, (Equipment) obj);
    }
}
