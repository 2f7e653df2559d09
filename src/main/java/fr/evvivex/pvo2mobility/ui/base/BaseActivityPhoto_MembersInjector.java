/*
 * Dagger members injector that fills the two injected fields of BaseActivityPhoto. injectMembers
 * takes a value from each provider on every call and assigns the data repository before the
 * session manager. The static inject methods can also be called directly with ready instances.
 */
package fr.evvivex.pvo2mobility.ui.base;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public final class BaseActivityPhoto_MembersInjector<P extends BaseActivityPresenter> implements MembersInjector<
    BaseActivityPhoto<P>> {
  /**
   * Raw providers, so injectMembers casts their values to the field types.
   */
  private final javax.inject.Provider dataProvider;

  private final javax.inject.Provider sessionManagerProvider;

  public BaseActivityPhoto_MembersInjector(javax.inject.Provider dataProvider,
      javax.inject.Provider sessionManagerProvider) {
    this.dataProvider = dataProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static <P extends BaseActivityPresenter> MembersInjector<BaseActivityPhoto<P>> create(
      javax.inject.Provider dataProvider,
      javax.inject.Provider sessionManagerProvider) {
    return new BaseActivityPhoto_MembersInjector<P>(dataProvider, sessionManagerProvider);
  }

  public static <P extends BaseActivityPresenter> void injectDataProvider(
      BaseActivityPhoto<P> instance, DataRepository dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static <P extends BaseActivityPresenter> void injectSessionManager(
      BaseActivityPhoto<P> instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public void injectMembers(BaseActivityPhoto<P> instance) {
    injectDataProvider(instance, (DataRepository) dataProvider.get());
    injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
  }
}
