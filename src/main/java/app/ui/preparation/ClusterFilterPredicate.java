/*
 * Adapts a captured cluster list into a raw Predicate, so a filter over Cluster elements can call
 * PreparationActivity.isClusterFiltered for each element.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class ClusterFilterPredicate implements Predicate {
    public final List clusters;

    public ClusterFilterPredicate(List list) {
        // Keeps the caller's list reference, so changes the caller makes to that list later affect
        // later tests.
        this.clusters = list;
    }

    @Override
    public final boolean test(Object cluster) {
        // Elements that are not Cluster instances throw ClassCastException here.
        return PreparationActivity.isClusterFiltered(this.clusters, (Cluster) cluster);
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
