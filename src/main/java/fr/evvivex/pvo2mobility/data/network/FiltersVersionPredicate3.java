package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

/**
 * Keeps a FiltersVersion exactly when NetworkMapper.hasFiltersVersion accepts it; holds no
 * state.
 */
public final class FiltersVersionPredicate3 implements Predicate<FiltersVersion> {
    @Override
    public boolean test(final FiltersVersion f) {
        return NetworkMapper.hasFiltersVersion(f);
    }
}
