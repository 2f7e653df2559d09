/*
 * Static setter that places a SessionManager into a BiddingActivity's tracker field for dependency
 * injection.
 */
package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import dagger.MembersInjector;

import app.data.SessionManager;

public abstract class BiddingActivityInjector implements MembersInjector
{
    public static void injectTracker(BiddingActivity target, SessionManager tracker) { target.tracker = tracker; }
}
