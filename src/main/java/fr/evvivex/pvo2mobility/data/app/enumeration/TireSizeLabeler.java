/*
 * Loads the localized label of each TireSize in a stream, using the stored context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class TireSizeLabeler implements Consumer {

    public final Context context;

    public TireSizeLabeler(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object size) {
        // Every element must be a TireSize, or the cast throws.
        TireSize.loadLabel(context, (TireSize) size);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
