/*
 * Lets the dependency injector set LoginActivity's two injected fields by direct assignment, so
 * both must stay visible in this package.
 */
package fr.evvivex.pvo2mobility.ui.login;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {

    public static void injectDataLoader(LoginActivity instance, DataRepository dataLoader) {
        // Each setter replaces whatever the field held before.
        instance.dataLoader = dataLoader;
    }

    public static void injectSession(LoginActivity instance, SessionManager session) {
        instance.session = session;
    }
}
