/*
 * A raw Predicate that decides whether a FiltersVersion matches by passing it, with the held
 * VersionFilterFragment, to the static matchesVersion helper; the combinators forward to the
 * Predicate defaults.
 */
package util.filter;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class FiltersVersionPredicate implements Predicate {
    /**
     * The fragment is passed as the first argument on every test, so the helper can read that
     * fragment's state.
     */
    public final VersionFilterFragment fragment;

    public FiltersVersionPredicate(VersionFilterFragment fragment) {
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
    public final boolean test(Object filtersVersion) {
        // Any input that is not a FiltersVersion throws ClassCastException.
        return VersionFilterFragment.matchesVersion(this.fragment, (FiltersVersion) filtersVersion);
    }
}
