/*
 * Adapts a captured cluster list into a raw Predicate whose test forwards each Cluster, together
 * with that list, to PreparationActivity.isClusterMatching.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class ClusterListPredicate implements Predicate {
    public final List clusters;

    public ClusterListPredicate(List list) {
        // Stores the list by reference, so changes the caller makes afterwards are visible to
        // test.
        this.clusters = list;
    }

    @Override
    public final boolean test(Object cluster) {
        // An argument that is not a Cluster fails the cast with ClassCastException.
        return PreparationActivity.isClusterMatching(this.clusters, (Cluster) cluster);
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
