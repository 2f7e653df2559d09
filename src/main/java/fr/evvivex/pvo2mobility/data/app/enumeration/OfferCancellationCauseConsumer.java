package fr.evvivex.pvo2mobility.data.app.enumeration;

import function.FilterContext;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stream action that passes each element, together with cause, to
 * OfferCancellationCause.Companion.invokeAction.
 */
public final class OfferCancellationCauseConsumer implements Consumer {

    public final FilterContext cause;

    public OfferCancellationCauseConsumer(FilterContext cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(Object obj) {
        OfferCancellationCause.Companion.invokeAction(cause, obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
