/*
 * Builds an OkHttpClient on each get: it pulls the Application and the SessionManager from their
 * providers and passes both to UseCaseModule.createAuthOkHttpClient.
 */
package app.di.provider;

import android.app.Application;

import app.data.SessionManager;

import okhttp3.OkHttpClient;

/**
 * Supplies the main API client, which signs each request with the session token.
 */
public final class AuthOkHttpProvider implements javax.inject.Provider {
  private final UseCaseModule module;

  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider sessionManagerProvider;

  public AuthOkHttpProvider(UseCaseModule module, javax.inject.Provider applicationProvider, javax.inject.Provider sessionManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are raw, so these casts are the only type check; the application provider is
    // read before the session manager provider, since Java evaluates arguments left to right.
    return module.createAuthOkHttpClient((Application) applicationProvider.get(), (SessionManager) sessionManagerProvider.get());
  }

  public static AuthOkHttpProvider create(UseCaseModule module, javax.inject.Provider applicationProvider, javax.inject.Provider sessionManagerProvider) {
    return new AuthOkHttpProvider(module, applicationProvider, sessionManagerProvider);
  }
}
