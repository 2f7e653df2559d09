/*
 * Assigns the given DataRepository directly into the fragment's repository field for Dagger member
 * injection.
 */
package app.tradein.vehicle;

import dagger.MembersInjector;

import app.data.DataRepository;

public abstract class RepositoryInjector implements MembersInjector {
  public static void injectRepository(VehicleIdentificationFragment instance,
      DataRepository repository) {
    instance.repository = repository;
  }
}
