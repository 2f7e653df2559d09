/*
 * BiConsumer bound to one StockActivity that casts its first argument to VehicleList and its
 * second to View, then calls openVehicleSheet on that activity instance rather than through a
 * static helper.
 */
package stock.lambdas;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

public final class VehicleListConsumer implements BiConsumer {
    public final StockActivity activity;

    public VehicleListConsumer(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object list, Object view) {
        this.activity.openVehicleSheet((VehicleList) list, (View) view);
    }

    /**
     * The given consumer gets the same two arguments after this one, and is skipped if
     * openVehicleSheet throws.
     */
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
}
