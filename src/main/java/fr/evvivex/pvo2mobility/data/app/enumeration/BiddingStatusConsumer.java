package fr.evvivex.pvo2mobility.data.app.enumeration;

import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stream callback that passes each element, uncast, with the held Function1 to
 * Function1.invoke.
 */
public final class BiddingStatusConsumer implements Consumer {
    public final Function1 filterContext;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public BiddingStatusConsumer(Function1 filterContext) {
        this.filterContext = filterContext;
    }

    @Override
    public final void accept(Object element) {
        this.filterContext.invoke(element);
    }
}
