/*
 * Reads one long preference by name when called, falling back to the stored default; the result
 * comes back boxed as an Object, and a null default throws NullPointerException when it is
 * unboxed.
 */
package flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class LongFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final Long defaultValue;

    LongFlagCallable(SharedPreferences preferences, String name, Long defaultValue) {
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        return this.preferences.getLong(this.name, this.defaultValue.longValue());
    }
}
