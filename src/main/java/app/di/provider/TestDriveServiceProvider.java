package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.TestDriveService;

import retrofit2.Retrofit;

/**
 * Supplies TestDriveService instances created by NetworkModule.createTestDriveService.
 */
public final class TestDriveServiceProvider implements e6.a_2 {
  private final NetworkModule module;

  private final e6.a_2 retrofitProvider;

  public TestDriveServiceProvider(NetworkModule module, e6.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A Retrofit is requested on each call, so this class never holds one; another type fails the
   * cast.
   */
  @Override
  public TestDriveService get() {
    return provideTestDriveService(module, (Retrofit) retrofitProvider.get());
  }

  public static TestDriveServiceProvider create(NetworkModule module,
      e6.a_2 retrofitProvider) {
    return new TestDriveServiceProvider(module, retrofitProvider);
  }

  public static TestDriveService provideTestDriveService(NetworkModule instance, Retrofit retrofit) {
    return (TestDriveService) Z3.b_2.c(instance.createTestDriveService(retrofit));
  }
}
