package app.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Function;

/**
 * Maps an identified version to its vehicle kind code.
 */
public final class KindMapper implements Function<FiltersVersion, String> {

    @Override
    public String apply(FiltersVersion version) {
        return version.getKind();
    }
}
