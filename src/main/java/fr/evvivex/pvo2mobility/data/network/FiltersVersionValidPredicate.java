package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

/**
 * Uses isNonNullVinFiltersVersion, a different method from FiltersVersionPredicate3's
 * isNonNullFiltersVersion.
 */
public final class FiltersVersionValidPredicate implements Predicate<FiltersVersion> {
    @Override
    public boolean test(FiltersVersion v) {
        return NetworkMapper.isNonNullVinFiltersVersion(v);
    }
}
