package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import j$.util.function.Predicate$_CC;

import java.util.List;
import java.util.function.Predicate;

/**
 * Stream predicate that keeps a Site when TradeInActivity.isSiteAllowed accepts it for the
 * captured list.
 */
public final class SiteInListPredicate implements Predicate {
    public final List list;

    public SiteInListPredicate(List list) {
        this.list = list;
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
        // Any element that is not a Site fails this cast with ClassCastException.
        return TradeInActivity.isSiteAllowed(this.list, (Site) obj);
    }
}
