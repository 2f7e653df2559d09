/*
 * Dagger members injector that fills the package-visible dataProvider field of an existing
 * OauthInterceptor from a provider.
 */
package fr.evvivex.pvo2mobility.data.network;

import app.data.DataRepository;

import dagger.MembersInjector;

public final class OauthInterceptor_MembersInjector implements MembersInjector<OauthInterceptor> {
  private final javax.inject.Provider dataProvider;

  public OauthInterceptor_MembersInjector(javax.inject.Provider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<OauthInterceptor> create(
      javax.inject.Provider dataProvider) {
    return new OauthInterceptor_MembersInjector(dataProvider);
  }

  /**
   * Each call pulls a value from the provider and overwrites the field, so repeated injection
   * replaces the earlier repository.
   */
  @Override
  public void injectMembers(OauthInterceptor instance) {
    injectDataProvider(instance, (DataRepository) dataProvider.get());
  }

  /**
   * Static helper that sets the field directly, with no provider involved.
   */
  public static void injectDataProvider(OauthInterceptor instance, DataRepository dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
