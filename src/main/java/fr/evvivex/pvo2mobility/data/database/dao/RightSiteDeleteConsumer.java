/*
 * Consumer that deletes each RightSiteDb it receives through SiteDao.removeRightSite; any other
 * input type fails the cast with ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class RightSiteDeleteConsumer implements Consumer {
    public final void accept(Object rightSite) {
        SiteDao.removeRightSite((RightSiteDb) rightSite);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
