/*
 * Predicate adapter that keeps a BeforeSalePathSteps only when WorkshopSteps.isKnownWorkshopType
 * accepts it for the held Context; other element types fail the cast.
 */
package app.util;

import android.content.Context;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;

import java.util.function.Predicate;

public final class BeforeSaleStepFilter implements Predicate {
  public final Context context;

  public BeforeSaleStepFilter(Context context) {
    this.context = context;
  }

  @Override
  public final boolean test(Object it) {
    return WorkshopSteps.isKnownWorkshopType(context, (BeforeSalePathSteps) it);
  }
}
