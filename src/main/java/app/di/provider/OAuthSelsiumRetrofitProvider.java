/*
 * Supplies the Selsium OAuth Retrofit. get() fetches a client and a Moshi from their providers and
 * passes them to DataStoreModule.createOAuthSelsiumRetrofit, which roots the chain at
 * "selsium-oauth/" through NetworkModule.createRetrofit.
 */
package app.di.provider;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit of the Selsium OAuth server.
 */
public final class OAuthSelsiumRetrofitProvider implements javax.inject.Provider {
  private final DataStoreModule module;

  private final javax.inject.Provider okHttpClientProvider;

  private final javax.inject.Provider moshiProvider;

  public OAuthSelsiumRetrofitProvider(DataStoreModule module, javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, client first, and each result is cast, so a wrong
    // type surfaces here as ClassCastException.
    return module.createOAuthSelsiumRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static OAuthSelsiumRetrofitProvider create(DataStoreModule module, javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    return new OAuthSelsiumRetrofitProvider(module, okHttpClientProvider, moshiProvider);
  }
}
