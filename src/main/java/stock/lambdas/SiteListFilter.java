/*
 * Predicate tied to one list of sites, kept by reference: each tested object is cast to Site, and
 * the answer is what StockActivity.isSiteInList returns for that list and site.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class SiteListFilter implements Predicate {
    public final List sites;

    /**
     * Later changes to the given list are seen by later test calls, since the list is not copied.
     */
    public SiteListFilter(List sites) {
        this.sites = sites;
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
        return StockActivity.isSiteInList(this.sites, (Site) site);
    }
}
