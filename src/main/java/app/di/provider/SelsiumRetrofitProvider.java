package app.di.provider;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit from SelsiumModule, kept apart from the one RetrofitProvider builds
 * through NetworkModule.
 */
public final class SelsiumRetrofitProvider implements e6.a_2 {
  private final SelsiumModule module;

  private final e6.a_2 okHttpClientProvider;

  private final e6.a_2 moshiProvider;

  public SelsiumRetrofitProvider(SelsiumModule module,
      e6.a_2 okHttpClientProvider, e6.a_2 moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * The client and Moshi values are fetched on every call; a wrong type from either provider fails
   * its cast.
   */
  @Override
  public Retrofit get() {
    return provideSelsiumRetrofit(module, (X7.z_2) okHttpClientProvider.get(),
        (T3.p_2) moshiProvider.get());
  }

  public static SelsiumRetrofitProvider create(SelsiumModule module,
      e6.a_2 okHttpClientProvider, e6.a_2 moshiProvider) {
    return new SelsiumRetrofitProvider(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideSelsiumRetrofit(SelsiumModule instance, X7.z_2 okHttpClient,
      T3.p_2 moshi) {
    return (Retrofit) Z3.b_2.c(instance.createSelsiumRetrofit(okHttpClient, moshi));
  }
}
