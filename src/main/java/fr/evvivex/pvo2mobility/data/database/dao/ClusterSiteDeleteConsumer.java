/*
 * Consumer that deletes each ClusterSiteDb it receives through SiteDao.removeClusterSite; any
 * other input type fails the cast with ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.database.model.ClusterSiteDb;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ClusterSiteDeleteConsumer implements Consumer {
    public final void accept(Object clusterSite) {
        SiteDao.removeClusterSite((ClusterSiteDb) clusterSite);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
