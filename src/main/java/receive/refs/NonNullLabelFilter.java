/*
 * Stateless predicate that is true for any non-null FilterableItemWithLabel.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.Objects;
import java.util.function.Predicate;

import java.util.function.Predicate;

public final class NonNullLabelFilter implements Predicate {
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
    * null passes the cast and tests false; a non-null value of another type makes the cast throw
    * ClassCastException.
    */
   public final boolean test(Object value) {
      return Objects.nonNull((FilterableItemWithLabel)value);
   }
}
