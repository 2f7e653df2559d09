/*
 * Adapts the fragment's permission callback to java.util.function.Consumer; when the permission
 * check delivers its result, accept hands it to the fragment, which then sets up the camera and
 * text detector.
 */
package app.tradein2;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class PermissionGrantedConsumer implements Consumer {
    public final VehicleIdentificationFragment fragment;

    public PermissionGrantedConsumer(VehicleIdentificationFragment vehicleIdentificationFragment) {
        this.fragment = vehicleIdentificationFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object result) {
        // Goes through the static entry point because startCameraAndDetector is private to the
        // fragment.
        VehicleIdentificationFragment.onPermissionsGranted(this.fragment, result);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        // Uses Consumer's default chaining: this consumer runs first, then the given one.
        return Consumer.super.andThen(consumer);
    }
}
