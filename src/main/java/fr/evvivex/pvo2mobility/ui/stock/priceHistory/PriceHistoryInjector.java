/*
 * Static setters that write the repository service and the session tracker straight into the
 * package-private injected fields of a given PriceHistoryActivity.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceHistory;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class PriceHistoryInjector implements MembersInjector {

    public static void injectService(PriceHistoryActivity activity, DataRepository service) {
        activity.service = service;
    }

    public static void injectTracker(PriceHistoryActivity activity, SessionManager tracker) {
        activity.tracker = tracker;
    }
}
