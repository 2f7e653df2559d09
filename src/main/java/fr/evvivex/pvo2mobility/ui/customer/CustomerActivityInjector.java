/*
 * Static setters that put the data repository and the session into a CustomerActivity's
 * package-private fields, which onCreate needs filled before it uses them.
 */
package fr.evvivex.pvo2mobility.ui.customer;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class CustomerActivityInjector implements MembersInjector {

    public static void injectDataLoader(CustomerActivity instance, DataRepository dataLoader) {
        instance.dataLoader = dataLoader;
    }

    public static void injectSession(CustomerActivity instance, SessionManager session) {
        instance.session = session;
    }
}
