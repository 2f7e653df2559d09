/*
 * Loads the localized label of each TirePosition in a stream, using the stored context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class TirePositionLabeler implements Consumer {

    public final Context context;

    public TirePositionLabeler(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object position) {
        // Every element must be a TirePosition, or the cast throws.
        TirePosition.loadLabel(context, (TirePosition) position);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
