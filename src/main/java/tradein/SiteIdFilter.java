package tradein;

import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetPresenter;

import java.util.function.Predicate;

/**
 * Keeps the site credentials whose site id is the given one, as TradeInSheetPresenter.matchesSiteId
 * decides.
 */
public final class SiteIdFilter implements Predicate {
    public final String siteId;

    public SiteIdFilter(String siteId) {
        this.siteId = siteId;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object siteCredential) {
        return TradeInSheetPresenter.matchesSiteId(this.siteId, (SiteCredentialDb) siteCredential);
    }
}
