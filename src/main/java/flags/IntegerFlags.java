package flags;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.flags.zze;

/**
 * Reads an integer flag by passing an IntegerFlagCallable to zze.zza and casting what it returns.
 * If any Exception is thrown, it logs a warning and returns defaultValue.
 */
public abstract class IntegerFlags extends FlagBase {
    public static Integer getIntegerFlag(SharedPreferences preferences, String element, Integer defaultValue) {
        try {
            return (Integer)zze.zza(new IntegerFlagCallable(preferences, element, defaultValue));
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
