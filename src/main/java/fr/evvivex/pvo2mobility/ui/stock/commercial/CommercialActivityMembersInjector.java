/*
 * Static setters that assign the activity's injected repository and tracker fields directly. For
 * these assignments to compile, those fields must be visible to the package.
 */
package fr.evvivex.pvo2mobility.ui.stock.commercial;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class CommercialActivityMembersInjector implements MembersInjector {
    public static void injectRepository(CommercialActivity instance, DataRepository repository) {
        instance.repository = repository;
    }

    public static void injectTracker(CommercialActivity instance, SessionManager tracker) {
        instance.tracker = tracker;
    }
}
