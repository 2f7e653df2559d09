/*
 * Consumer that holds an Android Context and, for every ReclamationCostCode it is given, calls
 * ReclamationCostCode.loadLabel with that context, so it can be handed to forEach-style calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostCodeConsumer implements Consumer<ReclamationCostCode> {

    public final Context context;

    public ReclamationCostCodeConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostCode reclamationCostCode) {
        ReclamationCostCode.loadLabel(context, reclamationCostCode);
    }
}
