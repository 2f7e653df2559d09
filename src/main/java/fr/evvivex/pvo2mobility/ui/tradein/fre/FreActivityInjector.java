/*
 * Assigns a DataRepository to a FreActivity's service field and a SessionManager to its tracker
 * field, one static setter each.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class FreActivityInjector implements dagger.MembersInjector {

    public static void injectPresenter(FreActivity instance, DataRepository service) {
        instance.service = service;
    }

    public static void injectRouter(FreActivity instance, SessionManager tracker) {
        instance.tracker = tracker;
    }
}
