/*
 * Passes a caller-built Intent straight through to be launched. The returned result code and data
 * Intent are wrapped in an ActivityResult without any checks. The synchronous result is inherited,
 * so it is always null and a launch is always needed.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    public static final StartActivityForResult.Companion Companion = new StartActivityForResult.Companion((DefaultConstructorMarker)null);


    @Override
    public Intent createIntent(Context context, Object input) {
        // Casts the untyped input to Intent before delegating; a different type throws
        // ClassCastException.
        return createIntent(context, (Intent)input);
    }

    public Intent createIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The result code is not interpreted here, so a cancel is still wrapped and the caller
        // must check it.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
