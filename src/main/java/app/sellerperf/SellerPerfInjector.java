/*
 * Static setters that store the repository and the session manager straight into
 * SellerPerfActivity's fields. Each is independent, and calling one again replaces what it stored
 * before.
 */
package app.sellerperf;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.reporting.seller.SellerPerfActivity;

public abstract class SellerPerfInjector implements MembersInjector<SellerPerfActivity> {

    public static void injectDataProvider(SellerPerfActivity instance, DataRepository dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectSessionManager(SellerPerfActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}
