package app.di.provider;

import android.app.Application;
import android.content.Context;

import fr.evvivex.pvo2mobility.Pvo2Application;

/**
 * The one module built with an argument: it hands the application to the graph, as the
 * Application and as the Context.
 */
public class ApplicationModule {

  private final Pvo2Application application;

  public ApplicationModule(Pvo2Application application) {
    this.application = application;
  }

  Application provideApplication() {
    return application;
  }

  Context provideContext() {
    return application;
  }
}
