/*
 * Supplies an OfferService for dependency injection by passing a Retrofit from the injected
 * provider to NetworkModule.createOfferService.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.OfferService;

import retrofit2.Retrofit;

public final class OfferServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public OfferServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfferService get() {
    // Nothing is cached here: every call asks retrofitProvider again and calls the module again,
    // and a provider yielding a non-Retrofit fails the cast.
    return provideOfferService(module, (Retrofit) retrofitProvider.get());
  }

  public static OfferServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new OfferServiceProvider(module, retrofitProvider);
  }

  public static OfferService provideOfferService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module raises NullPointerException.
    return (OfferService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOfferService(retrofit));
  }
}
