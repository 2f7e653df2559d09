/*
 * Creates a new ChatManager on each get call, taking a SessionManager from the stored provider at
 * that moment and setting it through ChatManagerMembersInjector.
 */
package app.data;

import javax.inject.Provider;

/**
 * Builds the ChatManager and injects its session.
 */
public final class ChatManagerFactory implements Provider<ChatManager> {

    private final Provider<SessionManager> sessionManagerProvider;

    private ChatManagerFactory(Provider<SessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static ChatManagerFactory create(Provider<SessionManager> sessionManagerProvider) {
        return new ChatManagerFactory(sessionManagerProvider);
    }

    @Override
    public ChatManager get() {
        ChatManager instance = new ChatManager();
        // The field is set before the return, so no caller sees a ChatManager whose session
        // manager is unset.
        ChatManagerMembersInjector.injectSettings(instance, sessionManagerProvider.get());
        return instance;
    }
}
