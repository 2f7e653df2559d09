/*
 * A stateless raw Predicate that accepts a FilterEngine only when
 * VersionFilterFragment.isEnginePresentNotNull does; unlike its sibling predicates, it holds no
 * fragment.
 */
package util.filter;

import fr.evvivex.pvo2mobility.data.app.model.filter.FilterEngine;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class FilterEnginePredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object engine) {
        // Input that is not a FilterEngine throws ClassCastException.
        return VersionFilterFragment.isEnginePresentNotNull((FilterEngine) engine);
    }
}
