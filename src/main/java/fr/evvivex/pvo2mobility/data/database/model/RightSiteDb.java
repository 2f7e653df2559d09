/*
 * Right record tied to a site; SiteDb.getRights queries these by site id.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RightSiteDb extends RightDb {

    private SiteDb site;

    public RightSiteDb() {
    }

}
