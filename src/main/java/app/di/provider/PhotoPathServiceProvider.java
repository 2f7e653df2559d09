package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.PhotoPathService;

import retrofit2.Retrofit;

/**
 * Supplies PhotoPathService instances; NetworkModule.createPhotoPathService does the construction.
 */
public final class PhotoPathServiceProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 retrofitProvider;

  public PhotoPathServiceProvider(NetworkModule module, e6.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched from retrofitProvider on each call, not kept in this class.
   */
  @Override
  public PhotoPathService get() {
    return providePhotoPathService(module, (Retrofit) retrofitProvider.get());
  }

  public static PhotoPathServiceProvider create(NetworkModule module,
      e6.a_2 retrofitProvider) {
    return new PhotoPathServiceProvider(module, retrofitProvider);
  }

  public static PhotoPathService providePhotoPathService(NetworkModule instance, Retrofit retrofit) {
    return (PhotoPathService) Z3.b_2.c(instance.createPhotoPathService(retrofit));
  }
}
