package preparationfilter;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Predicate;

/**
 * Tests each label of the filter against the spinner item fixed at construction, through
 * PreparationFilterActivity.isSameLabel.
 */
public final class LabelMatchPredicate implements Predicate<FilterableItemWithLabel> {
    private final Object item;

    public LabelMatchPredicate(Object item) {
        this.item = item;
    }

    @Override
    public boolean test(FilterableItemWithLabel selected) {
        return PreparationFilterActivity.isSameLabel(item, selected);
    }
}
