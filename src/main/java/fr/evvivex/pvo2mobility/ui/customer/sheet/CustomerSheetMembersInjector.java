/*
 * Static setters that fill a CustomerSheetActivity's injected repository and session fields;
 * onCreate needs them before it tracks the page or builds the presenter.
 */
package fr.evvivex.pvo2mobility.ui.customer.sheet;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class CustomerSheetMembersInjector implements MembersInjector {

    public static void injectDataLoader(CustomerSheetActivity instance, DataRepository dataLoader) {
        instance.dataLoader = dataLoader;
    }

    public static void injectSession(CustomerSheetActivity instance, SessionManager session) {
        instance.session = session;
    }
}
