/*
 * Static helpers that set FreArgusActivity's fields: injectFirstDependency stores the
 * DataRepository in argusDataSource, injectSecondDependency stores the SessionManager in
 * tradeInRepository.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class FreArgusMembersInjector implements dagger.MembersInjector {
    public static void injectFirstDependency(FreArgusActivity freArgusActivity, DataRepository dataRepository) {
        freArgusActivity.argusDataSource = dataRepository;
    }

    public static void injectSecondDependency(FreArgusActivity freArgusActivity, SessionManager sessionManager) {
        freArgusActivity.tradeInRepository = sessionManager;
    }
}
