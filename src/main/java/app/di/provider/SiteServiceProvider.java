/*
 * Supplies a SiteService for dependency injection by passing a Retrofit from the injected provider
 * to NetworkModule.createSiteService.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.SiteService;

import retrofit2.Retrofit;

public final class SiteServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public SiteServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SiteService get() {
    // Each call resolves retrofitProvider anew and asks the module again; no instance is stored
    // here.
    return provideSiteService(module, (Retrofit) retrofitProvider.get());
  }

  public static SiteServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new SiteServiceProvider(module, retrofitProvider);
  }

  public static SiteService provideSiteService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module raises NullPointerException.
    return (SiteService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSiteService(retrofit));
  }
}
