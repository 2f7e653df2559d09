/*
 * Consumer that holds an Android Context and, for every ReclamationCostSide it is given, calls
 * ReclamationCostSide.loadLabel with that context, so it can be handed to forEach-style calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostSideConsumer implements Consumer<ReclamationCostSide> {

    public final Context context;

    public ReclamationCostSideConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostSide reclamationCostSide) {
        ReclamationCostSide.loadLabel(context, reclamationCostSide);
    }
}
