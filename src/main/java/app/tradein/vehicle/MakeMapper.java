/*
 * Extracts the make from a FiltersVersion, for use in streams of identified versions.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Function;

/**
 * Maps an identified version to its make.
 */
public final class MakeMapper implements Function<FiltersVersion, Make> {

    @Override
    public Make apply(FiltersVersion version) {
        // Whatever getMake returns is passed through unchanged, null included.
        return version.getMake();
    }
}
