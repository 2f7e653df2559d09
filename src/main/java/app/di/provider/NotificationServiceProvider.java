/*
 * Supplies NotificationService by passing the Retrofit from the injected provider to
 * NetworkModule.createNotificationService; each get() asks both again and stores nothing.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.NotificationService;

import retrofit2.Retrofit;

/**
 * Supplies NotificationService instances created by NetworkModule.createNotificationService.
 */
public final class NotificationServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public NotificationServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    // The cast runs on every call, so a provider that returns a non-Retrofit value makes this
    // get() throw ClassCastException.
    return module.createNotificationService((Retrofit) retrofitProvider.get());
  }

  public static NotificationServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new NotificationServiceProvider(module, retrofitProvider);
  }
}
