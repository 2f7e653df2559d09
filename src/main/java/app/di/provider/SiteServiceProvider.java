package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.SiteService;

import retrofit2.Retrofit;

/**
 * Supplies SiteService instances created by NetworkModule.createSiteService.
 */
public final class SiteServiceProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 retrofitProvider;

  public SiteServiceProvider(NetworkModule module, e6.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A Retrofit is fetched from retrofitProvider on every call; any other type fails the cast.
   */
  @Override
  public SiteService get() {
    return provideSiteService(module, (Retrofit) retrofitProvider.get());
  }

  public static SiteServiceProvider create(NetworkModule module,
      e6.a_2 retrofitProvider) {
    return new SiteServiceProvider(module, retrofitProvider);
  }

  public static SiteService provideSiteService(NetworkModule instance, Retrofit retrofit) {
    return (SiteService) Z3.b_2.c(instance.createSiteService(retrofit));
  }
}
