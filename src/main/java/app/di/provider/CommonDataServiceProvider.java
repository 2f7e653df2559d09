/*
 * Delegates to NetworkModule.createCommonDataService: get reads a Retrofit from the stored
 * provider on every call and passes it in, returning whatever the module builds.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.CommonDataService;

import retrofit2.Retrofit;

/**
 * Supplies CommonDataService instances created by NetworkModule.createCommonDataService.
 */
public final class CommonDataServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public CommonDataServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonDataService get() {
    // The only type check on the raw retrofitProvider is this cast, which throws
    // ClassCastException if the bound value is not a Retrofit.
    return module.createCommonDataService((Retrofit) retrofitProvider.get());
  }

  public static CommonDataServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new CommonDataServiceProvider(module, retrofitProvider);
  }
}
