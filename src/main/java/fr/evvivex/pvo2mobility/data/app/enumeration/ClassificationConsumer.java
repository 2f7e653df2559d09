/*
 * Consumer that holds an Android Context and, for each Classification it receives, calls
 * Classification.loadLabel with that context, so it can be passed to forEach-style calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ClassificationConsumer implements Consumer<Classification> {

    public final Context context;

    public ClassificationConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Classification classification) {
        Classification.loadLabel(context, classification);
    }
}
