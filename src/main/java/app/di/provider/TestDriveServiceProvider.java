/*
 * Supplies a TestDriveService for dependency injection; get() takes a Retrofit from the injected
 * provider, and NetworkModule.createTestDriveService builds the service on it.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.TestDriveService;

import retrofit2.Retrofit;

public final class TestDriveServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public TestDriveServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TestDriveService get() {
    return provideTestDriveService(module, (Retrofit) retrofitProvider.get());
  }

  public static TestDriveServiceProvider create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new TestDriveServiceProvider(module, retrofitProvider);
  }

  /**
   * Callable statically with a module and a Retrofit already in hand; a null result raises
   * NullPointerException rather than being returned.
   */
  public static TestDriveService provideTestDriveService(NetworkModule instance, Retrofit retrofit) {
    return (TestDriveService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createTestDriveService(retrofit));
  }
}
