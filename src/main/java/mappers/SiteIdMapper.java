package mappers;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.function.Function;

/**
 * Maps a site filter entry to its site id.
 */
public final class SiteIdMapper implements Function<FilterableItemWithLabel, String> {
    @Override
    public String apply(FilterableItemWithLabel item) {
        return item.getId();
    }
}
