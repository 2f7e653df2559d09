/*
 * Adapts a two-argument callback so that a vehicle list and the view that came with it are
 * forwarded to openVehicleSheet on the stored activity.
 */
package app.tradein.filters;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

public final class VehicleListConsumer implements BiConsumer {
    public final TradeInActivity activity;

    public VehicleListConsumer(TradeInActivity tradeInActivity) {
        this.activity = tradeInActivity;
    }

    @Override
    public final void accept(Object vehicleList, Object view) {
        // Both arguments are cast first, so a wrong type for either one throws before the sheet
        // call is made.
        this.activity.openVehicleSheet((VehicleList) vehicleList, (View) view);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
}
