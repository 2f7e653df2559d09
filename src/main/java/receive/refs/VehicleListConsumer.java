/*
 * BiConsumer that opens the timeline for a VehicleList by calling openTimeline on the held
 * activity.
 */
package receive.refs;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

public final class VehicleListConsumer implements BiConsumer {
   public final ReceiveActivity activity;

   public VehicleListConsumer(ReceiveActivity activity) {
      this.activity = activity;
   }

   public BiConsumer andThen(BiConsumer after) {
      return BiConsumer.super.andThen(after);
   }

   /**
    * The first argument must be a VehicleList and the second a View, or the casts throw
    * ClassCastException.
    */
   public final void accept(Object vehicleList, Object view) {
      this.activity.openTimeline((VehicleList)vehicleList, (View)view);
   }
}
