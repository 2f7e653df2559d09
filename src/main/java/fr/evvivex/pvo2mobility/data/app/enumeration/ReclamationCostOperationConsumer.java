/*
 * Consumer that holds an Android Context and, for every ReclamationCostOperation it is given,
 * calls ReclamationCostOperation.loadLabel with that context, so it can be handed to forEach-style
 * calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostOperationConsumer implements Consumer<ReclamationCostOperation> {

    public final Context context;

    public ReclamationCostOperationConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostOperation reclamationCostOperation) {
        ReclamationCostOperation.loadLabel(context, reclamationCostOperation);
    }
}
