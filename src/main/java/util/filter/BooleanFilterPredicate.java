package util.filter;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Predicate on Boolean elements that defers to VersionFilterFragment.discardToBoolean with the
 * fragment given here.
 */
public final class BooleanFilterPredicate implements Predicate {
    public final VersionFilterFragment fragment;

    public BooleanFilterPredicate(VersionFilterFragment fragment) {
        this.fragment = fragment;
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

    @Override
    public final boolean test(Object obj) {
        // A non-Boolean element throws ClassCastException.
        return VersionFilterFragment.discardToBoolean(this.fragment, (Boolean) obj);
    }
}
