package ui.tradein.identification;

import Y3.a_2;

import app.data.DataRepository;
import data.SessionManager;

/**
 * Static setters for the two injected fields. The fields are protected so this same-package class
 * can assign them.
 */
public abstract class VehicleFragmentInjector implements a_2 {
  public static void injectReferenceData(VehicleIdentificationFragment vehicleIdentificationFragment, SessionManager sessionManager) {
    vehicleIdentificationFragment.referenceData = sessionManager;
  }

  public static void injectVehicleRepository(VehicleIdentificationFragment vehicleIdentificationFragment, DataRepository dataRepository) {
    vehicleIdentificationFragment.vehicleRepository = dataRepository;
  }
}
