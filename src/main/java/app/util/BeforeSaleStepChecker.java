/*
 * Predicate adapter that keeps a BeforeSalePathSteps only when WorkshopSteps.isStepAvailable
 * accepts it for the stored context, session manager and vehicle.
 */
package app.util;

import android.content.Context;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import app.data.SessionManager;

import java.util.function.Predicate;

public final class BeforeSaleStepChecker implements Predicate {
  public final Context context;
  public final SessionManager steps;
  public final Vehicle vehicle;

  public BeforeSaleStepChecker(Context context, SessionManager steps, Vehicle vehicle) {
    this.context = context;
    this.steps = steps;
    this.vehicle = vehicle;
  }

  @Override
  public final boolean test(Object it) {
    // The cast means an element that is not a BeforeSalePathSteps throws ClassCastException
    // instead of returning false.
    return WorkshopSteps.isStepAvailable(context, steps, vehicle, (BeforeSalePathSteps) it);
  }
}
