/*
 * Consumer that holds an Android Context and, for each Destination it receives, calls
 * Destination.loadLabel with that context, fitting where a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class DestinationConsumer implements Consumer<Destination> {

    public final Context context;

    public DestinationConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Destination destination) {
        Destination.loadLabel(context, destination);
    }
}
