/*
 * Static helper that assigns the session tracker to an OfferDetailActivity's package-visible
 * field.
 */
package fr.evvivex.pvo2mobility.ui.tradein.offer;

import app.data.SessionManager;

public abstract class OfferDetailMembersInjector implements dagger.MembersInjector
{
  public static void injectTracker(OfferDetailActivity instance, SessionManager tracker)
  {
    instance.tracker = tracker;
  }
}
