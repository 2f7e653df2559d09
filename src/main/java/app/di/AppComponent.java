package app.di;

import app.di.provider.ApplicationModule;
import app.di.provider.NetworkModule;
import app.di.provider.StorageModule;
import app.di.provider.UseCaseModule;

import fr.evvivex.pvo2mobility.Pvo2Application;

/**
 * The component inherits every injection method from ActivityInjector, so targets are added there
 * rather than here.
 */
public interface AppComponent extends ActivityInjector {

    abstract class ComponentFactory {

        /**
         * Each call builds a new graph; only ApplicationModule receives the application instance.
         */
        public static AppComponent create(Pvo2Application application) {
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(application))
                    .networkModule(new NetworkModule())
                    .storageModule(new StorageModule())
                    .useCaseModule(new UseCaseModule())
                    .build();
        }
    }
}
