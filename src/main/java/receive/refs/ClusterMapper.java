/*
 * Function that maps each Cluster through ReceiveActivity.clusterItem together with the held list.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Function;

import java.util.List;
import java.util.function.Function;

public final class ClusterMapper implements Function {
   public final List clusters;

   /**
    * The list is kept by reference, so later changes to it change results.
    */
   public ClusterMapper(List clusters) {
      this.clusters = clusters;
   }

   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   /**
    * A value that is not a Cluster makes the cast throw.
    */
   public final Object apply(Object value) {
      return ReceiveActivity.clusterItem(this.clusters, (Cluster)value);
   }

   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
