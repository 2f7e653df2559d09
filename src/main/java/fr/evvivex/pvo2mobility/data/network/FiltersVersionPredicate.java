/*
 * Adapts the static NetworkMapper.hasListVersion check to a raw java.util.function.Predicate, so
 * it can be passed where an untyped filter is expected.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Keeps only the values NetworkMapper.hasListVersion accepts. Input that is not a
 * FiltersVersion throws ClassCastException.
 */
public final class FiltersVersionPredicate implements Predicate {
    /**
     * Casts and delegates with no null check of its own, so a null argument is handled however
     * hasListVersion handles it.
     */
    @Override
    public final boolean test(Object filtersVersion) {
        return NetworkMapper.hasListVersion((FiltersVersion) filtersVersion);
    }

    /**
     * and, negate and or only forward to the interface defaults, so combining this with other
     * predicates works as standard Predicate composition.
     */
    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
