/*
 * Reads one int preference by name when called, falling back to the stored default; the result
 * comes back boxed as an Object, and a null default throws NullPointerException when it is
 * unboxed.
 */
package flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class IntegerFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final Integer defaultValue;

    IntegerFlagCallable(SharedPreferences preferences, String name, Integer defaultValue) {
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        return this.preferences.getInt(this.name, this.defaultValue.intValue());
    }
}
