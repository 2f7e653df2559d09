/*
 * Keeps only the versions whose sub-model id matches the vehicle's in IdentificationFragment. Each
 * tested value must be a FiltersVersion, or the cast throws ClassCastException.
 */
package app.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

public final class FiltersVersionPredicate implements Predicate {
  public final IdentificationFragment fragment;

  public FiltersVersionPredicate(IdentificationFragment fragment) {
    this.fragment = fragment; }

  @Override
  public boolean test(Object version) {
    return fragment.isSameSubModel((FiltersVersion) version); }
}
