package preparationfilter;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Predicate;

/**
 * Tests each site of the filter against the spinner item fixed at construction, through
 * PreparationFilterActivity.isSameSite.
 */
public final class SiteMatchPredicate implements Predicate<FilterableItemWithLabel> {
    private final Object item;

    public SiteMatchPredicate(Object item) {
        this.item = item;
    }

    @Override
    public boolean test(FilterableItemWithLabel selected) {
        return PreparationFilterActivity.isSameSite(item, selected);
    }
}
