/*
 * Adapts the fragment's scanned-VIN callback to java.util.function.Consumer for the VIN scanner,
 * forwarding each result to the fragment.
 */
package app.tradein2;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class VinTextConsumer implements Consumer {
    public final VehicleIdentificationFragment fragment;

    public VinTextConsumer(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object vin) {
        // The value must be a String; the fragment then shows it on the UI thread.
        VehicleIdentificationFragment.onVinScanned(this.fragment, (String) vin);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
