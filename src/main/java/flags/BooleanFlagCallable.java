/*
 * Reads one boolean preference each time call runs, so each caller gets the value stored at that
 * moment.
 */
package flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class BooleanFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final Boolean defaultValue;

    BooleanFlagCallable(SharedPreferences preferences, String name, Boolean defaultValue) {
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue must not be null, since it is unboxed here; it is returned when name is not
        // stored.
        return this.preferences.getBoolean(this.name, this.defaultValue.booleanValue());
    }
}
