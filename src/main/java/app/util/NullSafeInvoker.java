package app.util;

import checks.ParamChecks;
import functions.BiAction;

public final class NullSafeInvoker {

    public static final NullSafeInvoker INSTANCE = new NullSafeInvoker();

    private NullSafeInvoker() {
    }

    public final void ifBothNotNull(Object first, Object second, BiAction then) {
        // The callback is checked before the null test, so it is required even when nothing runs.
        ParamChecks.checkParameter(then, "then");
        if (first != null && second != null) {
            then.invoke(first, second);
        }
    }
}
