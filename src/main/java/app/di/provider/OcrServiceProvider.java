package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.OcrService;

import retrofit2.Retrofit;

/**
 * Supplies OcrService instances created by NetworkModule.createOcrService.
 */
public final class OcrServiceProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 retrofitProvider;

  public OcrServiceProvider(NetworkModule module, e6.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks retrofitProvider for a Retrofit on every call; any other returned type fails the cast.
   */
  @Override
  public OcrService get() {
    return provideOcrService(module, (Retrofit) retrofitProvider.get());
  }

  public static OcrServiceProvider create(NetworkModule module,
      e6.a_2 retrofitProvider) {
    return new OcrServiceProvider(module, retrofitProvider);
  }

  public static OcrService provideOcrService(NetworkModule instance, Retrofit retrofit) {
    return (OcrService) Z3.b_2.c(instance.createOcrService(retrofit));
  }
}
