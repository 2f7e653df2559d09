/*
 * Static setters that fill the fragment's two injected fields; each one assigns the given
 * instance, and the fields are read by later code in the fragment.
 */
package ui.tradein.identification;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class VehicleFragmentInjector implements MembersInjector {
  public static void injectReferenceData(VehicleIdentificationFragment vehicleIdentificationFragment, SessionManager sessionManager) {
    vehicleIdentificationFragment.referenceData = sessionManager;
  }

  public static void injectVehicleRepository(VehicleIdentificationFragment vehicleIdentificationFragment, DataRepository dataRepository) {
    vehicleIdentificationFragment.vehicleRepository = dataRepository;
  }
}
