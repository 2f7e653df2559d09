/*
 * Function that maps a FilterableItem through ReceiveActivity.siteItemWithCount together with the
 * held activity, for use in stream map steps.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class ItemMapper implements Function {
   public final ReceiveActivity activity;

   public ItemMapper(ReceiveActivity activity) {
      this.activity = activity;
   }

   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   /**
    * A value that is not a FilterableItem makes the cast throw ClassCastException.
    */
   public final Object apply(Object value) {
      return ReceiveActivity.siteItemWithCount(this.activity, (FilterableItem)value);
   }

   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
