/*
 * Hands out the application held by ApplicationModule; each get delegates to provideApplication,
 * which returns the module's final field, so every call returns the same instance.
 */
package app.di.provider;

import android.app.Application;

/**
 * Supplies the application from ApplicationModule.
 */
public final class ApplicationProvider implements javax.inject.Provider {
  private final ApplicationModule module;

  public ApplicationProvider(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return module.provideApplication();
  }

  public static ApplicationProvider create(ApplicationModule module) {
    return new ApplicationProvider(module);
  }
}
