/*
 * Stores the session manager into TorraLioFilterActivity's field through one static setter; a
 * later call replaces the earlier value.
 */
package app.offervalidationfilter;

import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.torraLio.filter.TorraLioFilterActivity;

public abstract class TorraLioFilterInjector implements MembersInjector<TorraLioFilterActivity> {

    public static void injectSession(TorraLioFilterActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
