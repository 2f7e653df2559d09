package app.tradein.vehicle;

import Y3.a_2;

import app.data.DataRepository;

public abstract class RepositoryInjector implements a_2 {
  /**
   * Assigns the repository directly to the fragment's field, replacing any earlier one.
   */
  public static void injectRepository(VehicleIdentificationFragment instance,
      DataRepository repository) {
    instance.repository = repository;
  }
}
