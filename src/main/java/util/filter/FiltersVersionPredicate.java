package util.filter;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps the FiltersVersion elements for which VersionFilterFragment.matchesVersion returns true,
 * using the fragment given at construction.
 */
public final class FiltersVersionPredicate implements Predicate {
    public final VersionFilterFragment fragment;

    public FiltersVersionPredicate(VersionFilterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Combined predicates built by and, negate and or still call test here.
     */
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
        return VersionFilterFragment.matchesVersion(this.fragment, (FiltersVersion) obj);
    }
}
