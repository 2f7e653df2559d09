/*
 * javax.inject provider for CredentialDao: each get asks the wrapped provider for a SiteDao and
 * builds a new CredentialDao around it. Whether SiteDao instances are shared depends on that
 * provider.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

public final class CredentialDao_Factory implements javax.inject.Provider {
    private final javax.inject.Provider siteDaoProvider;

    public CredentialDao_Factory(javax.inject.Provider provider) {
        this.siteDaoProvider = provider;
    }

    public static CredentialDao_Factory create(javax.inject.Provider provider) {
        return new CredentialDao_Factory(provider);
    }

    public static CredentialDao newInstance(SiteDao siteDao) {
        return new CredentialDao(siteDao);
    }

    @Override
    public CredentialDao get() {
        return newInstance((SiteDao) this.siteDaoProvider.get());
    }
}
