package preparationfilter;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Predicate;

/**
 * Tests each cluster of the filter against the spinner item fixed at construction, through
 * PreparationFilterActivity.isSameCluster.
 */
public final class ClusterMatchPredicate implements Predicate<FilterableItemWithLabel> {
    private final Object item;

    public ClusterMatchPredicate(Object item) {
        this.item = item;
    }

    @Override
    public boolean test(FilterableItemWithLabel selected) {
        return PreparationFilterActivity.isSameCluster(item, selected);
    }
}
