/*
 * Assigns the DataRepository to IdentificationFragment's protected presenter2 field. Being in the
 * same package is what gives it that access.
 */
package app.tradein.identification;

import app.data.DataRepository;

import dagger.MembersInjector;

public abstract class IdentificationFragmentBinder implements MembersInjector {
  public static void setPresenter(IdentificationFragment instance, DataRepository repository) {
    instance.presenter2 = repository; }
}
