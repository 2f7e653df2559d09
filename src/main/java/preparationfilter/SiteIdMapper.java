package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Maps a selected item of the site spinner to its id, through
 * PreparationFilterActivity.getSiteId.
 */
public final class SiteIdMapper implements Function<Object, String> {
    @Override
    public String apply(Object item) {
        return PreparationFilterActivity.getSiteId(item);
    }
}
