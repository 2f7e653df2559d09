/*
 * Supplies a ReportingService for dependency injection: get() fetches a Retrofit from the injected
 * provider, and provideReportingService has NetworkModule.createReportingService build the
 * service.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.ReportingService;

import retrofit2.Retrofit;

public final class ReportingServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public ReportingServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportingService get() {
    return provideReportingService(module, (Retrofit) retrofitProvider.get());
  }

  public static ReportingServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new ReportingServiceProvider(module, retrofitProvider);
  }

  /**
   * Static entry point that needs no provider instance; a null from the module is turned into a
   * NullPointerException rather than returned.
   */
  public static ReportingService provideReportingService(NetworkModule instance,
      Retrofit retrofit) {
    return (ReportingService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createReportingService(retrofit));
  }
}
