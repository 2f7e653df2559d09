/*
 * Static Dagger member-injection helpers that give a PriceSheetActivity its DataRepository and
 * SessionManager by writing its package-private fields directly, so those fields must stay
 * non-private.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceSheet;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class PriceSheetActivityMembersInjector implements MembersInjector {
    public static void injectDatabaseManager(PriceSheetActivity activity, DataRepository databaseManager) {
        activity.databaseManager = databaseManager;
    }

    public static void injectAppHelper(PriceSheetActivity activity, SessionManager appHelper) {
        activity.appHelper = appHelper;
    }
}
