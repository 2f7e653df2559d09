/*
 * Plugin record persisted with a reference to a site; SiteDb.getPlugins loads these by site id.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PluginSiteDb extends PluginDb {

    private SiteDb site;

    public PluginSiteDb() {
    }

}
