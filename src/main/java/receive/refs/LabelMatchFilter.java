/*
 * Predicate over FilterableItemWithLabel values that passes each one, with the held label, to
 * ReceiveActivity.labelMatches.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabelMatchFilter implements Predicate {
   public final String label;

   /**
    * The label is fixed at construction; each test compares against this same string.
    */
   public LabelMatchFilter(String label) {
      this.label = label;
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
    * A value of any other type makes the cast throw ClassCastException.
    */
   public final boolean test(Object value) {
      return ReceiveActivity.labelMatches(this.label, (FilterableItemWithLabel)value);
   }
}
