package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps only the values NetworkMapper.isNonNullListFiltersVersion accepts. Input that is not a
 * FiltersVersion throws ClassCastException.
 */
public final class FiltersVersionPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return NetworkMapper.isNonNullListFiltersVersion((FiltersVersion) obj);
    }

    /**
     * and, negate and or delegate to Predicate$_CC.
     */
    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
