/*
 * Reads each extra of an incoming broadcast as a ComponentName and stores that component's short
 * class name in the private "Pvo2" preferences under lastPhotoChoice. When there are several
 * extras, every one is written to the same key, so the last one iterated is what remains.
 */
package fr.evvivex.pvo2mobility.common.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Objects;

public class ApplicationSelectorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // requireNonNull throws if the intent has no extras at all. A failure on a single key,
        // such as a value that is not a ComponentName or is null, is caught and printed, and the
        // loop then moves on to the next key.
        for (String key : Objects.requireNonNull(intent.getExtras()).keySet()) {
            try {
                SharedPreferences sharedPref = context.getSharedPreferences("Pvo2", Context.MODE_PRIVATE);
                ComponentName value = (ComponentName) intent.getExtras().get(key);

                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("lastPhotoChoice", value.getShortClassName());
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
