package preparation;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;

import java.util.function.Function;

/**
 * Maps a filterable entry to its count.
 */
public final class ItemCountMapper implements Function<FilterableItem, Integer> {
    @Override
    public Integer apply(FilterableItem item) {
        return item.getCount();
    }
}
