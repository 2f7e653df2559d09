package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import j$.util.function.Predicate$_CC;

import java.util.List;
import java.util.function.Predicate;

/**
 * Calls isClusterFiltered, while ClusterListPredicate calls isClusterMatching on the same kind of
 * inputs. The captured list is stored by reference, not copied.
 */
public final class ClusterFilterPredicate implements Predicate {
    public final List clusters;

    public ClusterFilterPredicate(List list) {
        this.clusters = list;
    }

    @Override
    public final boolean test(Object obj) {
        return PreparationActivity.isClusterFiltered(this.clusters, (Cluster) obj);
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
}
