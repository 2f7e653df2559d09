package app.tradein.accessories;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps equipment whose category is exactly "A"; a null category fails. and, negate and or use the
 * library's default combinators.
 */
public final class AccessoryFilter implements Predicate {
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
        return AccessoriesFragment.isAccessory((Equipment) obj);
    }
}
