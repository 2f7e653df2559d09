/*
 * Adapts a Kotlin Function1 to the raw java.util.function Consumer type, so the function can run
 * as a stream action.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stream action that passes each element, together with status, to
 * Function1.invoke.
 */
public final class TorraLioStatusConsumer implements Consumer {

    public final Function1 status;

    public TorraLioStatusConsumer(Function1 status) {
        this.status = status;
    }

    @Override
    public final void accept(Object element) {
        // Whatever the function returns is discarded.
        status.invoke(element);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        // Forwards to the interface default, so chaining behaves as it does for any Consumer.
        return Consumer.super.andThen(consumer);
    }
}
