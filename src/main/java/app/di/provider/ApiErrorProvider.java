/*
 * Gets a Retrofit from its provider on each get call and passes it to
 * StorageModule.createApiError, whose result serves as the ApiError dependency.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.ApiError;

import retrofit2.Retrofit;

/**
 * Supplies the error-body parser, built on the OAuth Retrofit.
 */
public final class ApiErrorProvider implements javax.inject.Provider {
  private final StorageModule module;

  /**
   * A raw provider; its value is cast to Retrofit in get, so a provider of another type fails
   * there.
   */
  private final javax.inject.Provider retrofitProvider;

  public ApiErrorProvider(StorageModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiError get() {
    return module.createApiError((Retrofit) retrofitProvider.get());
  }

  public static ApiErrorProvider create(StorageModule module, javax.inject.Provider retrofitProvider) {
    return new ApiErrorProvider(module, retrofitProvider);
  }
}
