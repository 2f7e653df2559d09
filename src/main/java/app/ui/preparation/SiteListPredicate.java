/*
 * Raw Predicate that captures a list and tests each Site against it through
 * PreparationActivity.matchesSiteList.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class SiteListPredicate implements Predicate {
    public final List sites;

    public SiteListPredicate(List list) {
        // The list is held by reference, so edits the caller makes after construction change later
        // results.
        this.sites = list;
    }

    @Override
    public final boolean test(Object site) {
        // An element that is not a Site throws ClassCastException.
        return PreparationActivity.matchesSiteList(this.sites, (Site) site);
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
}
