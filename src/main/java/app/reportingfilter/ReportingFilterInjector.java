/*
 * Stores the session manager into ReportingFilterActivity's field through a static setter,
 * replacing any earlier value.
 */
package app.reportingfilter;

import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.reporting.filter.ReportingFilterActivity;

public abstract class ReportingFilterInjector implements MembersInjector<ReportingFilterActivity> {

    public static void injectSessionManager(ReportingFilterActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
