package fr.evvivex.pvo2mobility.data.app.enumeration;

import filter.FilterContext;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stream callback that passes each element, uncast, with the held FilterContext to
 * BiddingStatus.Companion.invokeAction.
 */
public final class BiddingStatusConsumer implements Consumer {
    public final FilterContext filterContext;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public BiddingStatusConsumer(FilterContext filterContext) {
        this.filterContext = filterContext;
    }

    @Override
    public final void accept(Object obj) {
        BiddingStatus.Companion.invokeAction(this.filterContext, obj);
    }
}
