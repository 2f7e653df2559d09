/*
 * Extracts the sub-model from a FiltersVersion, for mapping streams of identified versions.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Function;

/**
 * Maps an identified version to its sub-model.
 */
public final class SubModelMapper implements Function<FiltersVersion, SubModel> {

    @Override
    public SubModel apply(FiltersVersion version) {
        // No null check is done here; getSubModel's result is returned unchanged.
        return version.getSubModel();
    }
}
