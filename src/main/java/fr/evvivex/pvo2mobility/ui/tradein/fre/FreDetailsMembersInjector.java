/*
 * Static helpers that set FreDetailsActivity's fields: injectFirstDependency stores the
 * DataRepository in repository, injectSecondDependency stores the SessionManager in analytics.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class FreDetailsMembersInjector implements dagger.MembersInjector {
    public static void injectFirstDependency(FreDetailsActivity freDetailsActivity, DataRepository dataRepository) {
        freDetailsActivity.repository = dataRepository;
    }

    public static void injectSecondDependency(FreDetailsActivity freDetailsActivity, SessionManager sessionManager) {
        freDetailsActivity.analytics = sessionManager;
    }
}
