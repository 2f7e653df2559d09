/*
 * Static helpers that set a StockActivity's fields directly, putting a DataRepository into
 * repository and a SessionManager into rights, so both exist before the activity uses them.
 */
package fr.evvivex.pvo2mobility.ui.stock;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class StockActivityMembersInjector implements MembersInjector {
    public static void injectStockRepository(StockActivity instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }

    public static void injectLabelRepository(StockActivity instance, SessionManager sessionManager) {
        instance.rights = sessionManager;
    }
}
