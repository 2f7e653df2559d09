package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import j$.util.function.Function$_CC;

import java.util.List;
import java.util.function.Function;

/**
 * Maps each Cluster through TradeInActivity.clusterWithCount with the captured list. The list is
 * stored, not copied, so changing it during a stream changes the output.
 */
public final class ClusterListMapper implements Function {
    public final List list;

    public ClusterListMapper(List list) {
        this.list = list;
    }

    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return TradeInActivity.clusterWithCount(this.list, (Cluster) obj);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
