/*
 * Cluster record persisted with a reference to a site; SiteDb.getClusters loads these by site id.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ClusterSiteDb extends ClusterDb {

    private SiteDb site;

    public ClusterSiteDb() {
    }

}
