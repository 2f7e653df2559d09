/*
 * Supplies a PhotoPathService for dependency injection; get() obtains a Retrofit from the injected
 * provider and passes it, with the stored module, to providePhotoPathService.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.PhotoPathService;

import retrofit2.Retrofit;

public final class PhotoPathServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public PhotoPathServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhotoPathService get() {
    return providePhotoPathService(module, (Retrofit) retrofitProvider.get());
  }

  public static PhotoPathServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new PhotoPathServiceProvider(module, retrofitProvider);
  }

  /**
   * Calls NetworkModule.createPhotoPathService and rejects a null result with
   * NullPointerException, so callers of get() never receive null.
   */
  public static PhotoPathService providePhotoPathService(NetworkModule instance, Retrofit retrofit) {
    return (PhotoPathService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPhotoPathService(retrofit));
  }
}
