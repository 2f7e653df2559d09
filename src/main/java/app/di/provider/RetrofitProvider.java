package app.di.provider;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit that the service providers here consume through NetworkModule.
 */
public final class RetrofitProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 okHttpClientProvider;

  private final e6.a_2 moshiProvider;

  public RetrofitProvider(NetworkModule module, e6.a_2 okHttpClientProvider,
      e6.a_2 moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Pulls the HTTP client and the moshiProvider value on every call; neither is stored, and a
   * wrong type fails its cast.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, (X7.z_2) okHttpClientProvider.get(),
        (T3.p_2) moshiProvider.get());
  }

  public static RetrofitProvider create(NetworkModule module,
      e6.a_2 okHttpClientProvider, e6.a_2 moshiProvider) {
    return new RetrofitProvider(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, X7.z_2 okHttpClient,
      T3.p_2 moshi) {
    return (Retrofit) Z3.b_2.c(instance.createRetrofit(okHttpClient, moshi));
  }
}
