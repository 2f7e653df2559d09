/*
 * Static Dagger member-injection helpers for MarginDetailActivity: each sets one dependency by
 * writing the activity's package-private field directly, so databaseManager and appHelper must
 * stay visible within this package.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class MarginDetailActivityMembersInjector implements MembersInjector {
    public static void injectDatabaseManager(MarginDetailActivity activity, DataRepository databaseManager) {
        activity.databaseManager = databaseManager;
    }

    public static void injectAppHelper(MarginDetailActivity activity, SessionManager appHelper) {
        activity.appHelper = appHelper;
    }
}
