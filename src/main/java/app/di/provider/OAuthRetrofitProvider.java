/*
 * Supplies the OAuth Retrofit. On each get() it pulls a client and a Moshi from their providers
 * and passes them to StorageModule.createOAuthRetrofit, which builds on the "oauth/" path through
 * NetworkModule.createRetrofit.
 */
package app.di.provider;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit of the OAuth server.
 */
public final class OAuthRetrofitProvider implements javax.inject.Provider {
  private final StorageModule module;

  private final javax.inject.Provider okHttpClientProvider;

  private final javax.inject.Provider moshiProvider;

  public OAuthRetrofitProvider(StorageModule module, javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider runs before the Moshi
    // provider; both casts fail with ClassCastException if a provider returns the wrong type.
    return module.createOAuthRetrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static OAuthRetrofitProvider create(StorageModule module, javax.inject.Provider okHttpClientProvider, javax.inject.Provider moshiProvider) {
    return new OAuthRetrofitProvider(module, okHttpClientProvider, moshiProvider);
  }
}
