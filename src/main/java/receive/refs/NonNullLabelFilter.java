package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stateless predicate that keeps non-null entries. A non-null value of another type still throws
 * on the cast.
 */
public final class NonNullLabelFilter implements Predicate {
   public Predicate and(Predicate other) {
      return Predicate$_CC.$default$and(this, other);
   }

   public Predicate negate() {
      return Predicate$_CC.$default$negate(this);
   }

   public Predicate or(Predicate other) {
      return Predicate$_CC.$default$or(this, other);
   }

   public final boolean test(Object value) {
      return Objects.nonNull((FilterableItemWithLabel)value);
   }
}
