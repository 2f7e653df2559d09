/*
 * Predicate over Cluster values that passes each one, with the held list, to
 * ReceiveActivity.clusterMatchesAny.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class ClusterListFilter implements Predicate {
   public final List clusters;

   /**
    * The list is kept by reference, so later changes to it change test results.
    */
   public ClusterListFilter(List clusters) {
      this.clusters = clusters;
   }

   public Predicate and(Predicate other) {
      return Predicate.super.and(other);
   }

   public Predicate negate() {
      return Predicate.super.negate();
   }

   public Predicate or(Predicate other) {
      return Predicate.super.or(other);
   }

   /**
    * A value that is not a Cluster makes the cast throw ClassCastException.
    */
   public final boolean test(Object value) {
      return ReceiveActivity.clusterMatchesAny(this.clusters, (Cluster)value);
   }
}
