/*
 * Stateless raw Predicate that forwards each FilterableItem to
 * PreparationActivity.acceptFilterableItem, so one instance can be shared across filters.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class FilterableItemPredicate implements Predicate {
    @Override
    public final boolean test(Object item) {
        return PreparationActivity.acceptFilterableItem((FilterableItem) item);
    }

    /**
     * and, negate and or only delegate to the Predicate defaults, so combined predicates call this
     * test as usual.
     */
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
