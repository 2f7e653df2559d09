/*
 * Consumer that holds an Android Context and, for every ReclamationCostViewType it is given, calls
 * ReclamationCostViewType.loadLabel with that context, so it can be handed to forEach-style calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostViewTypeConsumer implements Consumer<ReclamationCostViewType> {

    public final Context context;

    public ReclamationCostViewTypeConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostViewType reclamationCostViewType) {
        ReclamationCostViewType.loadLabel(context, reclamationCostViewType);
    }
}
