/*
 * Dagger members injector that sets the presenter field of BaseActivityWithPresenterNoPresenter,
 * taking a value from its provider on each injectMembers call.
 */
package fr.evvivex.pvo2mobility.ui.base;

import dagger.MembersInjector;

public final class BaseActivityWithPresenterNoPresenter_MembersInjector<P extends BaseActivityPresenterNoView>
    implements
      MembersInjector<BaseActivityWithPresenterNoPresenter<P>> {
  private final javax.inject.Provider presenterProvider;

  public BaseActivityWithPresenterNoPresenter_MembersInjector(javax.inject.Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseActivityPresenterNoView> MembersInjector<BaseActivityWithPresenterNoPresenter<P>> create(
      javax.inject.Provider presenterProvider) {
    return new BaseActivityWithPresenterNoPresenter_MembersInjector<P>(presenterProvider);
  }

  public static <P extends BaseActivityPresenterNoView> void injectPresenter(
      BaseActivityWithPresenterNoPresenter<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(BaseActivityWithPresenterNoPresenter<P> instance) {
    // The raw provider's value is cast unchecked to the presenter type P.
    injectPresenter(instance, (P) presenterProvider.get());
  }
}
