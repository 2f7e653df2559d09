package app.di;

import app.di.provider.ApplicationModule;
import app.di.provider.NetworkModule;
import app.di.provider.StorageModule;
import app.di.provider.UseCaseModule;

import fr.evvivex.pvo2mobility.Pvo2Application;

/**
 * The component inherits every injection method from ActivityInjector, so targets are added there
 * rather than here. Screens reach it through Pvo2Application.getRepository().inject(this).
 */
public interface AppComponent extends ActivityInjector {

    void inject(Object target);

    abstract class ComponentFactory {

        /**
         * Each call builds a new graph; only ApplicationModule receives the application instance.
         */
        public static AppComponent create(Pvo2Application application) {
            return DaggerAppComponent.builder()
                    .setAppModule(new ApplicationModule(application))
                    .setNetworkModule(new NetworkModule())
                    .setCacheModule(new StorageModule())
                    .setSessionModule(new UseCaseModule())
                    .build();
        }
    }
}
