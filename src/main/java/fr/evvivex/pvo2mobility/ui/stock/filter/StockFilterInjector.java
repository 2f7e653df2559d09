/*
 * Static setters that assign the two injected fields of a given StockFilterActivity instance: its
 * data repository and its session manager.
 */
package fr.evvivex.pvo2mobility.ui.stock.filter;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class StockFilterInjector implements dagger.MembersInjector {

    public static void injectSettings(StockFilterActivity target, DataRepository value) {
        target.settings = value;
    }

    public static void injectTracker(StockFilterActivity target, SessionManager value) {
        target.tracker = value;
    }
}
