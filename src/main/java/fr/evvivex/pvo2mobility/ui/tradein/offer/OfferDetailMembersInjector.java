package fr.evvivex.pvo2mobility.ui.tradein.offer;

import data.SessionManager;

public abstract class OfferDetailMembersInjector implements Y3.a_2
{
  /**
   * Assigns the field directly, so tracker must stay package-visible.
   */
  public static void injectTracker(OfferDetailActivity instance, SessionManager tracker)
  {
    instance.tracker = tracker;
  }
}
