/*
 * Supplies the OAuth server's client through UseCaseModule.createSessionOkHttpClient, which turns
 * redirect following off and ignores the Application it is given.
 */
package app.di.provider;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * Supplies the client of the OAuth server.
 */
public final class SessionOkHttpProvider implements javax.inject.Provider {
  private final UseCaseModule module;

  private final javax.inject.Provider applicationProvider;

  public SessionOkHttpProvider(UseCaseModule module, javax.inject.Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Application is fetched and cast on each call, so a wrong provider type fails only when
    // the client is first requested.
    return module.createSessionOkHttpClient((Application) applicationProvider.get());
  }

  public static SessionOkHttpProvider create(UseCaseModule module, javax.inject.Provider applicationProvider) {
    return new SessionOkHttpProvider(module, applicationProvider);
  }
}
