package fr.evvivex.pvo2mobility.ui.stock.sale;

import app.data.DataRepository;
import data.SessionManager;

public abstract class SaleActivityInjector implements Y3.a_2 {

    /**
     * These fields are package-private so these static setters can assign them from outside the
     * class.
     */
    public static void injectVehicleRepository(SaleActivity instance, DataRepository vehicleRepository) {
        instance.vehicleRepository = vehicleRepository;
    }

    public static void injectPriceRepository(SaleActivity instance, SessionManager priceRepository) {
        instance.priceRepository = priceRepository;
    }
}
