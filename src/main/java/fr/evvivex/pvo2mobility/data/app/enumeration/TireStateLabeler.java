/*
 * Loads the localized label of each TireState in a stream, using the stored context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class TireStateLabeler implements Consumer {

    public final Context context;

    public TireStateLabeler(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object state) {
        // Every element must be a TireState, or the cast throws.
        TireState.loadLabel(context, (TireState) state);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
