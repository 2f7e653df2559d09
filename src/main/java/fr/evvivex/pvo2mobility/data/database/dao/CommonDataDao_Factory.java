/*
 * javax.inject provider for CommonDataDao: create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new CommonDataDao on every call.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

public final class CommonDataDao_Factory implements javax.inject.Provider {
    public static CommonDataDao_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CommonDataDao newInstance() {
        return new CommonDataDao();
    }

    @Override
    public CommonDataDao get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final CommonDataDao_Factory INSTANCE = new CommonDataDao_Factory();

        static CommonDataDao_Factory getInstance() {
            return INSTANCE;
        }
    }
}
