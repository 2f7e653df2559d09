/*
 * Wraps a list into a Function that maps each cluster to whatever TradeInActivity.clusterWithCount
 * builds from that list and the cluster, for use in a stream map step.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Function;

import java.util.List;
import java.util.function.Function;

public final class ClusterListMapper implements Function {
    public final List list;

    public ClusterListMapper(List list) {
        this.list = list;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object cluster) {
        // Inputs that are not a Cluster fail at the cast.
        return TradeInActivity.clusterWithCount(this.list, (Cluster) cluster);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
