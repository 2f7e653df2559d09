/*
 * Raw Consumer that keeps the list given at construction and passes it, with each value cast to
 * SiteCredentialDb, to a DataRepository rights method.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;

import java.util.List;
import java.util.function.Consumer;

public final class SiteCredentialConsumer implements Consumer {
    public final List rights;

    public SiteCredentialConsumer(List list) {
        this.rights = list;
    }

    @Override
    public final void accept(Object siteCredential) {
        DataRepository.filterSiteRights(this.rights, (SiteCredentialDb) siteCredential);
    }
}
