/*
 * Raw Predicate that accepts SiteCredentialDb values flagged main; SessionManager uses it to find
 * a credential's main site.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;

import java.util.function.Predicate;

public final class MainSitePredicate implements Predicate {
    @Override
    public final boolean test(Object siteCredential) {
        return ((SiteCredentialDb) siteCredential).isMain();
    }
}
