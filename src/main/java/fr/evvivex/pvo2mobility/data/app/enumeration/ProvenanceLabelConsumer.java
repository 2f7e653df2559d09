package fr.evvivex.pvo2mobility.data.app.enumeration;

import filter.FilterContext;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stream callback that passes each element, uncast, with the held FilterContext to
 * ProvenanceLabel.Companion.invokeAction.
 */
public final class ProvenanceLabelConsumer implements Consumer {
    public final FilterContext filterContext;

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ProvenanceLabelConsumer(FilterContext filterContext) {
        this.filterContext = filterContext;
    }

    @Override
    public final void accept(Object obj) {
        ProvenanceLabel.Companion.invokeAction(this.filterContext, obj);
    }
}
