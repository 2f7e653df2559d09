/*
 * Lets the dependency injector set HelpActivity's session field by direct assignment, so that
 * field must stay visible in this package.
 */
package fr.evvivex.pvo2mobility.ui.help;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {

    public static void injectSession(HelpActivity instance, SessionManager session) {
        instance.session = session;
    }
}
