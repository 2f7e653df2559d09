/*
 * Vibrates the device for the requested milliseconds through the application-wide context, and
 * does nothing when that context or the vibrator service is unavailable.
 */
package app.util;

import android.content.Context;
import android.os.Vibrator;

import fr.evvivex.pvo2mobility.Pvo2Application;

public abstract class Haptics {
    public static void vibrate(long durationMillis) {
        Context instance = Pvo2Application.instance;
        if (instance != null) {
            var v = (Vibrator) instance.getSystemService(Context.VIBRATOR_SERVICE);

            if (v != null) {
                v.vibrate(durationMillis);
            }
        }
    }
}
