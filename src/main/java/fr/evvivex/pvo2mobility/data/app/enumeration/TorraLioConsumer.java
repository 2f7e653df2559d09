package fr.evvivex.pvo2mobility.data.app.enumeration;

import functions.FilterContext;

import java.util.function.Consumer;

/**
 * Raw Consumer that forwards each element with the stored handler to invokeAction.
 */
public final class TorraLioConsumer implements Consumer {
    public final FilterContext handler;

    public TorraLioConsumer(FilterContext handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        TorraLioStatusFilter.Companion companion = (TorraLioStatusFilter.Companion) null;
        companion.invokeAction(this.handler, obj);
    }
}
