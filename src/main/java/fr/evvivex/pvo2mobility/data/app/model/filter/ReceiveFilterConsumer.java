package fr.evvivex.pvo2mobility.data.app.model.filter;

import kotlin.jvm.functions.Function1;
import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Adapts Function1.invoke to Consumer. It keeps the Function1 given at construction.
 */
public final class ReceiveFilterConsumer implements Consumer {

    public final Function1 context;

    public ReceiveFilterConsumer(Function1 context) {
        this.context = context;
    }

    @Override
    public void accept(Object input) {
        this.context.invoke(input);
    }

    // Default method routed through the desugared library implementation.
    public Consumer andThen(Consumer consumer) {
        // The given consumer runs second, and is skipped if this one throws.
        return Consumer.super.andThen(consumer);
    }
}
