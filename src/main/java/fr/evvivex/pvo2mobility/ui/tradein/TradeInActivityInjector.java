/*
 * Static setters that place a DataRepository into a TradeInActivity's vehicleRepository field and
 * a SessionManager into its analyticsTracker field, for dependency injection.
 */
package fr.evvivex.pvo2mobility.ui.tradein;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class TradeInActivityInjector implements MembersInjector
{
    public static void injectService(TradeInActivity target, DataRepository service) { target.vehicleRepository = service; }
    public static void injectDataManager(TradeInActivity target, SessionManager dataManager) { target.analyticsTracker = dataManager; }
}
