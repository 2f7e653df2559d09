/*
 * Supplies the separate Retrofit used for the Selsium API: get() fetches an OkHttpClient and a
 * Moshi, and SelsiumModule.createSelsiumRetrofit builds a Retrofit on baseUrl("selsium/") with a
 * Moshi converter and an RxJava 3 call adapter.
 */
package app.di.provider;

import retrofit2.Retrofit;

public final class SelsiumRetrofitProvider implements javax.inject.Provider {
  /**
   * A SelsiumModule rather than a NetworkModule, so this Retrofit comes from a different factory
   * method than the one RetrofitProvider calls.
   */
  private final SelsiumModule module;

  private final javax.inject.Provider okHttpClientProvider;

  private final javax.inject.Provider moshiProvider;

  public SelsiumRetrofitProvider(SelsiumModule module,
      javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideSelsiumRetrofit(module, (okhttp3.OkHttpClient) okHttpClientProvider.get(),
        (com.squareup.moshi.Moshi) moshiProvider.get());
  }

  public static SelsiumRetrofitProvider create(SelsiumModule module,
      javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    return new SelsiumRetrofitProvider(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideSelsiumRetrofit(SelsiumModule instance, okhttp3.OkHttpClient okHttpClient,
      com.squareup.moshi.Moshi moshi) {
    // A null from createSelsiumRetrofit raises NullPointerException instead of being injected.
    return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSelsiumRetrofit(okHttpClient, moshi));
  }
}
