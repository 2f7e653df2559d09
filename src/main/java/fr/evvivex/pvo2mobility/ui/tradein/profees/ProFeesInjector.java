/*
 * Static setters write the two injected fields of ProFeesActivity, so those fields stay
 * package-private and this class sits in the same package.
 */
package fr.evvivex.pvo2mobility.ui.tradein.profees;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class ProFeesInjector  implements MembersInjector {

    public static void injectRepository(ProFeesActivity target, DataRepository repository) {
        target.repository = repository;
    }

    public static void injectTracker(ProFeesActivity target, SessionManager tracker) {
        target.tracker = tracker;
    }
}
