/*
 * Builds the app-wide component: it inherits every injection method of ActivityInjector, exposes
 * the shared DataRepository and SessionManager directly, and is created through
 * ComponentFactory.create from the Pvo2Application.
 */
package app.di;

import app.data.DataRepository;
import app.data.SessionManager;

import app.di.provider.ApplicationModule;
import app.di.provider.NetworkModule;
import app.di.provider.StorageModule;
import app.di.provider.UseCaseModule;

import fr.evvivex.pvo2mobility.Pvo2Application;

public interface AppComponent extends ActivityInjector {

    /**
     * The component's cached instances, the same that the injection methods hand out.
     */
    DataRepository getDataRepository();

    SessionManager getSessionManager();

    abstract class ComponentFactory {

        public static AppComponent create(Pvo2Application application) {
            // Each call builds a separate component from four fresh modules; only
            // ApplicationModule receives the application.
            return DaggerAppComponent.builder()
                    .setAppModule(new ApplicationModule(application))
                    .setNetworkModule(new NetworkModule())
                    .setCacheModule(new StorageModule())
                    .setSessionModule(new UseCaseModule())
                    .build();
        }
    }
}
