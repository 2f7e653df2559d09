/*
 * Adapts the fragment's keys-count display to a Consumer, so an Optional from a stream can hand
 * the first matching trade-in entry straight to the form.
 */
package ui.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;

import java.util.function.Consumer;

public final class KeysInformationConsumer implements Consumer {
  public final VehicleIdentificationFragment vehicleFragment;

  public KeysInformationConsumer(VehicleIdentificationFragment vehicleIdentificationFragment) {
    this.vehicleFragment = vehicleIdentificationFragment;
  }

  @Override
  public final void accept(Object information) {
    // Casts the raw element to TradeInsInformation, so any other element type throws
    // ClassCastException.
    VehicleIdentificationFragment.showKeysInformation(this.vehicleFragment, (TradeInsInformation) information);
  }
}
