/*
 * Adapts a captured cluster list into a raw Function that maps each Cluster through
 * PreparationActivity.mapCluster and returns whatever that method returns.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Function;

import java.util.List;
import java.util.function.Function;

public final class ClusterMapper implements Function {
    public final List clusters;

    public ClusterMapper(List list) {
        this.clusters = list;
    }

    @Override
    public final Object apply(Object cluster) {
        // The cast requires a Cluster, and the list passed along is the reference given at
        // construction.
        return PreparationActivity.mapCluster(this.clusters, (Cluster) cluster);
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
