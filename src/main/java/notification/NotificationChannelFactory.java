/*
 * Creates the one notification channel that the app posts to, on API 26 and later.
 */
package notification;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Builds the app's notification channel (API 26 and later).
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationChannelFactory {

    /**
     * Builders such as OfferNotifications post under this id, so it must match the created
     * channel.
     */
    public static final String CHANNEL_ID = "pvo2mobility";

    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String name, String description, int importance) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        return channel;
    }
}
