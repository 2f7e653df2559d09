/*
 * Carries a context, session manager and vehicle so that each before-sale step passed to accept
 * goes through WorkshopSteps.updateEntryState. That call may switch an UNSTARTED step to
 * UNSTARTED_ENTRY in place. addExhibitionStep runs this consumer over the vehicle's whole step
 * list.
 */
package app.util;

import android.content.Context;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import app.data.SessionManager;

import java.util.function.Consumer;

public final class StepStateConsumer implements Consumer<BeforeSalePathSteps> {
    public final Context context;
    public final SessionManager siteConfig;
    public final Vehicle vehicle;

    public StepStateConsumer(Context context, SessionManager siteConfig, Vehicle vehicle) {
        this.context = context;
        this.siteConfig = siteConfig;
        this.vehicle = vehicle;
    }

    @Override
    public final void accept(BeforeSalePathSteps beforeSalePathSteps) {
        WorkshopSteps.updateEntryState(context, siteConfig, vehicle, beforeSalePathSteps);
    }
}
