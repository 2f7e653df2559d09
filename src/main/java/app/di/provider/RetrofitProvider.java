/*
 * Supplies a Retrofit for dependency injection: get() fetches an OkHttpClient and a Moshi from
 * their providers, in that order, and NetworkModule.createRetrofit combines them.
 */
package app.di.provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements javax.inject.Provider {
  private final NetworkModule module;

  /**
   * Both dependencies are held as providers and resolved only inside get(), so each call uses
   * whatever those providers hand out at that moment.
   */
  private final javax.inject.Provider okHttpClientProvider;

  private final javax.inject.Provider moshiProvider;

  public RetrofitProvider(NetworkModule module, javax.inject.Provider okHttpClientProvider,
      javax.inject.Provider moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, (okhttp3.OkHttpClient) okHttpClientProvider.get(),
        (com.squareup.moshi.Moshi) moshiProvider.get());
  }

  public static RetrofitProvider create(NetworkModule module,
      javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    return new RetrofitProvider(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, okhttp3.OkHttpClient okHttpClient,
      com.squareup.moshi.Moshi moshi) {
    // A null Retrofit from the module raises NullPointerException.
    return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createRetrofit(okHttpClient, moshi));
  }
}
