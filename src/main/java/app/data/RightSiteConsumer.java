/*
 * Raw Consumer holding two lists given at construction; for each value, cast to RightSiteDb, it
 * calls DataRepository with both lists and that right, so the same two lists reach every call.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;

import java.util.List;
import java.util.function.Consumer;

public final class RightSiteConsumer implements Consumer {
    public final List rights;
    public final List allowedRights;

    public RightSiteConsumer(List rights, List allowedRights) {
        this.rights = rights;
        this.allowedRights = allowedRights;
    }

    @Override
    public final void accept(Object rightSite) {
        DataRepository.collectAllowedRights(this.rights, this.allowedRights, (RightSiteDb) rightSite);
    }
}
