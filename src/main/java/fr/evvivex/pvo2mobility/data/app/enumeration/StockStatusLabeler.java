/*
 * Loads the localized label of each StockStatus in a stream, using the stored context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class StockStatusLabeler implements Consumer {

    public final Context context;

    public StockStatusLabeler(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object status) {
        // Every element must be a StockStatus, or the cast throws.
        StockStatus.loadLabel(context, (StockStatus) status);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
