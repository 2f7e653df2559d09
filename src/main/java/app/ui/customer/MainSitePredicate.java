/*
 * Predicate that casts each object to Site and accepts it only when isMain returns true.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.Site;

import java.util.function.Predicate;

public final class MainSitePredicate implements Predicate {
    @Override // java.util.function.Predicate
    public boolean test(Object site) {
        return ((Site) site).isMain();
    }
}
