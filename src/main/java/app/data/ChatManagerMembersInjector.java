package app.data;

/**
 * Sets the @Inject members of ChatManager.
 */
public final class ChatManagerMembersInjector {

    private ChatManagerMembersInjector() {
    }

    public static void injectSettings(ChatManager instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
