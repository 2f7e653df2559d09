package mappers;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.function.Function;

/**
 * Maps a filter entry to its count.
 */
public final class CountMapper implements Function<FilterableItemWithLabel, Integer> {
    @Override
    public Integer apply(FilterableItemWithLabel item) {
        return item.getCount();
    }
}
