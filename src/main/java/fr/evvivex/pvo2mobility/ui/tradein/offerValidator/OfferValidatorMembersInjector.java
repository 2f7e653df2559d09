package fr.evvivex.pvo2mobility.ui.tradein.offerValidator;

import app.data.DataRepository;
import data.SessionManager;

public abstract class OfferValidatorMembersInjector implements Y3.a_2
{
  /**
   * Both setters assign fields directly, so repository and tracker must stay package-visible.
   */
  public static void injectRepository(OfferValidatorActivity instance, DataRepository repository)
  {
    instance.repository = repository;
  }

  public static void injectTracker(OfferValidatorActivity instance, SessionManager tracker)
  {
    instance.tracker = tracker;
  }
}
