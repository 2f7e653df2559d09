/*
 * Injection Provider that builds a SessionManager from the Context and CredentialDao supplied by
 * its two providers. Each get() queries both providers and constructs a new SessionManager, so
 * separate instances keep their own cached credential and last visitor id, while the preferences
 * file is common to all of them.
 */
package app.data;

import android.content.Context;

import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider<SessionManager> {
    private final Provider<Context> contextProvider;

    private final Provider<CredentialDao> daoProvider;

    public SessionManagerFactory(Provider<Context> contextProvider, Provider<CredentialDao> daoProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
    }

    public static SessionManagerFactory create(Provider<Context> contextProvider, Provider<CredentialDao> daoProvider) {
        return new SessionManagerFactory(contextProvider, daoProvider);
    }

    public static SessionManager provideSessionManager(Context context, CredentialDao dao) {
        return new SessionManager(context, dao);
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(contextProvider.get(), daoProvider.get());
    }
}
