package preparationfilter;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Maps a selected item of the status spinner to its filter entry, through
 * PreparationFilterActivity.asStatus.
 */
public final class StatusMapper implements Function<Object, FilterableItemWithLabel> {
    @Override
    public FilterableItemWithLabel apply(Object item) {
        return PreparationFilterActivity.asStatus(item);
    }
}
