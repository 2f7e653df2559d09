/*
 * Reads one string preference by name when called, returning the stored default, which may itself
 * be null, when the preferences hold no value under that name.
 */
package flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class StringFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String name;
    private final String defaultValue;

    StringFlagCallable(SharedPreferences preferences, String name, String defaultValue) {
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        return this.preferences.getString(this.name, this.defaultValue);
    }
}
