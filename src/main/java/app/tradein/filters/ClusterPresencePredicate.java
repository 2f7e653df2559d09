/*
 * Holds a list and tests clusters against it through TradeInActivity.isClusterAllowed, so a stream
 * of clusters can be filtered by that list.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class ClusterPresencePredicate implements Predicate {
    public final List list;

    public ClusterPresencePredicate(List list) {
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
    public final boolean test(Object cluster) {
        // Only the reference is stored, so changes made to the list after construction affect
        // later results.
        return TradeInActivity.isClusterAllowed(this.list, (Cluster) cluster);
    }
}
