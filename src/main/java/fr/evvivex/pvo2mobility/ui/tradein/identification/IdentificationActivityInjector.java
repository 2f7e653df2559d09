package fr.evvivex.pvo2mobility.ui.tradein.identification;

import data.SessionManager;

/**
 * Assigns the SessionManager that IdentificationActivity.onCreate uses as tracker.
 */
public abstract class IdentificationActivityInjector implements Y3.a_2 {
    public static void injectTracker(IdentificationActivity identificationActivity, SessionManager sessionManager) {
        identificationActivity.tracker = sessionManager;
    }
}
