package util.filter;

import fr.evvivex.pvo2mobility.data.app.model.filter.FilterEngine;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stateless predicate on FilterEngine elements; any other element type throws ClassCastException.
 */
public final class FilterEnginePredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return VersionFilterFragment.isEnginePresentNotNull((FilterEngine) obj);
    }
}
