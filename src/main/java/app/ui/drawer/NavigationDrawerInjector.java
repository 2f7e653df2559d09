/*
 * Dagger member-injection helper: injectPresenter stores the given SessionManager in the
 * controller's package-visible sessionManager field.
 */
package app.ui.drawer;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class NavigationDrawerInjector implements MembersInjector<NavigationDrawerController> {

    public static void injectPresenter(NavigationDrawerController instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
