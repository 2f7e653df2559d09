/*
 * Stateless predicate that keeps a FilterableItem only when ReceiveActivity.isPriority returns
 * true for it.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ItemFilter implements Predicate {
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
    * A value that is not a FilterableItem makes the cast throw ClassCastException.
    */
   public final boolean test(Object value) {
      return ReceiveActivity.isPriority((FilterableItem)value);
   }
}
