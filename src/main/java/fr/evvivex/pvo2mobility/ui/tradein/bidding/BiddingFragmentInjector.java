/*
 * Static setters that place a DataRepository into a BiddingFragment's service field and a
 * SessionManager into its dataManager field, for dependency injection.
 */
package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class BiddingFragmentInjector implements MembersInjector
{
    public static void injectService(BiddingFragment target, DataRepository service) { target.service = service; }
    public static void injectDataManager(BiddingFragment target, SessionManager dataManager) { target.dataManager = dataManager; }
}
