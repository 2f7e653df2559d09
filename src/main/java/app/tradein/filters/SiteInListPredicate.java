/*
 * Filters sites by a list given at construction, leaving the decision for each site to
 * TradeInActivity.isSiteAllowed with that list.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class SiteInListPredicate implements Predicate {
    public final List list;

    public SiteInListPredicate(List list) {
        this.list = list;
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
    public final boolean test(Object site) {
        // The cast is not checked at compile time, so a non-Site element reaching this predicate
        // throws ClassCastException here.
        return TradeInActivity.isSiteAllowed(this.list, (Site) site);
    }
}
