/*
 * Stream callback that casts each element to Channel and passes it, with the Context held since
 * construction, to Channel.loadLabel; an element of another type throws ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ChannelConsumer implements Consumer {
    public final Context context;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ChannelConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object channel) {
        Channel.loadLabel(this.context, (Channel) channel);
    }
}
