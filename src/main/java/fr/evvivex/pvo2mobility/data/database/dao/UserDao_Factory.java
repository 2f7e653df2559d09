/*
 * javax.inject provider for UserDao: create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a new UserDao on every call.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

public final class UserDao_Factory implements javax.inject.Provider {
    public static UserDao_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static UserDao newInstance() {
        return new UserDao();
    }

    @Override
    public UserDao get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final UserDao_Factory INSTANCE = new UserDao_Factory();

        static UserDao_Factory getInstance() {
            return INSTANCE;
        }
    }
}
