/*
 * Turns any error it receives into an IllegalStateException thrown at once, with the received
 * throwable as its cause. One shared instance is used as an Rx error handler.
 */
package offer.validation;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error generator
 */
final class FatalErrorConsumer implements Consumer {
    public static final FatalErrorConsumer INSTANCE;

    public final void throwError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The original throwable is attached as the cause.
        throw new IllegalStateException(it);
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
