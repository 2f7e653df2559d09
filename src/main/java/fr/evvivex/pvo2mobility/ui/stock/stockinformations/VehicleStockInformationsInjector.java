package fr.evvivex.pvo2mobility.ui.stock.stockinformations;

import app.data.DataRepository;
import app.data.SessionManager;

/**
 * Fills the activity's package-private fields, which onCreate reads.
 */
public abstract class VehicleStockInformationsInjector implements dagger.MembersInjector {

    public static void injectVehicleRepository(VehicleStockInformationsActivity instance, DataRepository vehicleRepository) {
        instance.vehicleRepository = vehicleRepository;
    }

    public static void injectAnalyticsTracker(VehicleStockInformationsActivity instance, SessionManager analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
