package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Adapts TradeInFilter.invokeConsumer to Consumer. It keeps the FilterContext given at
 * construction.
 */
public final class TradeInFilterConsumer implements Consumer {

    public final FilterContext context;

    public TradeInFilterConsumer(FilterContext context) {
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        TradeInFilter.invokeConsumer(this.context, obj);
    }

    // Default method routed through the desugared library implementation.
    public Consumer andThen(Consumer consumer) {
        // The given consumer runs after this one, and not at all if this one throws.
        return Consumer.super.andThen(consumer);
    }
}
