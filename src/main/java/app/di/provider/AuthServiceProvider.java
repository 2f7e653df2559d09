/*
 * Exposes NetworkModule.createAuthService as a provider: each get fetches a Retrofit from the
 * stored provider and returns the service the module builds from it.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.AuthService;

import retrofit2.Retrofit;

/**
 * Supplies AuthService instances created by NetworkModule.createAuthService.
 */
public final class AuthServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public AuthServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // The cast checks the raw provider's value, so a wrong binding fails here with
    // ClassCastException.
    return module.createAuthService((Retrofit) retrofitProvider.get());
  }

  public static AuthServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new AuthServiceProvider(module, retrofitProvider);
  }
}
