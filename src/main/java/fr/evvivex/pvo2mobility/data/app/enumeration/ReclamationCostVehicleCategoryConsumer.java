/*
 * Consumer that holds an Android Context and, for every ReclamationCostVehicleCategory it is
 * given, calls ReclamationCostVehicleCategory.loadLabel with that context, so it can be handed to
 * forEach-style calls wherever a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostVehicleCategoryConsumer implements Consumer<ReclamationCostVehicleCategory> {

    public final Context context;

    public ReclamationCostVehicleCategoryConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        ReclamationCostVehicleCategory.loadLabel(context, reclamationCostVehicleCategory);
    }
}
