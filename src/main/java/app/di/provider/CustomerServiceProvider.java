/*
 * Supplies the customer service by reading a Retrofit from its provider on each get and handing it
 * to NetworkModule.createCustomerService.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.CustomerService;

import retrofit2.Retrofit;

/**
 * Supplies CustomerService instances created by NetworkModule.createCustomerService.
 */
public final class CustomerServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public CustomerServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerService get() {
    // Casting the raw provider's value to Retrofit is the only type check; a mismatched binding
    // throws ClassCastException here.
    return module.createCustomerService((Retrofit) retrofitProvider.get());
  }

  public static CustomerServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new CustomerServiceProvider(module, retrofitProvider);
  }
}
