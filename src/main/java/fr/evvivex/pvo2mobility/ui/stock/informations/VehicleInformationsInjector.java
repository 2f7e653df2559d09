/*
 * Static setters that write the repository service and the session tracker straight into the
 * package-private injected fields of a given VehicleInformationsActivity.
 */
package fr.evvivex.pvo2mobility.ui.stock.informations;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class VehicleInformationsInjector implements MembersInjector {

    public static void injectService(VehicleInformationsActivity activity, DataRepository service) {
        activity.service = service;
    }

    public static void injectTracker(VehicleInformationsActivity activity, SessionManager tracker) {
        activity.tracker = tracker;
    }
}
