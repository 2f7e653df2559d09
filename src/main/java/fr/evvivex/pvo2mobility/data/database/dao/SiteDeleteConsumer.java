/*
 * Consumer that deletes each SiteCredentialDb it receives through the SiteDao given at
 * construction, so the site's rights and clusters are removed before the site; any other input
 * type fails the cast.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class SiteDeleteConsumer implements Consumer {
    private final SiteDao siteDao;

    public SiteDeleteConsumer(SiteDao siteDao) {
        this.siteDao = siteDao;
    }

    public final void accept(Object siteCredential) {
        this.siteDao.delete((SiteCredentialDb) siteCredential);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
