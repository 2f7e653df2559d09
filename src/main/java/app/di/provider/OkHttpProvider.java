package app.di.provider;

import android.content.Context;

/**
 * Supplies the application as a Context, which SessionManager reads its preferences from.
 */
public final class OkHttpProvider implements javax.inject.Provider {
  private final ApplicationModule module;

  public OkHttpProvider(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return module.provideContext();
  }

  public static OkHttpProvider create(ApplicationModule module) {
    return new OkHttpProvider(module);
  }
}
