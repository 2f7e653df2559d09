package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Adapts ReceiveFilter.acceptLambda to Consumer. It keeps the FilterContext given at construction.
 */
public final class ReceiveFilterConsumer implements Consumer {

    public final FilterContext context;

    public ReceiveFilterConsumer(FilterContext context) {
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        ReceiveFilter.acceptLambda(this.context, obj);
    }

    // Default method routed through the desugared library implementation.
    public Consumer andThen(Consumer consumer) {
        // The given consumer runs second, and is skipped if this one throws.
        return Consumer.super.andThen(consumer);
    }
}
