/*
 * Supplies a VehicleService for dependency injection by handing a Retrofit from the injected
 * provider to NetworkModule.createVehicleService.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.VehicleService;

import retrofit2.Retrofit;

public final class VehicleServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public VehicleServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleService get() {
    // The provider is queried on every call with no caching, and its value must be a Retrofit or
    // the cast throws ClassCastException.
    return provideVehicleService(module, (Retrofit) retrofitProvider.get());
  }

  public static VehicleServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new VehicleServiceProvider(module, retrofitProvider);
  }

  public static VehicleService provideVehicleService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return (VehicleService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createVehicleService(retrofit));
  }
}
