/*
 * Raw BiConsumer that binds a PreparationActivity and, for each pair of a VehicleList and a View,
 * calls that activity's openSheet instance method.
 */
package app.ui.preparation;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

public final class VehicleListConsumer implements BiConsumer {
    public final PreparationActivity activity;

    public VehicleListConsumer(PreparationActivity preparationActivity) {
        this.activity = preparationActivity;
    }

    @Override
    public final void accept(Object vehicleList, Object view) {
        // Unlike the sibling adapters, this calls an instance method directly; both casts must
        // succeed, with the list first and the view second.
        this.activity.openSheet((VehicleList) vehicleList, (View) view);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
