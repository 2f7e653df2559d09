/*
 * Reads a boolean flag by passing a BooleanFlagCallable to zze.zza and casting what it returns. If
 * any Exception is thrown, it logs a warning and returns defaultValue.
 */
package flags;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.flags.zze;

public abstract class BooleanFlags extends FlagBase {
    public static Boolean getBooleanFlag(SharedPreferences preferences, String flagName, Boolean defaultValue) {
        try {
            return (Boolean)zze.zza(new BooleanFlagCallable(preferences, flagName, defaultValue));
        } catch (Exception e) {
            String string = String.valueOf(e.getMessage());
            String string1;
            // A null message becomes "null" through String.valueOf, so only an empty message
            // leaves the prefix standing alone.
            if (string.length() == 0) {
                string1 = new String("Flag value not available, returning default: ");
            } else {
                string1 = "Flag value not available, returning default: ".concat(string);
            }

            Log.w("FlagDataUtils", string1);
            return defaultValue;
        }
    }
}
