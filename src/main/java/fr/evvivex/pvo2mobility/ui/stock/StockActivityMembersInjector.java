package fr.evvivex.pvo2mobility.ui.stock;

import Y3.a_2;

import app.data.DataRepository;
import data.SessionManager;

/**
 * Static setters that fill StockActivity fields; injectLabelRepository writes the rights field.
 */
public abstract class StockActivityMembersInjector implements a_2 {
    public static void injectStockRepository(StockActivity instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }

    public static void injectLabelRepository(StockActivity instance, SessionManager sessionManager) {
        instance.rights = sessionManager;
    }
}
