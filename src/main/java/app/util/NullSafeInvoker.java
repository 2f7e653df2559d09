/*
 * Singleton helper that calls a two-argument Kotlin function only when both values are non-null; a
 * null function is rejected before either value is looked at.
 */
package app.util;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NullSafeInvoker {

    public static final NullSafeInvoker INSTANCE = new NullSafeInvoker();

    private NullSafeInvoker() {
    }

    public final void ifBothNotNull(Object first, Object second, Function2 then) {
        Intrinsics.checkNotNullParameter(then, "then");
        if (first != null && second != null) {
            then.invoke(first, second);
        }
    }
}
