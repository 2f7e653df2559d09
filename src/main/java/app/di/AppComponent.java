package app.di;

import app.di.provider.ApplicationModule;
import app.di.provider.NetworkModule;
import app.di.provider.StorageModule;
import app.di.provider.UseCaseModule;

import fr.evvivex.pvo2mobility.Pvo2Application;

/**
 * The component that screens reach through Pvo2Application.getRepository(). inject fills the
 * target's @Inject fields; ActivityInjector lists the per-target methods that DaggerAppComponent
 * adds once every target is in the build.
 */
public interface AppComponent {

    void inject(Object target);

    abstract class ComponentFactory {

        /**
         * Each call builds a new graph; only ApplicationModule receives the application instance.
         */
        public static AppComponent create(Pvo2Application application) {
            return AppGraph.builder()
                    .setAppModule(new ApplicationModule(application))
                    .setNetworkModule(new NetworkModule())
                    .setCacheModule(new StorageModule())
                    .setSessionModule(new UseCaseModule())
                    .build();
        }
    }
}
