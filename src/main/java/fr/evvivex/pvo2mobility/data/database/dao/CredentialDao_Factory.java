package fr.evvivex.pvo2mobility.data.database.dao;

/**
 * Each get() builds a new CredentialDao, taking its SiteDao from the provider given when the
 * factory was created.
 */
public final class CredentialDao_Factory implements e6.a_2 {
    private final e6.a_2 siteDaoProvider;

    public CredentialDao_Factory(e6.a_2 provider) {
        this.siteDaoProvider = provider;
    }

    public static CredentialDao_Factory create(e6.a_2 provider) {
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
