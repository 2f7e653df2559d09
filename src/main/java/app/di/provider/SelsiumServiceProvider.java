/*
 * Supplies SelsiumService by passing the Retrofit from the injected provider to
 * SelsiumModule.createSelsiumService. Each get() queries the provider again and keeps nothing.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.SelsiumService;

import retrofit2.Retrofit;

/**
 * Supplies SelsiumService instances created by SelsiumModule.createSelsiumService.
 */
public final class SelsiumServiceProvider implements javax.inject.Provider {
  private final SelsiumModule module;

  private final javax.inject.Provider retrofitProvider;

  public SelsiumServiceProvider(SelsiumModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelsiumService get() {
    // A provider value that is not a Retrofit throws ClassCastException here, when the service is
    // requested.
    return module.createSelsiumService((Retrofit) retrofitProvider.get());
  }

  public static SelsiumServiceProvider create(SelsiumModule module, javax.inject.Provider retrofitProvider) {
    return new SelsiumServiceProvider(module, retrofitProvider);
  }
}
