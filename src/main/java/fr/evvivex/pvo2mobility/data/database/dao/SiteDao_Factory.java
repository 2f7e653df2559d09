/*
 * javax.inject provider for SiteDao: create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a new SiteDao on every call.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

public final class SiteDao_Factory implements javax.inject.Provider {
    public static SiteDao_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static SiteDao newInstance() {
        return new SiteDao();
    }

    @Override
    public SiteDao get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final SiteDao_Factory INSTANCE = new SiteDao_Factory();

        static SiteDao_Factory getInstance() {
            return INSTANCE;
        }
    }
}
