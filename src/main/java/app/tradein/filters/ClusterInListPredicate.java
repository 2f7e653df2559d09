package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import j$.util.function.Predicate$_CC;

import java.util.List;
import java.util.function.Predicate;

/**
 * Keeps a Cluster when TradeInActivity.isClusterSitesIn accepts it for the captured list. The list
 * is stored by reference, so later changes to it affect results.
 */
public final class ClusterInListPredicate implements Predicate {
    public final List list;

    public ClusterInListPredicate(List list) {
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
        return TradeInActivity.isClusterSitesIn(this.list, (Cluster) obj);
    }
}
