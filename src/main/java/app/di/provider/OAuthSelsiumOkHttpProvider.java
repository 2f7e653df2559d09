/*
 * Supplies the Selsium OAuth client by passing the Application from its provider to
 * UseCaseModule.createOAuthSelsiumOkHttpClient, which returns a default OkHttpClient that follows
 * redirects.
 */
package app.di.provider;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * Supplies the client of the Selsium OAuth server.
 */
public final class OAuthSelsiumOkHttpProvider implements javax.inject.Provider {
  private final UseCaseModule module;

  private final javax.inject.Provider applicationProvider;

  public OAuthSelsiumOkHttpProvider(UseCaseModule module, javax.inject.Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The module ignores the Application argument, but a provider value that is not an Application
    // still fails this cast.
    return module.createOAuthSelsiumOkHttpClient((Application) applicationProvider.get());
  }

  public static OAuthSelsiumOkHttpProvider create(UseCaseModule module, javax.inject.Provider applicationProvider) {
    return new OAuthSelsiumOkHttpProvider(module, applicationProvider);
  }
}
