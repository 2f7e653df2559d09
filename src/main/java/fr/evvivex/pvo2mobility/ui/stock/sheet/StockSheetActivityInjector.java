package fr.evvivex.pvo2mobility.ui.stock.sheet;

import app.data.DataRepository;
import app.data.SessionManager;

/**
 * Fills the sheet's package-private fields, which onCreate and newPresenter read.
 */
public abstract class StockSheetActivityInjector implements dagger.MembersInjector {

    public static void injectDataProvider(StockSheetActivity instance, DataRepository dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectSessionManager(StockSheetActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
