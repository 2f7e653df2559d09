/*
 * Member injection for the customer filter activity: copies the given SessionManager straight into
 * its mSessionManager field.
 */
package app.customerfilter;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.customer.filter.CustomerFilterActivity;

import app.data.SessionManager;

public abstract class CustomerFilterInjector implements MembersInjector {

    public static void injectSessionManager(CustomerFilterActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
