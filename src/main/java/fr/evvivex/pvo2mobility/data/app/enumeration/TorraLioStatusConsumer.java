package fr.evvivex.pvo2mobility.data.app.enumeration;

import function.FilterContext;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stream action that passes each element, together with status, to
 * TorraLioStatus.Companion.invokeAction.
 */
public final class TorraLioStatusConsumer implements Consumer {

    public final FilterContext status;

    public TorraLioStatusConsumer(FilterContext status) {
        this.status = status;
    }

    @Override
    public final void accept(Object obj) {
        TorraLioStatus.Companion.invokeAction(status, obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
