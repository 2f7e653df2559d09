/*
 * Predicate over String values that passes each one, with the held list, to
 * ReceiveActivity.listContains.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class ListContainsFilter implements Predicate {
   public final List labels;

   /**
    * The list is kept by reference, so later changes to it change test results.
    */
   public ListContainsFilter(List labels) {
      this.labels = labels;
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
    * A value that is not a String makes the cast throw.
    */
   public final boolean test(Object value) {
      return ReceiveActivity.listContains(this.labels, (String)value);
   }
}
