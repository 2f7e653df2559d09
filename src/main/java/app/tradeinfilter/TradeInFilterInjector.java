/*
 * Dagger member-injection helper: injectSessionManager writes the given SessionManager straight
 * into the activity's mSessionManager field.
 */
package app.tradeinfilter;

import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.tradein.filter.TradeInFilterActivity;

public abstract class TradeInFilterInjector implements MembersInjector<TradeInFilterActivity> {

    public static void injectSessionManager(TradeInFilterActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
