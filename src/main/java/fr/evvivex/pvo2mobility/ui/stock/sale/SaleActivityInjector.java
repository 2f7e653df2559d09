/*
 * Static setters that fill SaleActivity's two injected fields, which are package-private so code
 * in this package can assign them.
 */
package fr.evvivex.pvo2mobility.ui.stock.sale;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class SaleActivityInjector implements dagger.MembersInjector {

    public static void injectVehicleRepository(SaleActivity instance, DataRepository vehicleRepository) {
        instance.vehicleRepository = vehicleRepository;
    }

    public static void injectPriceRepository(SaleActivity instance, SessionManager priceRepository) {
        instance.priceRepository = priceRepository;
    }
}
