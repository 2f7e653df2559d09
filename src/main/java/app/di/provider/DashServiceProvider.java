/*
 * Supplies the main API's DashService. Each get() takes a Retrofit from the injected provider and
 * passes it to NetworkModule.createDashService; nothing is kept between calls.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.DashService;

import retrofit2.Retrofit;

/**
 * Supplies DashService instances created by NetworkModule.createDashService.
 */
public final class DashServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public DashServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashService get() {
    // The raw Provider is cast on every call, so a provider that yields anything other than a
    // Retrofit throws ClassCastException here rather than at construction.
    return module.createDashService((Retrofit) retrofitProvider.get());
  }

  public static DashServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new DashServiceProvider(module, retrofitProvider);
  }
}
