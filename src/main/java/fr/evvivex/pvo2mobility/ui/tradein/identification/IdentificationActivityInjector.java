/*
 * Static helper that sets IdentificationActivity's tracker field to the given SessionManager.
 */
package fr.evvivex.pvo2mobility.ui.tradein.identification;

import app.data.SessionManager;

public abstract class IdentificationActivityInjector implements dagger.MembersInjector {
    public static void injectTracker(IdentificationActivity identificationActivity, SessionManager sessionManager) {
        identificationActivity.tracker = sessionManager;
    }
}
