/*
 * Lets the dependency injector set LoginHelpActivity's session field by direct assignment, so that
 * field must stay package-visible.
 */
package fr.evvivex.pvo2mobility.ui.login;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class LoginHelpActivityMembersInjector implements MembersInjector<LoginHelpActivity> {

    public static void injectSession(LoginHelpActivity instance, SessionManager session) {
        instance.session = session;
    }
}
