/*
 * Callbacks the timeline's presenter and rows call: load results, and opening the receive,
 * trade-in or share sheet for a vehicle id, some from a tapped view.
 */
package receivetimeline;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The receive timeline as its presenter and its rows see it.
 */
public interface ReceiveTimelineView extends BaseView {
    void showVehicle(Vehicle vehicle);

    void setSite(SiteDb siteDb);

    void onLoadResult(boolean error);

    void startReceiveSheet(String vehicleId);

    void startEditableReceiveSheet(View view, String vehicleId);

    void openReadOnlyReceiveSheet(View view, String vehicleId);

    void openTradeInSheet(View view, String vehicleId);

    void openShareSheet(View view, String vehicleId);

    /**
     * Asks for the single row at position to be redrawn.
     */
    void notifyItemChanged(Integer position);
}
