package fr.evvivex.pvo2mobility.data.app.model.filter;

import functions.FilterContext;
import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Adapts ReportingFilter.acceptLambda to Consumer. It keeps the FilterContext given at
 * construction.
 */
public final class ReportingFilterConsumer implements Consumer {

    public final FilterContext context;

    public ReportingFilterConsumer(FilterContext context) {
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        ReportingFilter.acceptLambda(this.context, obj);
    }

    // Default method routed through the desugared library implementation.
    public Consumer andThen(Consumer consumer) {
        // The given consumer runs second, and is skipped if this one throws.
        return Consumer.super.andThen(consumer);
    }
}
