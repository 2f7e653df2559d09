package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;

import java.util.function.Function;

/**
 * One of the user's stored sites as the site a customer belongs to.
 */
final class SiteCredentialMapper implements Function<SiteCredentialDb, Site> {
    @Override
    public Site apply(SiteCredentialDb site) {
        return SiteDao.mapToSite(site);
    }
}
