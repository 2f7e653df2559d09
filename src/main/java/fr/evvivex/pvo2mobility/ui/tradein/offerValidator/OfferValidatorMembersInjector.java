/*
 * Static helpers that assign the data repository and the session tracker to an
 * OfferValidatorActivity's package-visible fields.
 */
package fr.evvivex.pvo2mobility.ui.tradein.offerValidator;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class OfferValidatorMembersInjector implements dagger.MembersInjector
{
  public static void injectRepository(OfferValidatorActivity instance, DataRepository repository)
  {
    instance.repository = repository;
  }

  public static void injectTracker(OfferValidatorActivity instance, SessionManager tracker)
  {
    instance.tracker = tracker;
  }
}
