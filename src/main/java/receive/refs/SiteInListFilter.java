/*
 * Predicate over Site values that passes each one, with the held list, to
 * ReceiveActivity.siteInList.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class SiteInListFilter implements Predicate {
   public final List sites;

   /**
    * The list is kept by reference, so later changes to it change test results.
    */
   public SiteInListFilter(List sites) {
      this.sites = sites;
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
    * A value that is not a Site makes the cast throw.
    */
   public final boolean test(Object value) {
      return ReceiveActivity.siteInList(this.sites, (Site)value);
   }
}
