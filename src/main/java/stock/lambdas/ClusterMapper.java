/*
 * Function tied to one list of clusters, kept by reference: it casts each input to Cluster and
 * returns whatever StockActivity.mapCluster gives for that list and cluster.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Function;

import java.util.List;
import java.util.function.Function;

public final class ClusterMapper implements Function {
    public final List clusters;

    public ClusterMapper(List clusters) {
        this.clusters = clusters;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object cluster) {
        return StockActivity.mapCluster(this.clusters, (Cluster) cluster);
    }

    /**
     * compose runs the given function first and feeds its result into this mapping; andThen runs
     * this mapping first.
     */
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
