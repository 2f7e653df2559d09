package fr.evvivex.pvo2mobility.data.app.enumeration;

import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

/**
 * Raw Consumer that forwards each element with the stored handler to its invoke.
 */
public final class TorraLioConsumer implements Consumer {
    public final Function1 handler;

    public TorraLioConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object element) {
        TorraLioStatusFilter.Companion companion = (TorraLioStatusFilter.Companion) null;
        this.handler.invoke(element);
    }
}
