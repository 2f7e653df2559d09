package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Adapts TorraLioFilter.invokeSiteIdConsumer to Consumer. It keeps the FilterContext given
 * at construction.
 */
public final class TorraLioFilterConsumer implements Consumer {

    public final FilterContext context;

    public TorraLioFilterConsumer(FilterContext context) {
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        TorraLioFilter.invokeSiteIdConsumer(this.context, obj);
    }

    // Default method routed through the desugared library implementation.
    public Consumer andThen(Consumer consumer) {
        // The given consumer runs after this one, and not at all if this one throws.
        return Consumer.super.andThen(consumer);
    }
}
