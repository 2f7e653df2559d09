package offer.validation;

import functional.Consumer2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error generator
 */
final class FatalErrorConsumer implements Consumer2 {
    /**
     * Shared stateless instance.
     */
    public static final FatalErrorConsumer INSTANCE;

    public final void throwError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The original throwable is not attached as the cause.
        throw new IllegalStateException(Boolean.TRUE.toString());
    }

    @Override
    public void accept(Object value) {
        throwError((Throwable) value);
    }

    static {
        FatalErrorConsumer instance = new FatalErrorConsumer();
        INSTANCE = instance;
    }
}
