/*
 * Raw Predicate that binds a PreparationActivity and one FilterableItem, then tests each Site by
 * passing all three to PreparationActivity.matchesSite.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SiteItemPredicate implements Predicate {
    public final PreparationActivity activity;
    public final FilterableItem filterableItem;

    /**
     * Both references are fixed at construction, so every Site in one pass is compared against the
     * same item and activity.
     */
    public SiteItemPredicate(PreparationActivity preparationActivity, FilterableItem filterableItem) {
        this.activity = preparationActivity;
        this.filterableItem = filterableItem;
    }

    @Override
    public final boolean test(Object site) {
        // Elements that are not Site instances throw ClassCastException before the static call is
        // made.
        return PreparationActivity.matchesSite(this.activity, this.filterableItem, (Site) site);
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
