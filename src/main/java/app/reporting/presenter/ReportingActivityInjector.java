/*
 * Static setters that write the data repository and the session manager directly into
 * ReportingActivity's fields. The two calls are independent of each other, and a repeated call
 * replaces the earlier value.
 */
package app.reporting.presenter;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.reporting.ReportingActivity;

public abstract class ReportingActivityInjector implements MembersInjector<ReportingActivity> {

    public static void injectDataProvider(ReportingActivity instance, DataRepository dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectSessionManager(ReportingActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
