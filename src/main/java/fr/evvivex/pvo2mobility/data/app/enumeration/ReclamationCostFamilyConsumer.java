/*
 * Consumer that holds an Android Context and, for every ReclamationCostFamily it is given, calls
 * ReclamationCostFamily.loadLabel with that context, so it can be handed to forEach-style calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostFamilyConsumer implements Consumer<ReclamationCostFamily> {

    public final Context context;

    public ReclamationCostFamilyConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostFamily reclamationCostFamily) {
        ReclamationCostFamily.loadLabel(context, reclamationCostFamily);
    }
}
