package mappers;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.function.Function;

/**
 * Sort key of a filter entry: its label.
 */
public final class LabelKeyExtractor implements Function<FilterableItemWithLabel, String> {
    @Override
    public String apply(FilterableItemWithLabel item) {
        return item.getLabel();
    }
}
