/*
 * Function that maps a FilterableItem through ReceiveActivity.statusItem together with the held
 * activity, for use in stream map steps.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class ActivityItemMapper implements Function {
   public final ReceiveActivity activity;

   public ActivityItemMapper(ReceiveActivity activity) {
      this.activity = activity;
   }

   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   /**
    * Any value that is not a FilterableItem makes this cast throw ClassCastException.
    */
   public final Object apply(Object value) {
      return ReceiveActivity.statusItem(this.activity, (FilterableItem)value);
   }

   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
