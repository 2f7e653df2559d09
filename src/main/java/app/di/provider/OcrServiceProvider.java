/*
 * Supplies an OcrService for dependency injection: get() takes a Retrofit from the injected
 * provider and lets NetworkModule.createOcrService build the service from it.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.OcrService;

import retrofit2.Retrofit;

public final class OcrServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public OcrServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OcrService get() {
    return provideOcrService(module, (Retrofit) retrofitProvider.get());
  }

  public static OcrServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new OcrServiceProvider(module, retrofitProvider);
  }

  /**
   * Static, so it can be called without a provider instance; a null from the module raises
   * NullPointerException here instead of reaching the injection site.
   */
  public static OcrService provideOcrService(NetworkModule instance, Retrofit retrofit) {
    return (OcrService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOcrService(retrofit));
  }
}
