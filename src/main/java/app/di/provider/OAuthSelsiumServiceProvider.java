/*
 * Supplies OAuthSelsiumService by asking the injected provider for the Selsium OAuth Retrofit and
 * passing it to DataStoreModule, which calls retrofit.create for the interface.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.OAuthSelsiumService;

import retrofit2.Retrofit;

/**
 * Supplies OAuthSelsiumService instances created by DataStoreModule.createOAuthSelsiumService.
 */
public final class OAuthSelsiumServiceProvider implements javax.inject.Provider {
  private final DataStoreModule module;

  private final javax.inject.Provider retrofitProvider;

  public OAuthSelsiumServiceProvider(DataStoreModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthSelsiumService get() {
    // The provider is queried again on every call; the cast throws ClassCastException if it yields
    // something other than a Retrofit.
    return module.createOAuthSelsiumService((Retrofit) retrofitProvider.get());
  }

  public static OAuthSelsiumServiceProvider create(DataStoreModule module, javax.inject.Provider retrofitProvider) {
    return new OAuthSelsiumServiceProvider(module, retrofitProvider);
  }
}
