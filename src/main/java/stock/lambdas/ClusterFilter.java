/*
 * Predicate tied to one list of clusters: each tested object is cast to Cluster, and the answer is
 * what StockActivity.isClusterFiltered returns for that list and that cluster.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class ClusterFilter implements Predicate {
    public final List clusters;

    /**
     * The list is kept by reference and not copied, so changes made to it later are seen by every
     * later test call.
     */
    public ClusterFilter(List clusters) {
        this.clusters = clusters;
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
        return StockActivity.isClusterFiltered(this.clusters, (Cluster) cluster);
    }
}
