/*
 * Checks that the application Robolectric builds for the test is the one Pvo2Application.instance
 * points to, and that it registered its notification channel with the expected name and
 * importance.
 */
package fr.evvivex.pvo2mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import notification.NotificationChannelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application's start runs to its end: the last thing it does is create the notification channel. */
@RunWith(RobolectricTestRunner.class)
public class Pvo2ApplicationTest {

    @Test
    public void startCreatesTheNotificationChannel() {
        Pvo2Application application = ApplicationProvider.getApplicationContext();
        // assertSame: the static field must hold this very object, not merely an equal one.
        assertSame(application, Pvo2Application.instance);
        // A missing channel fails with a NullPointerException at getName rather than with an
        // assertion message.
        NotificationChannel channel = application.getSystemService(NotificationManager.class)
                .getNotificationChannel(NotificationChannelFactory.CHANNEL_ID);
        assertEquals(application.getString(R.string.channel_name), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }
}
