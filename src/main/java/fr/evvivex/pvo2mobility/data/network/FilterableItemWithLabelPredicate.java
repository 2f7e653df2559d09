/*
 * Stateless filter over FilterableItemWithLabel that hands each item to a static NetworkMapper
 * check, so one instance can serve any number of tests.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.function.Predicate;

/**
 * Filters by NetworkMapper.hasPositiveLabelCount, a different method from LabelledItemPredicate's
 * hasPositiveCount.
 */
public final class FilterableItemWithLabelPredicate implements Predicate<FilterableItemWithLabel> {
    @Override
    public boolean test(FilterableItemWithLabel i) {
        return NetworkMapper.hasPositiveLabelCount(i);
    }
}
