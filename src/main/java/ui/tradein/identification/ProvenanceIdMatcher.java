/*
 * Function bound to one fragment that answers whether a provenance has the same id as the
 * vehicle's current provenance; the fragment uses it to choose the spinner selection.
 */
package ui.tradein.identification;

import java.util.function.Function;

public final class ProvenanceIdMatcher implements Function {
  public final VehicleIdentificationFragment vehicleFragment;

  public ProvenanceIdMatcher(VehicleIdentificationFragment vehicleIdentificationFragment) {
    this.vehicleFragment = vehicleIdentificationFragment;
  }

  @Override
  public final Object apply(Object provenance) {
    return VehicleIdentificationFragment.matchesProvenance(this.vehicleFragment, provenance);
  }
}
