/*
 * Supplies the main API's MakerService. Each get() takes a fresh Retrofit from its provider and
 * hands it to NetworkModule.createMakerService; this class caches nothing itself.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.MakerService;

import retrofit2.Retrofit;

/**
 * Supplies MakerService instances created by NetworkModule.createMakerService.
 */
public final class MakerServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public MakerServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MakerService get() {
    // Whether calls share one Retrofit depends on the provider passed in; a value that is not a
    // Retrofit fails this cast with ClassCastException.
    return module.createMakerService((Retrofit) retrofitProvider.get());
  }

  public static MakerServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new MakerServiceProvider(module, retrofitProvider);
  }
}
