/*
 * Receives Firebase Cloud Messaging messages and, for each one that carries a notification
 * payload, posts the notification built by OfferNotifications. A message is dropped when it has no
 * payload, when the builder returns null or when no NotificationManager is available.
 */
package fr.evvivex.pvo2mobility.service.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.offer.OfferNotifications;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationService extends FirebaseMessagingService {

    /**
     * Static, so ids keep rising across service instances: incrementAndGet yields 1, 2, 3, and
     * each notification gets its own id instead of replacing the last one.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {

            Notification buildedNotif = OfferNotifications.buildNotification(remoteMessage.getNotification(),NotificationService.this);
            if (buildedNotif != null) {
                NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                if(manager != null)
                    manager.notify(notificationIdCounter.incrementAndGet(), buildedNotif);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String value) {
        super.onNewToken(value);
    }
}
