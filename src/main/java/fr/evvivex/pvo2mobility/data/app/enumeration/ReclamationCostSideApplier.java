/*
 * Consumer that holds an Android Context and, for every ReclamationCostSide it is given, calls
 * ReclamationCostSide.loadSelectableLabel, unlike ReclamationCostSideConsumer, which calls
 * loadLabel.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class ReclamationCostSideApplier implements Consumer<ReclamationCostSide> {

    public final Context context;

    public ReclamationCostSideApplier(Context context) {
        this.context = context;
    }

    @Override
    public void accept(ReclamationCostSide reclamationCostSide) {
        ReclamationCostSide.loadSelectableLabel(context, reclamationCostSide);
    }
}
