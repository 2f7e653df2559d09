/*
 * Provides static setters that write injected dependencies straight into
 * VehicleIdentificationFragment fields, following the dagger MembersInjector pattern it
 * implements.
 */
package app.tradein2;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class VehicleFragmentInjector implements MembersInjector<VehicleIdentificationFragment> {

    /**
     * Assigns by type: a DataRepository goes into the field named vinScanHelper, which the
     * fragment later passes to its presenter.
     */
    public static void injectVinScanHelper(VehicleIdentificationFragment vehicleIdentificationFragment, DataRepository dataRepository) {
        vehicleIdentificationFragment.vinScanHelper = dataRepository;
    }

    /**
     * A SessionManager goes into the field named plateScanHelper.
     */
    public static void injectPlateScanHelper(VehicleIdentificationFragment vehicleIdentificationFragment, SessionManager sessionManager) {
        vehicleIdentificationFragment.plateScanHelper = sessionManager;
    }
}
