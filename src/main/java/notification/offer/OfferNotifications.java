package notification.offer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import app.util.NotificationHelper;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import notification.NotificationChannelFactory;

/**
 * Builds the notification shown for a push. The push names its event in click_action, the
 * notification's id in tag and its targets (vehicle ids, or the offer id) in body_loc_args; its
 * title and body are shown as sent. A tap opens the target through NotificationHelper, with the
 * section's list below it.
 */
public final class OfferNotifications {

    private OfferNotifications() {
    }

    /** Null (nothing shown) for an unknown event or a push without a target. */
    public static Notification buildNotification(RemoteMessage.Notification message, Context context) {
        OfferEvent event = OfferEvent.findByName(message.getClickAction());
        if (event == null) {
            return null;
        }
        String id = message.getTag();
        String[] args = message.getBodyLocalizationArgs();
        List<String> targets = args != null ? Arrays.asList(args) : Collections.emptyList();
        String first = targets.isEmpty() ? null : targets.get(0);
        NotificationHelper.Companion helper = NotificationHelper.Companion;
        PendingIntent intent;
        Pair<Integer, Integer> style;
        switch (event) {
            case UPDATE_VEHICLE_PHOTO_PATH:
                intent = helper.createStockIntent(id, targets, context, false);
                style = new Pair<>(R.drawable.ic_notification, R.color.PVO2BlueDark);
                break;
            case DEKRA_EXPERTISE_AVAILABLE:
                intent = first == null ? null : helper.createTradeInIntent(id, first, context, false);
                style = new Pair<>(R.drawable.ic_checked_ok, R.color.PVO2BlueDark);
                break;
            case OFFER_WITH_VALIDATION_REQUIRED:
            case OFFER_CANCELED_BY_OTHER_USER:
                intent = helper.createTorraLioIntent(id, "VALIDATION", first, context, false);
                style = helper.getValidationStyle(null, null);
                break;
            default:
                intent = helper.createPreparationIntent(id, event, targets, context, false);
                style = helper.getNotificationIcon(event, targets.size() == 1);
        }
        if (intent == null) {
            return null;
        }
        return new NotificationCompat.Builder(context, NotificationChannelFactory.CHANNEL_ID)
                .setSmallIcon(style.getFirst())
                .setColor(ContextCompat.getColor(context, style.getSecond()))
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build();
    }
}
