/*
 * Binds an activity and one filter item so that sites can be tested against that item. Each test
 * calls the static TradeInActivity.matchesSiteInItem with the activity, the item and the site, in
 * that order.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SiteMatchPredicate implements Predicate {
    public final TradeInActivity activity;
    public final FilterableItem item;

    public SiteMatchPredicate(TradeInActivity tradeInActivity, FilterableItem filterableItem) {
        this.activity = tradeInActivity;
        this.item = filterableItem;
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
        // Both stored fields are reused for every site tested, so one instance checks a whole list
        // of sites against a single item.
        return TradeInActivity.matchesSiteInItem(this.activity, this.item, (Site) site);
    }
}
