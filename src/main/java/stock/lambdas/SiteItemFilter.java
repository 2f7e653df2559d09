/*
 * Predicate over sites, where the activity and one item are fixed and the site varies: each tested
 * object is cast to Site, and the answer is what StockActivity.isSiteOfItem returns for the
 * activity, the item and the site.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SiteItemFilter implements Predicate {
    public final StockActivity activity;
    public final FilterableItem item;

    public SiteItemFilter(StockActivity activity, FilterableItem item) {
        this.activity = activity;
        this.item = item;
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

    /**
     * The roles differ from the item filters: here the item is fixed and sites are tested, so
     * anything but a Site throws ClassCastException.
     */
    @Override
    public final boolean test(Object site) {
        return StockActivity.isSiteOfItem(this.activity, this.item, (Site) site);
    }
}
