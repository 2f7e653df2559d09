/*
 * Predicate over Site values that calls ReceiveActivity.matchesSite with the held activity and
 * item.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class SiteFilter implements Predicate {
   public final ReceiveActivity activity;
   public final FilterableItem item;

   /**
    * Both the activity and the item are fixed here, so every tested Site is compared against this
    * same item.
    */
   public SiteFilter(ReceiveActivity activity, FilterableItem item) {
      this.activity = activity;
      this.item = item;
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
    * A value that is not a Site makes the cast throw ClassCastException.
    */
   public final boolean test(Object value) {
      return ReceiveActivity.matchesSite(this.activity, this.item, (Site)value);
   }
}
