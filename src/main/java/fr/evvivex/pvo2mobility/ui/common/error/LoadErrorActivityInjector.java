/*
 * Sets the SessionManager field of a LoadErrorActivity directly; this works because the field is
 * package-private and this class shares its package.
 */
package fr.evvivex.pvo2mobility.ui.common.error;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class LoadErrorActivityInjector implements MembersInjector<LoadErrorActivity> {

    public static void injectSessionManager(LoadErrorActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
