package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Maps a selected item of the cluster spinner to its id, through
 * PreparationFilterActivity.getClusterId.
 */
public final class ClusterIdMapper implements Function<Object, String> {
    @Override
    public String apply(Object item) {
        return PreparationFilterActivity.getClusterId(item);
    }
}
