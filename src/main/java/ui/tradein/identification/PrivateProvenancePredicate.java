/*
 * Stream filter that keeps provenances whose code is the private-individual one; the fragment uses
 * it to pick a default provenance.
 */
package ui.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.Provenance;

import java.util.function.Predicate;

public final class PrivateProvenancePredicate implements Predicate {
  @Override
  public final boolean test(Object provenance) {
    return VehicleIdentificationFragment.isPrivateIndividualProvenance((Provenance) provenance);
  }
}
