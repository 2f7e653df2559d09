package app.di.provider;

import android.app.Application;

/**
 * Builds the image loader through NetworkModule.createPicasso, which needs both the Application
 * and the HTTP client.
 */
public final class PicassoProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 applicationProvider;

  private final e6.a_2 okHttpClientProvider;

  public PicassoProvider(NetworkModule module, e6.a_2 applicationProvider,
      e6.a_2 okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Both values are fetched on every call; each cast throws if its provider returns another type.
   */
  @Override
  public com.squareup.picasso.r_2 get() {
    return providePicasso(module, (Application) applicationProvider.get(),
        (X7.z_2) okHttpClientProvider.get());
  }

  public static PicassoProvider create(NetworkModule module,
      e6.a_2 applicationProvider, e6.a_2 okHttpClientProvider) {
    return new PicassoProvider(module, applicationProvider, okHttpClientProvider);
  }

  public static com.squareup.picasso.r_2 providePicasso(NetworkModule instance,
      Application application, X7.z_2 okHttpClient) {
    return (com.squareup.picasso.r_2) Z3.b_2.c(instance.createPicasso(application, okHttpClient));
  }
}
