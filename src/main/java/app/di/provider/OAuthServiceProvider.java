/*
 * Supplies OAuthService from the OAuth Retrofit: get() passes the provider's Retrofit to
 * StorageModule.createOAuthService, which calls retrofit.create.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.OAuthService;

import retrofit2.Retrofit;

/**
 * Supplies OAuthService instances created by StorageModule.createOAuthService.
 */
public final class OAuthServiceProvider implements javax.inject.Provider {
  private final StorageModule module;

  private final javax.inject.Provider retrofitProvider;

  public OAuthServiceProvider(StorageModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    // Nothing is cached here; a non-Retrofit value from the provider fails this cast with
    // ClassCastException.
    return module.createOAuthService((Retrofit) retrofitProvider.get());
  }

  public static OAuthServiceProvider create(StorageModule module, javax.inject.Provider retrofitProvider) {
    return new OAuthServiceProvider(module, retrofitProvider);
  }
}
