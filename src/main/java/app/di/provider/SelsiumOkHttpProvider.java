/*
 * Supplies the Selsium API client by handing the Application to
 * UseCaseModule.createSelsiumOkHttpClient, which builds a client with redirect following turned
 * off.
 */
package app.di.provider;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * Supplies the client of the Selsium API.
 */
public final class SelsiumOkHttpProvider implements javax.inject.Provider {
  private final UseCaseModule module;

  private final javax.inject.Provider applicationProvider;

  public SelsiumOkHttpProvider(UseCaseModule module, javax.inject.Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The module does not use the Application it receives, yet the cast still fails if the
    // provider yields another type.
    return module.createSelsiumOkHttpClient((Application) applicationProvider.get());
  }

  public static SelsiumOkHttpProvider create(UseCaseModule module, javax.inject.Provider applicationProvider) {
    return new SelsiumOkHttpProvider(module, applicationProvider);
  }
}
