package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.OfferService;

import retrofit2.Retrofit;

/**
 * Supplies OfferService instances created by NetworkModule.createOfferService.
 */
public final class OfferServiceProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 retrofitProvider;

  public OfferServiceProvider(NetworkModule module, e6.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call pulls a new value from retrofitProvider, which must be a Retrofit or the cast
   * throws.
   */
  @Override
  public OfferService get() {
    return provideOfferService(module, (Retrofit) retrofitProvider.get());
  }

  public static OfferServiceProvider create(NetworkModule module,
      e6.a_2 retrofitProvider) {
    return new OfferServiceProvider(module, retrofitProvider);
  }

  public static OfferService provideOfferService(NetworkModule instance, Retrofit retrofit) {
    return (OfferService) Z3.b_2.c(instance.createOfferService(retrofit));
  }
}
