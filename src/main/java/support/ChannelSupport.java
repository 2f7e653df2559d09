package support;

/**
 * Called before the notification channel is created. Channels need nothing set up beforehand on
 * the API levels that have them, so there is nothing to prepare.
 */
public final class ChannelSupport {

    private ChannelSupport() {
    }

    public static void prepare() {
    }
}
