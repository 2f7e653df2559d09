/*
 * Base for contracts that turn an input into a launch Intent and parse the returned result code
 * and Intent into an output. By default getSynchronousResult checks the context and returns null,
 * so no result is available without a launch.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {

    public static final class ContractResult<T> {
        private final T value;

        public ContractResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }

    public ContractResult getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract Intent createIntent(Context context, Object input);
}
