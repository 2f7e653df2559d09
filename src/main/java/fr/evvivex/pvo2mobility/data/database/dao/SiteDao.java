/*
 * Reads, saves and deletes site records and their right, cluster and plugin children through Sugar
 * ORM static calls, and keeps no state of its own. Saving walks from a credential down to its
 * sites and then to each site's children, setting back-references before each save. Deleting
 * removes rights and clusters before the site row. Reads map stored SiteCredentialDb rows to
 * app-level Site objects through toSite.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.database.model.ClusterSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.PluginSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;

import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.List;

import javax.inject.Inject;

public class SiteDao {

    @Inject
    public SiteDao() {
    }

    // Public entry points to the private helpers, used from outside this class
    public static void removeClusterSite(ClusterSiteDb clusterSiteDb) {
        deleteClusterSite(clusterSiteDb);
    }

    public static void removeRightSite(RightSiteDb rightSiteDb) {
        deleteRightSite(rightSiteDb);
    }

    public static Site mapToSite(SiteCredentialDb siteDb) {
        return toSite(siteDb);
    }

    /**
     * Rights and clusters are deleted one by one before the site row itself.
     */
    public void delete(SiteDb siteDb) {
        siteDb.getRights().stream()
                .forEach(SiteDao::deleteRightSite);
        siteDb.getClusters().stream()
                .forEach(SiteDao::deleteClusterSite);
        com.orm.SugarRecord.delete(siteDb);
    }

    public List<Site> getAll() {
        // Sorting by label throws NullPointerException if any site has a null label, and nothing
        // here catches it.
        return com.orm.SugarRecord.listAll(SiteCredentialDb.class).stream()
                .map(SiteDao::toSite)
                .sorted(Comparator.comparing(Site::getLabel))
                .collect(Collectors.toList());
    }

    private static Site toSite(SiteCredentialDb siteDb) {
        return new Site(
                siteDb.getSiteId(),
                siteDb.getLabel(),
                siteDb.isMain(),
                siteDb.getMake(),
                siteDb.getCurrencyCode(),
                siteDb.getCountry(),
                siteDb.getDashSecondaryCountries(),
                siteDb.getCountryCode()
        );
    }

    private static void deleteClusterSite(ClusterSiteDb clusterSiteDb) {
        com.orm.SugarRecord.delete(clusterSiteDb);
    }

    private static void deleteRightSite(RightSiteDb rightSiteDb) {
        com.orm.SugarRecord.delete(rightSiteDb);
    }

    /**
     * Returns the first SiteCredentialDb with this SITE_ID, typed as a SiteDb, or null when no row
     * matches.
     */
    public SiteDb findBySiteId(String siteId) {
        return com.orm.SugarRecord.find(SiteCredentialDb.class, "SITE_ID = ?", siteId).stream()
                .findFirst()
                .orElse(null);
    }

    public void saveSiteCredential(CredentialDb credentialDb) {
        // Each site gets its credential and is saved before its children, so the rights, clusters
        // and plugins then link to a stored site; each child is saved right after its
        // back-reference is set.
        for (SiteCredentialDb s : credentialDb.getSites()) {
            s.setCredential(credentialDb);
            s.save();
            for (RightSiteDb r : s.getRights()) {
                r.setSite(s);
                r.save();
            }
            for (ClusterSiteDb cl : s.getClusters()) {
                cl.setSite(s);
                cl.save();
            }
            for (PluginSiteDb p : s.getPlugins()) {
                p.setSite(s);
                p.save();
            }
        }
    }
}
