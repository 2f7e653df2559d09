/*
 * Stateless Predicate over FiltersVersion whose whole verdict comes from a static NetworkMapper
 * check, so instances need no setup and can be reused.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

/**
 * Uses hasVinVersion, a different method from FiltersVersionPredicate3's
 * hasFiltersVersion.
 */
public final class FiltersVersionValidPredicate implements Predicate<FiltersVersion> {
    @Override
    public boolean test(FiltersVersion v) {
        return NetworkMapper.hasVinVersion(v);
    }
}
