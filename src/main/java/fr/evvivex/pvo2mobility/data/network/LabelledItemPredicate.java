/*
 * Stateless Predicate over FilterableItemWithLabel; test returns whatever the static NetworkMapper
 * check decides, so every filtering rule lives in NetworkMapper.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.function.Predicate;

/**
 * Filters by NetworkMapper.hasPositiveCount, a different method from
 * FilterableItemWithLabelPredicate's hasPositiveLabelCount.
 */
public final class LabelledItemPredicate implements Predicate<FilterableItemWithLabel> {
    @Override
    public boolean test(FilterableItemWithLabel i) {
        return NetworkMapper.hasPositiveCount(i);
    }
}
