/*
 * A raw Predicate that tests a Boolean gearbox value by passing it, with the VersionFilterFragment
 * it holds, to a static helper on that fragment class; and, negate and or only forward to the
 * Predicate defaults.
 */
package util.filter;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class BooleanFilterPredicate implements Predicate {
    public final VersionFilterFragment fragment;

    public BooleanFilterPredicate(VersionFilterFragment fragment) {
        this.fragment = fragment;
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

    @Override
    public final boolean test(Object gearbox) {
        // The input is cast to Boolean, so any other type throws ClassCastException.
        return VersionFilterFragment.discardToBoolean(this.fragment, (Boolean) gearbox);
    }
}
