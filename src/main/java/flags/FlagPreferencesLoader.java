/*
 * A Callable that opens the "google_sdk_flags" preferences in private mode (0) for
 * FlagPreferences.
 */
package flags;

import android.content.Context;

import java.util.concurrent.Callable;

final class FlagPreferencesLoader implements Callable {
    private final Context context;

    FlagPreferencesLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }
}
