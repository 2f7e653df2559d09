package fr.evvivex.pvo2mobility.ui.stock.specifications;

import app.data.DataRepository;
import app.data.SessionManager;

/**
 * Fills the activity's package-private fields, which onCreate reads.
 */
public abstract class VehicleSpecificationsInjector implements dagger.MembersInjector {

    public static void injectVehicleRepository(VehicleSpecificationsActivity instance, DataRepository vehicleRepository) {
        instance.vehicleRepository = vehicleRepository;
    }

    public static void injectAnalyticsTracker(VehicleSpecificationsActivity instance, SessionManager analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
