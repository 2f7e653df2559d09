/*
 * Consumer that holds an Android Context and, for each Energy it receives, calls Energy.loadLabel
 * with that context, fitting where a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class EnergyConsumer implements Consumer<Energy> {

    public final Context context;

    public EnergyConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Energy energy) {
        Energy.loadLabel(context, energy);
    }
}
