package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

/**
 * Raw Predicate that delegates to NetworkMapper.hasPlateVersion; elements must be
 * FiltersVersion.
 */
public final class FiltersVersionPredicate2 implements Predicate {
  @Override
  public final boolean test(Object filtersVersion) {
    return NetworkMapper.hasPlateVersion((FiltersVersion) filtersVersion);
  }
}
