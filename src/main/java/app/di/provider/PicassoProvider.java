/*
 * Supplies a Picasso image loader for dependency injection, built by NetworkModule.createPicasso
 * from an Application and an OkHttpClient that each come from their own injected provider.
 */
package app.di.provider;

import android.app.Application;

public final class PicassoProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider okHttpClientProvider;

  public PicassoProvider(NetworkModule module, javax.inject.Provider applicationProvider,
      javax.inject.Provider okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public com.squareup.picasso.Picasso get() {
    // Both providers are queried on every call, application first; nothing is kept between calls,
    // and a provider returning the wrong type fails its cast.
    return providePicasso(module, (Application) applicationProvider.get(),
        (okhttp3.OkHttpClient) okHttpClientProvider.get());
  }

  public static PicassoProvider create(NetworkModule module,
      javax.inject.Provider applicationProvider, javax.inject.Provider okHttpClientProvider) {
    return new PicassoProvider(module, applicationProvider, okHttpClientProvider);
  }

  public static com.squareup.picasso.Picasso providePicasso(NetworkModule instance,
      Application application, okhttp3.OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException.
    return (com.squareup.picasso.Picasso) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPicasso(application, okHttpClient));
  }
}
