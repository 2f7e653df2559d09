/*
 * Loads the flag SharedPreferences once and caches them in a static field. Locking on
 * SharedPreferences.class makes concurrent first calls share one load, and later calls ignore
 * their context.
 */
package flags;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.flags.zze;

public abstract class FlagPreferences {
    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        SharedPreferences result;
        synchronized(SharedPreferences.class) {
            if(preferences == null) {
                preferences = (SharedPreferences)zze.zza(new FlagPreferencesLoader(context));
            }

            result = preferences;
        }

        return result;
    }
}
