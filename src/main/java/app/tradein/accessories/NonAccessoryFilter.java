package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Exact complement of AccessoryFilter, so the two together split any list with nothing lost. A
 * null category lands here.
 */
public final class NonAccessoryFilter implements Predicate {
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
        return AccessoriesFragment.isNonAccessory((Equipment) obj);
    }
}
