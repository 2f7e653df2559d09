/*
 * Static setters for ScanVINStockActivity, writing the repository and the session manager straight
 * into its fields, with each call replacing the earlier value.
 */
package app.scanvin;

import app.data.DataRepository;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;

/**
 * Fills the VIN scanner's injected properties, which onCreate and newPresenter read.
 */
public abstract class ScanVinStockActivityInjector implements dagger.MembersInjector {

    /**
     * Sets only the repository; the session manager is left unchanged.
     */
    public static void injectDataProvider(ScanVINStockActivity instance, DataRepository dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectSessionManager(ScanVINStockActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
