/*
 * Static setters that assign the injected repository and session manager to BuyActivity's
 * package-visible fields, overwriting whatever those fields already hold.
 */
package fr.evvivex.pvo2mobility.ui.stock.buy;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class BuyActivityInjector implements MembersInjector {

    public static void injectDataSource(BuyActivity instance, DataRepository d) {
        instance.dataSource = d;
    }

    public static void injectSettings(BuyActivity instance, SessionManager s) {
        instance.settings = s;
    }

}
